package ogg;

import M0.W_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o4.v_2;

import p0.P_2;
import p0.T_2;
import p0.w_2;

import s0.D_2;

/**
 * Reads and sets up the stream encapsulated in the Ogg container according to the Vorbis I spec.
 */
/* package */ final class VorbisReader extends OggPayloadReader {

  /**
   * Non-null once all three setup headers have been read.
   */
  private VorbisSetup vorbisSetup2;
  private W_2.c_2 identification;
  private W_2.a_2 commentHeader;
  private int previousPacketBlockSize;
  private boolean seenFirstAudioPacket;

  @Override
  protected void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      vorbisSetup2 = null;
      identification = null;
      commentHeader = null;
    }
    // Cleared on every reset, so the first audio packet afterwards counts 0 samples.
    previousPacketBlockSize = 0;
    seenFirstAudioPacket = false;
  }

  @Override
  protected void setGranule(long granule) {
    super.setGranule(granule);
    // After a jump to a non-zero granule, the next packet is not treated as the first. Its
    // predecessor is assumed to use identification.g as block size.
    seenFirstAudioPacket = granule != 0;
    previousPacketBlockSize = identification != null ? identification.g : 0;
  }

  @Override
  protected boolean processPacket(
      D_2 packet, long position, SetupData setupData)
      throws T_2 {
    // Once setup is complete, every further packet is audio.
    if (vorbisSetup2 != null) {
      s0.a_2.e(setupData.format);
      return false;
    }
    VorbisSetup vorbisSetup = readSetupHeaders(packet);
    vorbisSetup2 = vorbisSetup;
    // Null while headers are still being collected; the packet was a header either way.
    if (vorbisSetup == null) {
      return true;
    }
    W_2.c_2 idHeader = vorbisSetup.identification;
    List<byte[]> codecInitialisationData = new ArrayList<>();
    codecInitialisationData.add(idHeader.j);
    codecInitialisationData.add(vorbisSetup.setupBytes);
    P_2 metadata =
        W_2.d(v_2.w(vorbisSetup.comments.b));
    w_2 format =
        new w_2.b_2()
            .s0("audio/vorbis")
            .P(idHeader.e)
            .n0(idHeader.d)
            .Q(idHeader.b)
            .t0(idHeader.c)
            .f0(codecInitialisationData)
            .l0(metadata)
            .M();
    setupData.format = format;
    return true;
  }

  @Override
  protected long readGranule(D_2 packet) {
    byte mode = packet.e()[0];
    // Header packets have the lowest bit set and carry no granule.
    if ((mode & 0x01) == 1) {
      return -1;
    }
    int packetBlockSize = blockSize(mode, s0.a_2.i(vorbisSetup2));
    long packetSamples =
        seenFirstAudioPacket ? (packetBlockSize + previousPacketBlockSize) / 4 : 0;
    // The sample count is appended to the packet as four extra bytes.
    writeGranuleTail(packet, packetSamples);
    seenFirstAudioPacket = true;
    previousPacketBlockSize = packetBlockSize;
    return packetSamples;
  }

  /**
   * Reads the identification, comment and setup headers in turn, one per call.
   *
   * @param packet The next header packet of the stream
   * @return A VorbisSetup object once the setup header has been read, otherwise null
   * @throws T_2 if the packet is not a valid Vorbis header
   */
  /* package */ VorbisSetup readSetupHeaders(D_2 packet)
      throws T_2 {
    // Headers must arrive in order: identification, comment, then setup. Each call consumes one.
    if (identification == null) {
      identification = W_2.l(packet);
      return null;
    } else if (commentHeader == null) {
      commentHeader = W_2.j(packet);
      return null;
    }
    // The raw setup bytes are copied before W_2.m parses the packet.
    byte[] setupHeaderData = new byte[packet.g()];
    System.arraycopy(packet.e(), 0, setupHeaderData, 0, packet.g());
    W_2.b_2[] modes = W_2.m(packet, identification.b);
    int iLogModes = W_2.b(modes.length - 1);
    return new VorbisSetup(identification, commentHeader, setupHeaderData, modes, iLogModes);
  }

  /** Returns the block size of the audio packet whose first byte is {@code firstByte}. */
  private static int blockSize(byte firstByte, VorbisSetup vorbisSetup) {
    // The mode number starts at bit 1, after the packet-type bit.
    int modeNumber = readModeBits(firstByte, vorbisSetup.modeBits, 1);
    int currentBlockSize;
    // The mode's flag chooses between the two block sizes from the identification header.
    if (!vorbisSetup.modes[modeNumber].a) {
      currentBlockSize = vorbisSetup.identification.g;
    } else {
      currentBlockSize = vorbisSetup.identification.h;
    }
    return currentBlockSize;
  }

  /* package */ static int readModeBits(byte firstByte, int iLogModes, int bitOffset) {
    // Takes iLogModes bits of firstByte, starting at bitOffset.
    return (firstByte >> bitOffset) & (((1 << 8) - 1) >>> (8 - iLogModes));
  }

  /* package */ static void writeGranuleTail(D_2 packet, long granule) {
    // granule is written into the packet in little-endian order
    if (packet.b() < packet.g() + 4) {
      // packet buffer is too small to store the granule at, make it larger
      packet.T(Arrays.copyOf(packet.e(), packet.g() + 4));
    } else {
      // packet buffer is large enough to store the granule at
      packet.V(packet.g() + 4);
    }
    // The limit is now four bytes longer. For a 10-byte packet, bytes 10 to 13 hold the value.
    byte[] packetBytes = packet.e();
    // the position of the granule's LSB
    int granuleIndex = packet.g() - 4;
    // Consider granule a 32-bit int and write the bytes in reverse order
    // packetBytes[granuleIndex] marks the LSB of the granule while
    // packetBytes[granuleIndex + 3] marks its MSB.
    packetBytes[granuleIndex] = (byte) ((granule) & 0xFF);
    // Only the low 32 bits are stored; higher bits are dropped.
    packetBytes[granuleIndex + 1] = (byte) ((granule >>> 8) & 0xFF);
    packetBytes[granuleIndex + 2] = (byte) ((granule >>> 16) & 0xFF);
    packetBytes[granuleIndex + 3] = (byte) ((granule >>> 24) & 0xFF);
  }

  /** Returns whether the given packet is a Vorbis header byte array. */
  public static boolean isIdentificationHeader(D_2 buffer) {
    // A packet that fails to parse is reported as not a header.
    try {
      return W_2.o(0x01, buffer, true);
    } catch (T_2 ignored) {
      return false;
    }
  }

  /**
   * Contains the setup data for the stream.
   *
   * <ul>
   *   <li>{@link W_2.c_2}
   *   <li>{@link W_2.a_2}
   *   <li>The raw header data
   *   <li>{@link W_2.b_2} modes
   * </ul>
   */
  /* package */ static final class VorbisSetup {

    public final W_2.c_2 identification;
    public final W_2.a_2 comments;
    public final byte[] setupBytes;
    public final W_2.b_2[] modes;
    /**
     * Number of bits read from the first audio byte to get the mode number.
     */
    public final int modeBits;

    public VorbisSetup(
        W_2.c_2 identification,
        W_2.a_2 comments,
        byte[] setupBytes,
        W_2.b_2[] modes,
        int modeBits) {
      this.identification = identification;
      this.comments = comments;
      this.setupBytes = setupBytes;
      this.modes = modes;
      this.modeBits = modeBits;
    }
  }
}
