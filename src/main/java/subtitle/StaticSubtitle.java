/*
 * Subtitle with one fixed cue list shown from time zero on: f() returns the cues for any
 * non-negative time and an empty list before it, with one event, at index 0 and time 0.
 */
package subtitle;

import j1.j_2;

import java.util.Collections;
import java.util.List;

final class StaticSubtitle implements j_2 {
    private final List cues;

    public StaticSubtitle(List cues) {
        this.cues = cues;
    }

    @Override
    public int a(long timeUs) {
        // Next event index: 0 for negative times, otherwise -1 because the only event is already
        // reached.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public long e(int index) {
        boolean valid = true;
        if (index != 0) {
            valid = false;
        }
        s0.a_2.a(valid);
        return 0;
    }

    @Override
    public List f(long timeUs) {
        if (timeUs >= 0) {
            return this.cues;
        }
        return Collections.emptyList();
    }

    @Override
    public int g() {
        return 1;
    }
}
