/*
 * Implements r_2 by forwarding b, e, h and j to one O_2 built with 35152, 2 and "image/png". a
 * does nothing, and c and i pass this object to static helpers on q_2.
 */
package image;

import M0.L_2;
import M0.O_2;
import M0.q_2;
import M0.r_2;
import M0.s_2;
import M0.t_2;

import java.io.IOException;
import java.util.List;

public final class PngExtractor implements r_2 {
    // 35152 (0x8950) is the leading two-byte PNG file signature.
    private final O_2 encoder = new O_2(35152, 2, "image/png");

    @Override
    public void a() {
    }

    @Override
    public void b(long position, long time) {
        // Passed through unchanged to the O_2 instance.
        this.encoder.b(position, time);
    }

    @Override
    public r_2 c() {
        return q_2.b(this);
    }

    @Override
    public int e(s_2 input, L_2 holder) throws IOException {
        return this.encoder.e(input, holder);
    }

    @Override
    public boolean h(s_2 input) throws IOException {
        return this.encoder.h(input);
    }

    @Override
    public List i() {
        return q_2.a(this);
    }

    @Override
    public void j(t_2 output) {
        this.encoder.j(output);
    }
}
