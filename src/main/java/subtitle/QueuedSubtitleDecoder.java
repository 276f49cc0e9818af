/*
 * Queues subtitle input buffers and releases them for decoding in time order against a playback
 * position. e() hands out a buffer from a pool of ten and records it as current. g() takes it back
 * and queues it by time, and b() decodes queued buffers whose time l has reached the position set
 * by d(), filling one of two pooled output buffers. Input buffers return to their pool from b(),
 * processInputBuffer or flush(); output buffers return when their s() runs. Subclasses supply the
 * decoding step and the subtitle built from it.
 */
package subtitle;

import j1.k_2;
import j1.o_2;
import j1.p_2;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import s0.a0_2;

import x0.j_2;

abstract class QueuedSubtitleDecoder implements k_2 {
    /**
     * Free input buffers, ten at start; buffers come back here through releaseInputBuffer.
     */
    private final ArrayDeque availableInputBuffers;
    /**
     * Free output buffers, two at start; b() returns null while this is empty, and buffers come
     * back through releaseOutputBuffer.
     */
    private final ArrayDeque availableOutputBuffers;
    /**
     * Accepted input buffers ordered by compareByTime, so the head is the next one b() may decode.
     */
    private final PriorityQueue pendingInputBuffers;
    /**
     * The buffer last handed out by e() and not yet given back; e() passes the condition that it
     * is null, processInputBuffer the condition that the returned buffer is this one.
     */
    private SubtitleInputBuffer currentBuffer;
    private long positionUs;
    /**
     * Counter stamped on each accepted buffer as queueOrder; flush() resets it to zero.
     */
    private long sequenceNumber;
    private long startTimeUs;

    public QueuedSubtitleDecoder() {
        int i = 0;
        this.availableInputBuffers = new ArrayDeque();
        for (int j = 0; j < 10; j++) {
            this.availableInputBuffers.add(new SubtitleInputBuffer());
        }
        this.availableOutputBuffers = new ArrayDeque();
        while (i < 2) {
            // Each output buffer's s() calls back into releaseOutputBuffer, returning it to this
            // decoder's pool.
            this.availableOutputBuffers.add(new ReleasingOutputBuffer(buffer -> releaseOutputBuffer((p_2) buffer)));
            i++;
        }
        this.pendingInputBuffers = new PriorityQueue();
        // Starts at the same sentinel processInputBuffer tests, so until c() sets a start time no
        // buffer is dropped.
        this.startTimeUs = -9223372036854775807L;
    }

    private void releaseInputBuffer(SubtitleInputBuffer buffer) {
        buffer.i();
        this.availableInputBuffers.add(buffer);
    }

    @Override
    public void a() {
    }

    @Override
    public final void c(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }

    @Override
    public void d(long positionUs) {
        this.positionUs = positionUs;
    }

    /**
     * Returns pending and current input buffers to the pool and zeroes the counter and position;
     * output buffers already handed out and the start time stay as they are.
     */
    @Override
    public void flush() {
        sequenceNumber = 0;
        positionUs = 0;
        while (!this.pendingInputBuffers.isEmpty()) {
            releaseInputBuffer((SubtitleInputBuffer) a0_2.l(this.pendingInputBuffers.poll()));
        }
        SubtitleInputBuffer subtitleInputBuffer = this.currentBuffer;
        if (subtitleInputBuffer != null) {
            releaseInputBuffer(subtitleInputBuffer);
            this.currentBuffer = null;
        }
    }

    @Override
    public void g(Object obj) {
        processInputBuffer((o_2) obj);
    }

