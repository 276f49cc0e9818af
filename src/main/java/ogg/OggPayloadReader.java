package ogg;

import M0.L_2;
import M0.M_2;
import M0.T_2;
import M0.s_2;
import M0.t_2;

import java.io.IOException;

import p0.w_2;

import s0.D_2;
import s0.a0_2;

/**
 * Reads the payload of a stream within an Ogg bitstream.
 */
/* package */ abstract class OggPayloadReader {
  /**
   * Reader states: headers are read or skipped, then payload is read until the input ends. read()
   * dispatches on these.
   */
  private static final int STATE_READ_HEADERS = 0;
  private static final int STATE_SKIP_HEADERS = 1;
  private static final int STATE_READ_PAYLOAD = 2;
  private static final int STATE_END_OF_INPUT = 3;

  /**
   * Values returned by read(). RESULT_SEEK means positionHolder has the byte position to resume
   * from. RESULT_CONTINUE means call read() again.
   */
  private static final int RESULT_CONTINUE = 0;
  private static final int RESULT_SEEK = 1;
  private static final int RESULT_END_OF_INPUT = -1;

  private OggSeeker seeker;

  private final OggPageReader packetReader;
  private int state;
  private long payloadStart;
  private long pendingBytes;
  private long targetGranule;
  private SetupData setup;
  private t_2 extractorOutput;
  private T_2 trackOutput;
  private long granule;
  private int sampleRate;
  private boolean seekMapOutput;
  private boolean trackFormatSet;

  public OggPayloadReader() {
    this.packetReader = new OggPageReader();
    this.setup = new SetupData();
  }

  /**
   * Resets the reader.
   *
   * @param headerData Whether the setup data is discarded and the headers are read again. If false,
   *     the headers are skipped.
   */
  protected void reset(boolean headerData) {
    // A full reset restarts header parsing at byte 0. Otherwise payloadStart is kept so the header
    // bytes can be skipped.
    if (headerData) {
      setup = new SetupData();
      payloadStart = 0;
      state = STATE_READ_HEADERS;
    } else {
      state = STATE_SKIP_HEADERS;
    }
    // A target of -1 means no seek is pending, so every packet with a non-negative granule count
    // is output.
    targetGranule = -1;
    granule = 0;
  }

  /**
   * Sets the granule.
   *
   * @param granule The granule.
   */
  protected void setGranule(long granule) {
    this.granule = granule;
  }

  /**
   * Converts a granule to microseconds.
   *
   * @param granule A granule.
   * @return The corresponding time in microseconds.
   */
  protected long granuleToUs(long granule) {
    // sampleRate is set by readSetup and must be non-zero, or the long division throws.
    // Multiplying first keeps precision: at 48000 Hz, granule 24000 gives 500000 us.
    return granule * 1000000L / sampleRate;
  }

  /**
   * Converts microseconds to a granule.
   *
   * @param timeUs The time in microseconds.
   * @return The corresponding granule.
   */
  protected long usToGranule(long timeUs) {
    // At 48000 Hz, 500000 us gives 48000 * 500000 / 1000000 = 24000 granules.
    return sampleRate * timeUs / 1000000L;
  }

  /**
   * Reads a packet from {@code packet}. If an audio packet is read then {@code setupData} will
   * be unmodified and the method will return false. If a header packet is read then the data
   * required to construct the corresponding format is set in {@code setupData} and the method
   * will return true.
   *
   * @return True if a header was read. False if an audio packet was read.
   * @throws p0.T_2 If the packet cannot be parsed as a valid header.
   */
  protected abstract boolean processPacket(
      D_2 packet, long position, SetupData setupData)
      throws p0.T_2;

  /**
   * Returns the number of granules in an audio packet. A negative value means the packet carries
   * none and is not output.
   */
  protected abstract long readGranule(D_2 packet);

  /**
   * Sets the outputs the reader writes to and resets it.
   *
   * @param extractorOutput The extractor output that receives the seek map.
   * @param trackOutput The track output that receives the format and sample data.
   */
  /* package */ void init(t_2 extractorOutput, T_2 trackOutput) {
    this.extractorOutput = extractorOutput;
    this.trackOutput = trackOutput;
    reset(true);
  }

  /**
   * init() must have set both outputs before read() is called.
   */
  private void checkInitialized() {
    s0.a_2.i(trackOutput);
    a0_2.l(extractorOutput);
  }

  /** Called when an Ogg stream needs to be sought. */
  /* package */ final void seek(long targetGranule, long beginningOfPage) {
    packetReader.reset();
    // A seek to granule 0 restarts from the beginning. Once a seek map has been published, the
    // headers are skipped rather than parsed again.
    if (targetGranule == 0) {
      reset(!seekMapOutput);
    } else if (state != STATE_READ_HEADERS) {
      this.targetGranule = usToGranule(beginningOfPage);
      a0_2.l(seeker).startSeek(this.targetGranule);
      state = STATE_READ_PAYLOAD;
    }
  }

  /** Reads data from {@code input} and parses it into packets. */
  /* package */ final int read(s_2 input, L_2 positionHolder)
      throws IOException {
    checkInitialized();
    switch (state) {
      case STATE_READ_HEADERS:
        return readSetup(input);
      case STATE_SKIP_HEADERS:
        // payloadStart is the byte offset just past the last header packet.
        input.m((int) payloadStart);
        state = STATE_READ_PAYLOAD;
        return RESULT_CONTINUE;
      case STATE_READ_PAYLOAD:
        a0_2.l(seeker);
        return readPayload(input, positionHolder);
      case STATE_END_OF_INPUT:
        return RESULT_END_OF_INPUT;
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * Feeds header packets to {@link #processPacket(D_2, long, SetupData)}. Returns true once a
   * non-header packet is reached, or false if the input ended first.
   */
  private boolean readPackets(s_2 input) throws IOException {
    while (packetReader.readPacket(input)) {
      // A non-zero value marks that the packet just read stays buffered. If it is audio,
      // readPayload uses it before reading a new packet.
      pendingBytes = input.getPosition() - payloadStart;
      if (!processPacket(packetReader.getPayload(), payloadStart, setup)) {
        return true;
      }
      // Advanced only past header packets, so it ends where the first audio packet begins.
      payloadStart = input.getPosition();
    }
    state = STATE_END_OF_INPUT;
    return false;
  }

  private int readSetup(s_2 input) throws IOException {
    if (!readPackets(input)) {
      return RESULT_END_OF_INPUT;
    }
    sampleRate = setup.format.E;
    // The format is given to the track output once, even across resets.
    if (!trackFormatSet) {
      trackOutput.a(setup.format);
      trackFormatSet = true;
    }
    // A seeker from the setup wins. An input of unknown length (-1) cannot seek. Otherwise a
    // default seeker is built from the first payload page.
    if (setup.seeker != null) {
      seeker = setup.seeker;
    } else if (input.c() == -1L) {
      seeker = new UnseekableSeeker();
    } else {
      OggPageHeader firstPayloadPageHeader = packetReader.getPageHeader();
      // In an Ogg page header type, flag 0x04 marks the last page of the logical stream.
      boolean firstPayloadPageIsLastPage = (firstPayloadPageHeader.type & 0x04) != 0;
      seeker =
          new DefaultOggSeeker(
              this,
              payloadStart,
              input.c(),
              firstPayloadPageHeader.headerSize + firstPayloadPageHeader.bodySize,
              firstPayloadPageHeader.granulePosition,
              firstPayloadPageIsLastPage);
    }
    state = STATE_READ_PAYLOAD;
    packetReader.trimPacket();
    return RESULT_CONTINUE;
  }

  /** Reads and returns the next page payload. */
  private int readPayload(s_2 input, L_2 positionHolder)
      throws IOException {
    // A result >= 0 is a byte position to seek to. -1 means nothing to do. Below -1, it encodes a
    // granule as -(granule + 2); for example, -7 sets granule 5.
    long position = seeker.read(input);
    if (position >= 0) {
      positionHolder.a = position;
      return RESULT_SEEK;
    }
    if (position < -1) {
      setGranule(-(position + 2));
    }

    // The seek map is published once, after the seeker has had its first read.
    if (!seekMapOutput) {
      M_2 oggSeekMap = s0.a_2.i(seeker.createSeekMap());
      extractorOutput.a(oggSeekMap);
      seekMapOutput = true;
    }

    // pendingBytes > 0 means the first audio packet, read during setup, is still buffered and goes
    // out first.
    if (pendingBytes > 0 || packetReader.readPacket(input)) {
      pendingBytes = 0;
      D_2 packet = packetReader.getPayload();
      long granulesInPacket = readGranule(packet);
      // After a seek, packets ending before the target are dropped. For example, with granule 900,
      // 100 granules in the packet and target 1000, the packet is output.
      if (granulesInPacket >= 0 && granule + granulesInPacket >= targetGranule) {
        // The sample time is taken before granule is advanced, so it marks the packet's start.
        long timeUs = granuleToUs(granule);
        trackOutput.d(packet, packet.g());
        trackOutput.e(timeUs, 1, packet.g(), 0, null);
        targetGranule = -1;
      }
      granule += granulesInPacket;
      return RESULT_CONTINUE;
    }
    state = STATE_END_OF_INPUT;
    return RESULT_END_OF_INPUT;
  }

  /** Data extracted from the setup headers of a stream. */
  static class SetupData {

    /**
     * May stay null; readSetup then chooses a seeker from the input length.
     */
    OggSeeker seeker;
    w_2 format;
  }

  /** An {@link OggSeeker} implementation that cannot seek within the stream. */
  private static final class UnseekableSeeker implements OggSeeker {

    private UnseekableSeeker() {}

    @Override
    public M_2 createSeekMap() {
      return new M_2.b_2(-9223372036854775807L);
    }

    @Override
    public void startSeek(long targetGranule) {
      // Do nothing.
    }

    @Override
    public long read(s_2 input) {
      // -1 tells readPayload there is no position to seek to and no granule to set.
      return -1;
    }
  }
}
