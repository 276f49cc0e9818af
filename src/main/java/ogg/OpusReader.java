/*
 * Recognises Opus header packets in an Ogg stream and builds the track format for the parent's
 * payload-reading loop. processPacket sees each packet in turn. A packet starting with the head
 * magic yields an audio/opus format with a fixed 48000 value, the channel count and initialisation
 * data. A packet starting with the tags magic adds metadata to that format once. Any other packet
 * returns false, which ends header reading. readGranule passes a value computed from the packet
 * bytes to the parent's usToGranule.
 */
package ogg;

import M0.K_2;
import M0.W_2;

import java.util.Arrays;
import java.util.List;

import o4.v_2;

import p0.P_2;
import p0.T_2;
import p0.w_2;

import s0.D_2;

/** Reads and sets up the stream encapsulated in the Ogg container according to the Opus spec. */
/* package */ final class OpusReader extends OggPayloadReader {

  private static final byte[] headerMagic = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
  private static final byte[] tagsMagic = {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};

  private boolean headerRead;

  @Override
  protected void reset(boolean headerData) {
    super.reset(headerData);
    // Only a full reset, which rereads the headers, clears the flag; a reset that skips headers
    // keeps the tags marked as applied.
    if (headerData) {
      headerRead = false;
    }
  }

  @Override
  protected long readGranule(D_2 packet) {
    return usToGranule(K_2.e(packet.e()));
  }

  @Override
  protected boolean processPacket(
      D_2 packet, long position, SetupData setupData) throws T_2 {
    if (matchesPrefix(packet, headerMagic)) {
      byte[] headerData = Arrays.copyOf(packet.e(), packet.g());
      int channelCount = K_2.c(headerData);
      List<byte[]> initializationData = K_2.a(headerData);
      // A repeated head packet leaves the first format in place but still counts as a header, so
      // header reading continues.
      if (setupData.format != null) {
        return true;
      }
      w_2 format =
          new w_2.b_2()
              .s0("audio/opus")
              .Q(channelCount)
              .t0(48000)
              .f0(initializationData)
              .M();
      setupData.format = format;
      return true;
    } else if (matchesPrefix(packet, tagsMagic)) {
      s0.a_2.i(setupData.format);
      // The flag lets the tags packet change the format once per full reset; later tags packets
      // are accepted as headers without touching the format.
      if (headerRead) {
        // The comment header has already been applied to the format.
        return true;
      }
      headerRead = true;
      packet.X(tagsMagic.length);
      P_2 metadata = W_2.d(v_2.w(W_2.k(packet, false, false).b));
      if (metadata == null) {
        return true;
      }
      w_2 updatedFormat = setupData.format.b().l0(metadata.b(setupData.format.l)).M();
      setupData.format = updatedFormat;
      return true;
    } else {
      s0.a_2.i(setupData.format);
      return false;
    }
  }

  private static boolean matchesPrefix(
      D_2 packet, byte[] prefix) {
    if (packet.a() < prefix.length) {
      return false;
    }
    int originalReadPosition = packet.f();
    byte[] packetHeaderData = new byte[prefix.length];
    packet.l(packetHeaderData, 0, prefix.length);
    packet.W(originalReadPosition);
    return Arrays.equals(packetHeaderData, prefix);
  }

  /** Returns whether the given packet is an Opus header byte array. */
  public static boolean isOpusHead(D_2 buffer) {
    return matchesPrefix(buffer, headerMagic);
  }
}
