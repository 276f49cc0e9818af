/*
 * Decodes PGS bitmap subtitle packets into positioned bitmap cues. decodeSegments first inflates
 * the packet if it is zlib-compressed, then walks it segment by segment. Palette, object and
 * presentation segments feed a shared PgsFrameBuilder, and each end-of-display-set segment turns
 * the collected state into one cue and resets the builder. All cues from a packet go to the
 * ResultConsumer as a single CueList.
 */
package app.subtitle.pgs;

import android.graphics.Bitmap;

import subtitles.CueList;
import subtitles.SubtitleDecoder;
import subtitles.SubtitleDecoderUtil;
import subtitles.SubtitleOutputBuffer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

import cues.SubtitleCue;
import util.MediaUtil;
import util.ParsableBytes;
import util.ResultConsumer;

public final class PgsDecoder implements SubtitleDecoder {
    /**
     * Created on the first compressed packet and reused for later ones.
     */
    private Inflater inflater;

    private final ParsableBytes buffer = new ParsableBytes();
    private final ParsableBytes inflatedBuffer = new ParsableBytes();
    private final PgsFrameBuilder builder = new PgsFrameBuilder();

    // Inflates the data in place when it starts with a zlib header byte (0x78).
    private void inflateData(ParsableBytes parsableBytes) {
        if (parsableBytes.bytesLeft() > 0 && parsableBytes.peekUnsignedByte() == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            // On success the buffer reads the inflated bytes instead; on failure the original
            // bytes are parsed as they are.
            if (MediaUtil.inflate(parsableBytes, this.inflatedBuffer, this.inflater)) {
                parsableBytes.reset(this.inflatedBuffer.getData(), this.inflatedBuffer.limit());
            }
        }
    }

    // Segment types: 20 palette, 21 object data, 22 presentation, 128 end of display set.
    private static SubtitleCue parseSegment(ParsableBytes parsableBytes, PgsFrameBuilder pgsFrameBuilder) {
        // Each segment starts with a one-byte type and a two-byte length, which is why
        // decodeSegments needs at least three bytes left before calling this.
        int limit = parsableBytes.limit();
        int sectionType = parsableBytes.readUnsignedByte();
        int sectionLength = parsableBytes.readUnsignedShort();
        int nextSectionPosition = parsableBytes.getPosition() + sectionLength;
        SubtitleCue cue = null;
        // A segment that runs past the limit moves the position to the limit and returns nothing,
        // which ends the caller's loop.
        if (nextSectionPosition > limit) {
            parsableBytes.setPosition(limit);
            return null;
        }
        if (sectionType != 128) {
            switch (sectionType) {
                case 20:
                    pgsFrameBuilder.readPalette(parsableBytes, sectionLength);
                    break;
                case 21:
                    pgsFrameBuilder.readObjectData(parsableBytes, sectionLength);
                    break;
                case 22:
                    pgsFrameBuilder.readPresentation(parsableBytes, sectionLength);
                    break;
            }
        } else {
            // buildBitmap returns null when the display set is incomplete; the builder is reset
            // either way so the next display set starts empty.
            cue = pgsFrameBuilder.buildBitmap();
            pgsFrameBuilder.reset();
        }
        // Jumping to the computed next position keeps parsing aligned even when a reader returned
        // early, read less than the segment length or met an unknown type.
        parsableBytes.setPosition(nextSectionPosition);
        return cue;
    }

    @Override
    public SubtitleOutputBuffer decodeSubtitle(byte[] data, int offset, int length) {
        return SubtitleDecoderUtil.decode(this, data, offset, length);
    }