    /**
     * Returns null once all ten input buffers are pending or current.
     */
    @Override
    public o_2 e() {
        s0.a_2.g(this.currentBuffer == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        SubtitleInputBuffer buffer = (SubtitleInputBuffer) this.availableInputBuffers.pollFirst();
        this.currentBuffer = buffer;
        return buffer;
    }

    @Override
    public p_2 b() {
        // With no free output buffer nothing is drained, so queued buffers wait until an output
        // buffer is released.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        // Drains in time order (queue order breaks ties), each only once its time l is at or
        // before the position from d().
        while (!this.pendingInputBuffers.isEmpty() && ((SubtitleInputBuffer) a0_2.l((SubtitleInputBuffer) this.pendingInputBuffers.peek())).l <= this.positionUs) {
            SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) a0_2.l((SubtitleInputBuffer) this.pendingInputBuffers.poll());
            // A buffer with m() true yields an output buffer given h(4) and no subtitle, ending
            // this call.
            if (subtitleInputBuffer.m()) {
                p_2 outputBuffer = (p_2) a0_2.l((p_2) this.availableOutputBuffers.pollFirst());
                outputBuffer.h(4);
                releaseInputBuffer(subtitleInputBuffer);
                return outputBuffer;
            }
            decodeInputBuffer(subtitleInputBuffer);
            // Only a decode that leaves a subtitle available gives output, stamped with the
            // input's l; otherwise the input is recycled and the loop tries the next ready buffer.
            // Example: position 5000 with queued l 1000, 3000 and 8000: 1000 decodes with no
            // subtitle and is recycled, 3000 yields output, 8000 stays queued.
            if (isSubtitleAvailable()) {
                j1.j_2 subtitle = createSubtitle();
                p_2 outputBuffer = (p_2) a0_2.l((p_2) this.availableOutputBuffers.pollFirst());
                outputBuffer.t(subtitleInputBuffer.l, subtitle, Long.MAX_VALUE);
                releaseInputBuffer(subtitleInputBuffer);
                return outputBuffer;
            }
            releaseInputBuffer(subtitleInputBuffer);
        }
        return null;
    }

    /**
     * Lets a subclass take a free output buffer directly, skipping the time check in b(); it
     * returns null when none is free.
     */
    protected final p_2 pollOutputBuffer() {
        return (p_2) this.availableOutputBuffers.pollFirst();
    }

    protected final long getPositionUs() {
        return this.positionUs;
    }

    public void processInputBuffer(o_2 inputBuffer) {
        s0.a_2.a(inputBuffer == this.currentBuffer);
        SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
        // Example: with start time 10000, a buffer with l 9000 is released at once, one with l
        // 12000 gets the next queueOrder, and l equal to Long.MIN_VALUE is always kept.
        long timeUs = subtitleInputBuffer.l;
        long startTime = this.startTimeUs;
        // Buffers that end before the start time are dropped straight away.
        if (timeUs == Long.MIN_VALUE || startTime == -9223372036854775807L || timeUs >= startTime) {
            long order = this.sequenceNumber;
            this.sequenceNumber = 1 + order;
            subtitleInputBuffer.queueOrder = order;
            this.pendingInputBuffers.add(subtitleInputBuffer);
        } else {
            releaseInputBuffer(subtitleInputBuffer);
        }
        // Cleared in both branches, so e() can hand out the next buffer.
        this.currentBuffer = null;
    }

    protected void releaseOutputBuffer(p_2 outputBuffer) {
        outputBuffer.i();
        this.availableOutputBuffers.add(outputBuffer);
    }

    /**
     * Hooks called by b(): decodeInputBuffer for each ready buffer, then isSubtitleAvailable, and
     * createSubtitle only when that returns true.
     */
    protected abstract j1.j_2 createSubtitle();

    protected abstract void decodeInputBuffer(o_2 inputBuffer);

    protected abstract boolean isSubtitleAvailable();

    /**
     * Output buffer whose s() hands itself to the callback given at construction, which the
     * decoder sets to releaseOutputBuffer.
     */
    private static final class ReleasingOutputBuffer extends p_2 {
        private j_2.a_2 callback;

        public ReleasingOutputBuffer(j_2.a_2 callback) {
            this.callback = callback;
        }

        @Override
        public final void s() {
            this.callback.a(this);
        }
    }

    /**
     * Pooled input buffer that adds queueOrder, the stamp that orders buffers with equal l.
     */
    private static final class SubtitleInputBuffer extends o_2 implements Comparable {
        private long queueOrder;

        private SubtitleInputBuffer() {
        }

        @Override
        public int compareTo(Object obj) {
            return compareByTime((SubtitleInputBuffer) obj);
        }

        /**
         * Buffers with m() true sort after all others; among the rest, lower l first, then lower
         * queueOrder. Example: l 2000 against l 1000 gives diff 1000 and returns 1; equal l with
         * queueOrder 3 against 5 returns -1.
         */
        public int compareByTime(SubtitleInputBuffer other) {
            int i = -1;
            if (m() != other.m()) {
                if (m()) {
                    i = 1;
                }
                return i;
            }
            long diff = this.l - other.l;
            if (diff == 0) {
                diff = this.queueOrder - other.queueOrder;
                if (diff == 0) {
                    return 0;
                }
            }
            if (diff > 0) {
                i = 1;
            }
            return i;
        }
    }
}