    @Override
    public void decodeSegments(byte[] data, int offset, int length, SubtitleDecoder.Option option, ResultConsumer output) {
        // Reading is bounded by offset + length and starts at offset.
        this.buffer.reset(data, offset + length);
        this.buffer.setPosition(offset);
        inflateData(this.buffer);
        // The builder is cleared so no state from an earlier packet leaks into this one.
        this.builder.reset();
        ArrayList arrayList = new ArrayList();
        // Segments that produce no cue are dropped, so a packet with no end-of-display-set segment
        // gives an empty list.
        while (this.buffer.bytesLeft() >= 3) {
            SubtitleCue parseSegment = parseSegment(this.buffer, this.builder);
            if (parseSegment != null) {
                arrayList.add(parseSegment);
            }
        }
        // Start time and duration are both unset
        output.accept(new CueList(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    @Override 
    public int getTrackType() {
        return 2;
    }

    @Override 
    public void release() {
        SubtitleDecoderUtil.release(this);
    }

    private static final class PgsFrameBuilder {
        private final ParsableBytes dataBuffer = new ParsableBytes();
        /**
         * Indexed by the one-byte palette index, so 256 entries cover every index; unset entries
         * are 0, which is fully transparent.
         */
        private final int[] palette = new int[256];

        private int videoWidth;
        private int videoHeight;
        private int displayWidth;
        private int displayHeight;
        private int objectWidth;
        private int objectHeight;
        private boolean hasPalette;

        private void readObjectData(ParsableBytes parsableBytes, int sectionLength) {
            if (sectionLength < 4) {
                return;
            }
            parsableBytes.skipBytes(3);
            // Bit 7 of the flag byte marks the first fragment of an object; fragments without it
            // append to the data already collected.
            boolean isBaseSection = (parsableBytes.readUnsignedByte() & 128) != 0;
            int remaining = sectionLength - 4;
            if (isBaseSection) {
                if (remaining < 7) {
                    return;
                }
                // The first fragment carries a three-byte total length, then width and height. The
                // total counts those four size bytes, so the buffer holds totalLength - 4 bytes
                // and this fragment's pixel data starts 11 bytes in.
                int totalLength = parsableBytes.readUnsignedInt24();
                if (totalLength < 4) {
                    return;
                }
                this.objectWidth = parsableBytes.readUnsignedShort();
                this.objectHeight = parsableBytes.readUnsignedShort();
                this.dataBuffer.reset(totalLength - 4);
                remaining = sectionLength - 11;
            }
            if (this.dataBuffer.getPosition() < this.dataBuffer.limit() && remaining > 0) {
                int position = this.dataBuffer.getPosition();
                int limit = this.dataBuffer.limit();
                // At most the space left is copied. For example, a total length of 200 gives a
                // 196-byte buffer: a first fragment of length 100 adds 89 bytes, and a
                // continuation of length 111 adds the remaining 107, completing the object.
                int min = Math.min(remaining, limit - position);
                parsableBytes.readBytes(this.dataBuffer.getData(), position, min);
                this.dataBuffer.setPosition(min + position);
            }
        }

        private void readPresentation(ParsableBytes parsableBytes, int sectionLength) {
            // Segments shorter than 19 bytes are ignored and the previous values are kept.
            if (sectionLength < 19) {
                return;
            }
            this.videoWidth = parsableBytes.readUnsignedShort();
            this.videoHeight = parsableBytes.readUnsignedShort();
            // buildBitmap uses the two values read after these eleven skipped bytes as the
            // horizontal and vertical offsets of the bitmap.
            parsableBytes.skipBytes(11);
            this.displayWidth = parsableBytes.readUnsignedShort();
            this.displayHeight = parsableBytes.readUnsignedShort();
        }

        // Each palette entry is index, Y, Cr, Cb and alpha, converted to ARGB.
        private void readPalette(ParsableBytes parsableBytes, int sectionLength) {
            // A valid segment has two leading bytes plus five per entry, so its length is 2 modulo
            // 5. A length of 12 gives two entries; 13 is ignored.
            if (sectionLength % 5 != 2) {
                return;
            }
            parsableBytes.skipBytes(2);
            Arrays.fill(this.palette, 0);
            int entryCount = sectionLength / 5;
            for (int i = 0; i < entryCount; i++) {
                int index = parsableBytes.readUnsignedByte();
                int y = parsableBytes.readUnsignedByte();
                int cr = parsableBytes.readUnsignedByte();
                int cb = parsableBytes.readUnsignedByte();
                int alpha = parsableBytes.readUnsignedByte();
                double yValue = y;
                double crValue = cr - 128;
                double cbValue = cb - 128;
                // Y, Cr and Cb become red, green and blue, each clamped to 0..255, and alpha goes
                // in the top byte.
                this.palette[index] = (alpha << 24) | (MediaUtil.constrainValue((int) (yValue + (1.402d * crValue)), 0, 255) << 16) | (MediaUtil.constrainValue((int) (yValue - (0.34414d * cbValue) - (0.71414d * crValue)), 0, 255) << 8) | MediaUtil.constrainValue((int) (yValue + (1.772d * cbValue)), 0, 255);
            }
            this.hasPalette = true;
        }

        public SubtitleCue buildBitmap() {
            // A cue is built only when the sizes are known, a palette was read and the object data
            // is complete, meaning its position reached its limit.
            if (this.videoWidth != 0 && this.videoHeight != 0 && this.objectWidth != 0 && this.objectHeight != 0 && this.dataBuffer.limit() != 0 && this.dataBuffer.getPosition() == this.dataBuffer.limit() && this.hasPalette) {
                this.dataBuffer.setPosition(0);
                int pixelCount = this.objectWidth * this.objectHeight;
                int[] pixels = new int[pixelCount];
                int index = 0;
                while (index < pixelCount) {
                    int colorIndex = this.dataBuffer.readUnsignedByte();
                    // A non-zero byte is one pixel of that palette colour.
                    if (colorIndex != 0) {
                        pixels[index] = this.palette[colorIndex];
                        index++;
                    } else {
                        // After a zero byte, a zero switch byte writes nothing. Otherwise bit 6
                        // selects a 14-bit length that uses one extra byte, and bit 7 means a
                        // colour index byte follows; without bit 7, palette[0] is used.
                        int switchBits = this.dataBuffer.readUnsignedByte();
                        if (switchBits != 0) {
                            int runLength = (switchBits & 64) == 0 ? switchBits & 63 : ((switchBits & 63) << 8) | this.dataBuffer.readUnsignedByte();
                            int runColor = (switchBits & 128) == 0 ? this.palette[0] : this.palette[this.dataBuffer.readUnsignedByte()];
                            // For example, the bytes 0x00 0xC3 0x02 0x05 give a length of (3 << 8)
                            // | 2 = 770 pixels of palette[5]; runs are clipped at the end of the
                            // bitmap.
                            int end = Math.min(index + runLength, pixelCount);
                            Arrays.fill(pixels, index, end, runColor);
                            index = end;
                        }
                    }
                }
                // Position and size are fractions of the video frame; an offset of 480 on a
                // 1920-wide video gives position 0.25.
                return new SubtitleCue.Builder().setBitmap(Bitmap.createBitmap(pixels, this.objectWidth, this.objectHeight, Bitmap.Config.ARGB_8888)).setPosition((float) this.displayWidth / this.videoWidth).setPositionAnchor(0).setLine((float) this.displayHeight / this.videoHeight, 0).setLineAnchor(0).setWidth((float) this.objectWidth / this.videoWidth).setHeight((float) this.objectHeight / this.videoHeight).build();
            }
            return null;
        }

        public void reset() {
            this.videoWidth = 0;
            this.videoHeight = 0;
            this.displayWidth = 0;
            this.displayHeight = 0;
            this.objectWidth = 0;
            this.objectHeight = 0;
            // A zero limit stops buildBitmap from running until a new first object fragment
            // arrives. The palette values stay in the array, but a new palette segment is needed
            // before they are used.
            this.dataBuffer.setLimit(0);
            this.hasPalette = false;
        }

        public PgsFrameBuilder() {
        }
    }
}
