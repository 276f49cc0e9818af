/*
 * Holds only data: int constants whose values are small zero-based positions (0 to 73), and int
 * arrays whose elements are large int values. Every array lists its values in ascending order. A
 * position constant therefore names a slot in such an ordered array, and adding or removing an
 * array value moves every later slot by one. Nothing in the class reads its own fields, runs logic
 * or depends on call order. The arrays are built once when the class is initialised, and the
 * constants are compile-time constants that the Java compiler copies into each class that uses
 * them, so changing one here takes effect only after those classes are recompiled.
 */
package app.res;

/**
 * Styleable attribute arrays and the indexes of each attribute within them.
 */
public abstract class StyleableIds {
    /**
     * Each INDEX_ value is a position, not an identifier. Declaration order follows the names
     * (digits, then upper case, then lower case after each leading letter), so values jump around
     * when read top to bottom. Reading one suffix across the letters shows the runs instead: the
     * names ending in 0 go A0=3, B0=4 and so on up to S0=21, then T0=23, so no constant with that
     * suffix holds 22.
     */
    public static final int INDEX_A0 = 3;
    /**
     * Names ending in 1 climb by one from A1=24 to N1=37, skip 38 at O1=39, and end at Q1=41. A
     * separate run restarts lower down at U1=0, and the lower-case run goes c1=0 through z1=23.
     * Each restart at 0 begins a new count, so two constants with the same value need not refer to
     * the same slot.
     */
    public static final int INDEX_A1 = 24;
    /**
     * Value 0 here is shared with INDEX_A4, INDEX_A7, INDEX_G and others. A value alone does not
     * say which array a constant goes with. The names ending in 2 run A2=0, B2=1, then O2=0, P2=2
     * (1 is skipped) through T2=6, and b2=0 through y2=23.
     */
    public static final int INDEX_A2 = 0;
    /**
     * Names ending in 4 form several runs. A4=0 to D4=3. F4=1 to J4=5, then K4=7, so 6 is skipped,
     * up to N4=10. P4=0 to Y4=9. a4=3 to d4=6. f4=0 climbs to v4=16, then w4=19, so 17 and 18 are
     * skipped.
     */
    public static final int INDEX_A4 = 0;
    /**
     * Names ending in 7 run A7=0 through J7=9. A new run starts at L7=0 and reaches R7=6, then
     * S7=9 skips 7 and 8. V7=2 through Z7=6 is another short run. The lower-case run a7=26 to
     * h7=35 skips 29 and 30 at d7=31.
     */
    public static final int INDEX_A7 = 0;
    /**
     * Names ending in 8 step by one from A8=3 to X8=26 without a gap. Z8, d8, u8 and x8 each
     * restart at 0: d8 to m8 covers 0 to 9, and x8 to z8 covers 0 to 2.
     */
    public static final int INDEX_A8 = 3;
    /**
     * Names ending in 9 form the longest unbroken upper-case run: A9=11 through Z9=36, one step
     * per letter. The lower-case ones restart at a9=1 and reach j9=10, then k9=12 and l9=14 skip
     * 11 and 13. A further run goes n9=0 through z9=10.
     */
    public static final int INDEX_A9 = 11;
    /**
     * Names ending in a continue the lower-case run aa=37 to za=64. That run skips 62 and 63 at
     * za, then carries on from Aa=65 to Ia=73, the largest position in the class. Ka, La and Ma
     * restart at 0, 1 and 2.
     */
    public static final int INDEX_Aa = 65;
    public static final int INDEX_B0 = 4;
    public static final int INDEX_B1 = 25;
    public static final int INDEX_B2 = 1;
    public static final int INDEX_B4 = 1;
    /**
     * Names ending in 5 appear in short runs that restart at 0: B5 to C5, F5 to H5, J5 to L5, O5
     * to S5 (0 to 4), a5 to h5 (0 to 7), y5 to z5. Lower down, i5=11 and j5=12 jump past 8 to 10.
     */
    public static final int INDEX_B5 = 0;
    /**
     * Names ending in 6 step by one from B6=1 to Z6=25. Lower-case runs restart twice: d6=0 to
     * h6=4, then j6=0 to y6=15.
     */
    public static final int INDEX_B6 = 1;
    public static final int INDEX_B7 = 1;
    public static final int INDEX_B8 = 4;
    public static final int INDEX_B9 = 12;
    public static final int INDEX_Ba = 66;
    public static final int INDEX_C0 = 5;
    public static final int INDEX_C1 = 26;
    public static final int INDEX_C4 = 2;
    public static final int INDEX_C5 = 1;
    public static final int INDEX_C6 = 2;
    public static final int INDEX_C7 = 2;
    public static final int INDEX_C8 = 5;
    public static final int INDEX_C9 = 13;
    public static final int INDEX_Ca = 67;
    public static final int INDEX_D0 = 6;
    public static final int INDEX_D1 = 27;
    public static final int INDEX_D4 = 3;
    public static final int INDEX_D6 = 3;
    public static final int INDEX_D7 = 3;
    public static final int INDEX_D8 = 6;
    public static final int INDEX_D9 = 14;
    public static final int INDEX_Da = 68;
    public static final int INDEX_E0 = 7;
    public static final int INDEX_E1 = 28;
    public static final int INDEX_E6 = 4;
    public static final int INDEX_E7 = 4;
    public static final int INDEX_E8 = 7;
    public static final int INDEX_E9 = 15;
    public static final int INDEX_Ea = 69;
    public static final int INDEX_F0 = 8;
    public static final int INDEX_F1 = 29;
    public static final int INDEX_F4 = 1;
    public static final int INDEX_F5 = 0;
    public static final int INDEX_F6 = 5;
    public static final int INDEX_F7 = 5;
    public static final int INDEX_F8 = 8;
    public static final int INDEX_F9 = 16;
    public static final int INDEX_Fa = 70;
    /**
     * Single-letter suffixes form two runs. Upper case goes G=0 through Z=19, one step per letter
     * with no gaps. Lower case goes l=0 through t=8 and again w=0 through y=2.
     */
    public static final int INDEX_G = 0;
    public static final int INDEX_G0 = 9;
    public static final int INDEX_G1 = 30;
    public static final int INDEX_G4 = 2;
    public static final int INDEX_G5 = 1;
    public static final int INDEX_G6 = 6;
    public static final int INDEX_G7 = 6;
    public static final int INDEX_G8 = 9;
    public static final int INDEX_G9 = 17;
    public static final int INDEX_Ga = 71;
    public static final int INDEX_H = 1;
    public static final int INDEX_H0 = 10;
    public static final int INDEX_H1 = 31;
    public static final int INDEX_H4 = 3;
    public static final int INDEX_H5 = 2;
    public static final int INDEX_H6 = 7;
    public static final int INDEX_H7 = 7;
    public static final int INDEX_H8 = 10;
    public static final int INDEX_H9 = 18;
    public static final int INDEX_Ha = 72;
    public static final int INDEX_I = 2;
    public static final int INDEX_I0 = 11;
    public static final int INDEX_I1 = 32;
    public static final int INDEX_I4 = 4;
    public static final int INDEX_I6 = 8;
    public static final int INDEX_I7 = 8;
    public static final int INDEX_I8 = 11;
    public static final int INDEX_I9 = 19;
    public static final int INDEX_Ia = 73;
    public static final int INDEX_J = 3;
    public static final int INDEX_J0 = 12;
    public static final int INDEX_J1 = 33;
    public static final int INDEX_J4 = 5;
    public static final int INDEX_J5 = 0;
    public static final int INDEX_J6 = 9;
    public static final int INDEX_J7 = 9;
    public static final int INDEX_J8 = 12;
    public static final int INDEX_J9 = 20;
    public static final int INDEX_K = 4;
    public static final int INDEX_K0 = 13;
    public static final int INDEX_K1 = 34;
    /**
     * K4 is 7, not the 6 that the step from J4=5 would give. Nothing else among the names ending
     * in 4 holds 6 in this run.
     */
    public static final int INDEX_K4 = 7;
    public static final int INDEX_K5 = 1;
    public static final int INDEX_K6 = 10;
    public static final int INDEX_K8 = 13;
    public static final int INDEX_K9 = 21;
    /**
     * Ka restarts at 0 instead of following Ia=73, so the names ending in a make two runs: Ka, La,
     * Ma at 0 to 2, and aa through Ia at 37 to 73.
     */
    public static final int INDEX_Ka = 0;
    public static final int INDEX_L = 5;
    public static final int INDEX_L0 = 14;
    public static final int INDEX_L1 = 35;
    /**
     * Names ending in 3 restart often. L3 to N3 is 0 to 2, Q3 to U3 is 0 to 4, X3 to Z3 is 0 to 2.
     * Then a3 repeats 2, with b3=3 to k3=12, then l3=15 and m3=16 skip 13 and 14.
     */
    public static final int INDEX_L3 = 0;
    public static final int INDEX_L4 = 8;
    public static final int INDEX_L5 = 2;
    public static final int INDEX_L6 = 11;
    public static final int INDEX_L7 = 0;
    public static final int INDEX_L8 = 14;
    public static final int INDEX_L9 = 22;
    public static final int INDEX_La = 1;
    public static final int INDEX_M = 6;
    public static final int INDEX_M0 = 15;
    public static final int INDEX_M1 = 36;
    public static final int INDEX_M3 = 1;
    public static final int INDEX_M4 = 9;
    public static final int INDEX_M6 = 12;
    public static final int INDEX_M7 = 1;
    public static final int INDEX_M8 = 15;
    public static final int INDEX_M9 = 23;
    public static final int INDEX_Ma = 2;
    public static final int INDEX_N = 7;
    public static final int INDEX_N0 = 16;
    public static final int INDEX_N1 = 37;
    public static final int INDEX_N3 = 2;
    public static final int INDEX_N4 = 10;
    public static final int INDEX_N6 = 13;
    public static final int INDEX_N7 = 2;
    public static final int INDEX_N8 = 16;
    public static final int INDEX_N9 = 24;
    public static final int INDEX_O = 8;
    public static final int INDEX_O0 = 17;
    /**
     * O1=39 leaves 38 without a constant in the names ending in 1. A value inserted into the
     * matching array would have to shift every position from 38 upward here as well.
     */
    public static final int INDEX_O1 = 39;
    public static final int INDEX_O2 = 0;
    public static final int INDEX_O5 = 0;
    public static final int INDEX_O6 = 14;
    public static final int INDEX_O7 = 3;
    public static final int INDEX_O8 = 17;
    public static final int INDEX_O9 = 25;
    public static final int INDEX_P = 9;
    public static final int INDEX_P0 = 18;
    public static final int INDEX_P1 = 40;
    public static final int INDEX_P2 = 2;
    public static final int INDEX_P4 = 0;
    public static final int INDEX_P5 = 1;
    public static final int INDEX_P6 = 15;
    public static final int INDEX_P7 = 4;
    public static final int INDEX_P8 = 18;
    public static final int INDEX_P9 = 26;
    public static final int INDEX_Q = 10;
    public static final int INDEX_Q0 = 19;
    public static final int INDEX_Q1 = 41;
    public static final int INDEX_Q2 = 3;
    public static final int INDEX_Q3 = 0;
    public static final int INDEX_Q4 = 1;
    public static final int INDEX_Q5 = 2;
    public static final int INDEX_Q6 = 16;
    public static final int INDEX_Q7 = 5;
    public static final int INDEX_Q8 = 19;
    public static final int INDEX_Q9 = 27;
    public static final int INDEX_R = 11;
    public static final int INDEX_R0 = 20;
    public static final int INDEX_R2 = 4;
    public static final int INDEX_R3 = 1;
    public static final int INDEX_R4 = 2;
    public static final int INDEX_R5 = 3;
    public static final int INDEX_R6 = 17;
    public static final int INDEX_R7 = 6;
    public static final int INDEX_R8 = 20;
    public static final int INDEX_R9 = 28;
    public static final int INDEX_S = 12;
    public static final int INDEX_S0 = 21;
    public static final int INDEX_S2 = 5;
    public static final int INDEX_S3 = 2;
    public static final int INDEX_S4 = 3;
    public static final int INDEX_S5 = 4;
    public static final int INDEX_S6 = 18;
    /**
     * S7=9 follows R7=6, so positions 7 and 8 of this run have no names ending in 7. T7=10 then
     * carries on by one.
     */
    public static final int INDEX_S7 = 9;
    public static final int INDEX_S8 = 21;
    public static final int INDEX_S9 = 29;
    public static final int INDEX_T = 13;
    /**
     * T0=23 follows S0=21, skipping 22, the same kind of gap as O1=39 after N1=37.
     */
    public static final int INDEX_T0 = 23;
    public static final int INDEX_T2 = 6;
    public static final int INDEX_T3 = 3;
    public static final int INDEX_T4 = 4;
    public static final int INDEX_T6 = 19;
    public static final int INDEX_T7 = 10;
    public static final int INDEX_T8 = 22;
    public static final int INDEX_T9 = 30;
    public static final int INDEX_U = 14;
    public static final int INDEX_U1 = 0;
    public static final int INDEX_U3 = 4;
    public static final int INDEX_U4 = 5;
    public static final int INDEX_U6 = 20;
    public static final int INDEX_U8 = 23;
    public static final int INDEX_U9 = 31;
    public static final int INDEX_V = 15;
    public static final int INDEX_V1 = 1;
    public static final int INDEX_V2 = 0;
    public static final int INDEX_V4 = 6;
    public static final int INDEX_V6 = 21;
    public static final int INDEX_V7 = 2;
    public static final int INDEX_V8 = 24;
    public static final int INDEX_V9 = 32;
    public static final int INDEX_W = 16;
    public static final int INDEX_W2 = 1;
    public static final int INDEX_W4 = 7;
    public static final int INDEX_W6 = 22;
    public static final int INDEX_W7 = 3;
    public static final int INDEX_W8 = 25;
    public static final int INDEX_W9 = 33;
    public static final int INDEX_X = 17;
    /**
     * X0 restarts at 3, repeating the value of A0. Z0 then begins yet another run at 0.
     */
    public static final int INDEX_X0 = 3;
    public static final int INDEX_X1 = 0;
    public static final int INDEX_X3 = 0;
    public static final int INDEX_X4 = 8;
    public static final int INDEX_X6 = 23;
    public static final int INDEX_X7 = 4;
    public static final int INDEX_X8 = 26;
    public static final int INDEX_X9 = 34;
    public static final int INDEX_Y = 18;
    public static final int INDEX_Y1 = 1;
    public static final int INDEX_Y2 = 0;
    public static final int INDEX_Y3 = 1;
    public static final int INDEX_Y4 = 9;
    public static final int INDEX_Y6 = 24;
    public static final int INDEX_Y7 = 5;
    public static final int INDEX_Y9 = 35;
    public static final int INDEX_Z = 19;
    public static final int INDEX_Z0 = 0;
    public static final int INDEX_Z1 = 2;
    public static final int INDEX_Z2 = 1;
    public static final int INDEX_Z3 = 2;
    public static final int INDEX_Z6 = 25;
    public static final int INDEX_Z7 = 6;
    public static final int INDEX_Z8 = 0;
    public static final int INDEX_Z9 = 36;
    /**
     * The lower-case names ending in 0 run a0=20 to g0=26, picking up where S0=21 and T0=23 stand
     * in the upper-case run. i0 through q0 then restart at 1 and climb to 9.
     */
    public static final int INDEX_a0 = 20;
    /**
     * a3=2 repeats the value of Z3=2 just above, so the run X3=0, Y3=1, Z3=2 and the run a3=2,
     * b3=3 overlap by one value.
     */
    public static final int INDEX_a3 = 2;
    public static final int INDEX_a4 = 3;
    public static final int INDEX_a5 = 0;
    public static final int INDEX_a7 = 26;
    public static final int INDEX_a9 = 1;
    public static final int INDEX_aa = 37;
    public static final int INDEX_b0 = 21;
    public static final int INDEX_b2 = 0;
    public static final int INDEX_b3 = 3;
    public static final int INDEX_b4 = 4;
    public static final int INDEX_b5 = 1;
    public static final int INDEX_b7 = 27;
    public static final int INDEX_b9 = 2;
    public static final int INDEX_ba = 38;
    public static final int INDEX_c0 = 22;
    public static final int INDEX_c1 = 0;
    public static final int INDEX_c2 = 1;
    public static final int INDEX_c3 = 4;
    public static final int INDEX_c4 = 5;
    public static final int INDEX_c5 = 2;
    public static final int INDEX_c7 = 28;
    public static final int INDEX_c9 = 3;
    public static final int INDEX_ca = 39;
    public static final int INDEX_d0 = 23;
    public static final int INDEX_d1 = 1;
    public static final int INDEX_d2 = 2;
    public static final int INDEX_d3 = 5;
    public static final int INDEX_d4 = 6;
    public static final int INDEX_d5 = 3;
    public static final int INDEX_d6 = 0;
    /**
     * d7=31 follows c7=28, so positions 29 and 30 have no names ending in 7. e7 through h7 then
     * climb from 32 to 35.
     */
    public static final int INDEX_d7 = 31;
    public static final int INDEX_d8 = 0;
    public static final int INDEX_d9 = 4;
    public static final int INDEX_da = 40;
    public static final int INDEX_e0 = 24;
    public static final int INDEX_e1 = 2;
    public static final int INDEX_e2 = 3;
    public static final int INDEX_e3 = 6;
    public static final int INDEX_e5 = 4;
    public static final int INDEX_e6 = 1;
    public static final int INDEX_e7 = 32;
    public static final int INDEX_e8 = 1;
    public static final int INDEX_e9 = 5;
    public static final int INDEX_ea = 41;
    public static final int INDEX_f0 = 25;
    public static final int INDEX_f1 = 3;
    public static final int INDEX_f2 = 4;
    public static final int INDEX_f3 = 7;
    public static final int INDEX_f4 = 0;
    public static final int INDEX_f5 = 5;
    public static final int INDEX_f6 = 2;
    public static final int INDEX_f7 = 33;
    public static final int INDEX_f8 = 2;
    public static final int INDEX_f9 = 6;
    public static final int INDEX_fa = 42;
    public static final int INDEX_g0 = 26;
    public static final int INDEX_g1 = 4;
    public static final int INDEX_g2 = 5;
    public static final int INDEX_g3 = 8;
    public static final int INDEX_g4 = 1;
    public static final int INDEX_g5 = 6;
    public static final int INDEX_g6 = 3;
    public static final int INDEX_g7 = 34;
    public static final int INDEX_g8 = 3;
    public static final int INDEX_g9 = 7;
    public static final int INDEX_ga = 43;
    public static final int INDEX_h1 = 5;
    public static final int INDEX_h2 = 6;
    public static final int INDEX_h3 = 9;
    public static final int INDEX_h4 = 2;
    public static final int INDEX_h5 = 7;
    public static final int INDEX_h6 = 4;
    public static final int INDEX_h7 = 35;
    public static final int INDEX_h8 = 4;
    public static final int INDEX_h9 = 8;
    public static final int INDEX_ha = 44;
    public static final int INDEX_i0 = 1;
    public static final int INDEX_i1 = 6;
    public static final int INDEX_i2 = 7;
    public static final int INDEX_i3 = 10;
    public static final int INDEX_i4 = 3;
    /**
     * i5=11 follows h5=7, skipping 8 to 10. j5=12 continues by one.
     */
    public static final int INDEX_i5 = 11;
    public static final int INDEX_i8 = 5;
    public static final int INDEX_i9 = 9;
    public static final int INDEX_ia = 45;
    public static final int INDEX_j0 = 2;
    public static final int INDEX_j1 = 7;
    public static final int INDEX_j2 = 8;
    public static final int INDEX_j3 = 11;
    public static final int INDEX_j4 = 4;
    public static final int INDEX_j5 = 12;
    public static final int INDEX_j6 = 0;
    public static final int INDEX_j8 = 6;
    public static final int INDEX_j9 = 10;
    public static final int INDEX_ja = 46;
    public static final int INDEX_k0 = 3;
    public static final int INDEX_k1 = 8;
    public static final int INDEX_k2 = 9;
    public static final int INDEX_k3 = 12;
    public static final int INDEX_k4 = 5;
    public static final int INDEX_k6 = 1;
    public static final int INDEX_k8 = 7;
    /**
     * k9=12 follows j9=10 and l9=14 follows it, so 11 and 13 are skipped among the lower-case
     * names ending in 9.
     */
    public static final int INDEX_k9 = 12;
    public static final int INDEX_ka = 47;
    public static final int INDEX_l = 0;
    public static final int INDEX_l0 = 4;
    public static final int INDEX_l1 = 9;
    public static final int INDEX_l2 = 10;
    /**
     * l3=15 follows k3=12, skipping 13 and 14. m3=16 continues by one.
     */
    public static final int INDEX_l3 = 15;
    public static final int INDEX_l4 = 6;
    public static final int INDEX_l5 = 0;
    public static final int INDEX_l6 = 2;
    public static final int INDEX_l8 = 8;
    public static final int INDEX_l9 = 14;
    public static final int INDEX_la = 48;
    public static final int INDEX_m = 1;
    public static final int INDEX_m0 = 5;
    public static final int INDEX_m1 = 10;
    public static final int INDEX_m2 = 11;
    public static final int INDEX_m3 = 16;
    public static final int INDEX_m4 = 7;
    public static final int INDEX_m5 = 1;
    public static final int INDEX_m6 = 3;
    public static final int INDEX_m8 = 9;
    public static final int INDEX_ma = 49;
    public static final int INDEX_n = 2;
    public static final int INDEX_n0 = 6;
    public static final int INDEX_n1 = 11;
    public static final int INDEX_n2 = 12;
    public static final int INDEX_n4 = 8;
    public static final int INDEX_n5 = 2;
    public static final int INDEX_n6 = 4;
    public static final int INDEX_n9 = 0;
    public static final int INDEX_na = 50;
    public static final int INDEX_o = 3;
    public static final int INDEX_o0 = 7;
    public static final int INDEX_o1 = 12;
    public static final int INDEX_o2 = 13;
    public static final int INDEX_o3 = 0;
    public static final int INDEX_o4 = 9;
    public static final int INDEX_o5 = 3;
    public static final int INDEX_o6 = 5;
    public static final int INDEX_o7 = 0;
    public static final int INDEX_oa = 51;
    public static final int INDEX_p = 4;
    public static final int INDEX_p0 = 8;
    public static final int INDEX_p1 = 13;
    public static final int INDEX_p2 = 14;
    public static final int INDEX_p4 = 10;
    public static final int INDEX_p5 = 4;
    public static final int INDEX_p6 = 6;
    public static final int INDEX_p9 = 0;
    public static final int INDEX_pa = 52;
    public static final int INDEX_q = 5;
    public static final int INDEX_q0 = 9;
    public static final int INDEX_q1 = 14;
    public static final int INDEX_q2 = 15;
    public static final int INDEX_q4 = 11;
    public static final int INDEX_q5 = 6;
    public static final int INDEX_q6 = 7;
    public static final int INDEX_q9 = 1;
    public static final int INDEX_qa = 53;
    public static final int INDEX_r = 6;
    public static final int INDEX_r1 = 15;
    public static final int INDEX_r2 = 16;
    public static final int INDEX_r4 = 12;
    public static final int INDEX_r5 = 7;
    public static final int INDEX_r6 = 8;
    public static final int INDEX_r9 = 2;
    public static final int INDEX_ra = 54;
    public static final int INDEX_s = 7;
    public static final int INDEX_s1 = 16;
    public static final int INDEX_s2 = 17;
    public static final int INDEX_s4 = 13;
    public static final int INDEX_s5 = 8;
    public static final int INDEX_s6 = 9;
    public static final int INDEX_s7 = 0;
    public static final int INDEX_s9 = 3;
    public static final int INDEX_sa = 55;
    public static final int INDEX_t = 8;
    public static final int INDEX_t0 = 0;
    public static final int INDEX_t1 = 17;
    public static final int INDEX_t2 = 18;
    public static final int INDEX_t3 = 0;
    public static final int INDEX_t4 = 14;
    public static final int INDEX_t5 = 9;
    public static final int INDEX_t6 = 10;
    public static final int INDEX_t9 = 4;
    public static final int INDEX_ta = 56;
    public static final int INDEX_u0 = 1;
    public static final int INDEX_u1 = 18;
    public static final int INDEX_u2 = 19;
    public static final int INDEX_u3 = 1;
    public static final int INDEX_u4 = 15;
    public static final int INDEX_u5 = 10;
    public static final int INDEX_u6 = 11;
    public static final int INDEX_u7 = 0;
    public static final int INDEX_u8 = 0;
    public static final int INDEX_u9 = 5;
    public static final int INDEX_ua = 57;
    public static final int INDEX_v0 = 2;
    public static final int INDEX_v1 = 19;
    public static final int INDEX_v2 = 20;
    public static final int INDEX_v3 = 2;
    public static final int INDEX_v4 = 16;
    public static final int INDEX_v6 = 12;
    public static final int INDEX_v9 = 6;
    public static final int INDEX_va = 58;
    public static final int INDEX_w = 0;
    public static final int INDEX_w1 = 20;
    public static final int INDEX_w2 = 21;
    /**
     * w4=19 follows v4=16, so 17 and 18 have no names ending in 4. x4=20 and y4=21 continue by
     * one.
     */
    public static final int INDEX_w4 = 19;
    public static final int INDEX_w6 = 13;
    public static final int INDEX_w7 = 0;
    public static final int INDEX_w9 = 7;
    public static final int INDEX_wa = 59;
    public static final int INDEX_x = 1;
    public static final int INDEX_x0 = 0;
    public static final int INDEX_x1 = 21;
    public static final int INDEX_x2 = 22;
    public static final int INDEX_x4 = 20;
    public static final int INDEX_x6 = 14;
    public static final int INDEX_x8 = 0;
    public static final int INDEX_x9 = 8;
    public static final int INDEX_xa = 60;
    public static final int INDEX_y = 2;
    public static final int INDEX_y0 = 1;
    public static final int INDEX_y1 = 22;
    public static final int INDEX_y2 = 23;
    public static final int INDEX_y4 = 21;
    public static final int INDEX_y5 = 0;
    public static final int INDEX_y6 = 15;
    public static final int INDEX_y8 = 1;
    public static final int INDEX_y9 = 9;
    public static final int INDEX_ya = 61;
    public static final int INDEX_z0 = 2;
    public static final int INDEX_z1 = 23;
    public static final int INDEX_z5 = 1;
    public static final int INDEX_z8 = 2;
    public static final int INDEX_z9 = 10;
    /**
     * za=64 follows ya=61, leaving 62 and 63 unnamed. INDEX_Aa=65 continues the same run upward.
     */
    public static final int INDEX_za = 64;

    /**
     * Each array below is built with its own new expression, so equal contents still give separate
     * objects. Every array keeps its values in ascending order. Where an array mixes values below
     * 17,000,000 with values above 2,130,000,000, the small ones therefore always come first. This
     * array holds only large values.
     */
    public static final int[] ATTRS_a = new int[] {2130968657, 2130968664, 2130968665, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911,
            2130968912, 2130968955, 2130968979, 2130968980, 2130969012, 2130969151, 2130969159, 2130969168,
            2130969169, 2130969173, 2130969193, 2130969217, 2130969344, 2130969477, 2130969545, 2130969554,
            2130969555, 2130969729, 2130969733, 2130969876, 2130969890};
    /**
     * One entry, so position 0 is the only valid read. The same value also opens ATTRS_J2,
     * ATTRS_J3 and ATTRS_A6.
     */
    public static final int[] ATTRS_b = new int[] {16842931};
    /**
     * One entry. The same value appears in ATTRS_W0 (position 0), ATTRS_E2, ATTRS_F2, ATTRS_H2,
     * ATTRS_o9 and ATTRS_Oa, at a different position in each.
     */
    public static final int[] ATTRS_c = new int[] {16843071};
    /**
     * Zero length, as is ATTRS_z. Any indexed read throws ArrayIndexOutOfBoundsException, and a
     * loop bounded by length runs zero times. The two are separate objects, so == between them is
     * false even though Arrays.equals is true.
     */
    public static final int[] ATTRS_d = new int[0];
    /**
     * Five of these six values also occur in ATTRS_a, which is a different array of 29 values.
     * 2130968822 appears only here. The shared values sit at different positions in each array:
     * 2130969151 is at position 3 here but position 13 in ATTRS_a.
     */
    public static final int[] ATTRS_e = new int[] {2130968657, 2130968664, 2130968822, 2130969151, 2130969733, 2130969890};
    public static final int[] ATTRS_f = new int[] {2130969041, 2130969200};
    /**
     * Starts with one small value at position 0, so every large value sits one position later than
     * it would without it.
     */
    public static final int[] ATTRS_g = new int[] {16842994, 2130968735, 2130968738, 2130969333, 2130969334, 2130969472, 2130969654, 2130969674};
    /**
     * Holds the same six values, in the same order, as ATTRS_p8 further down. The two are still
     * distinct objects.
     */
    public static final int[] ATTRS_h = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_i = new int[] {16842960, 16843161};
    /**
     * Begins with 16843161, which ends ATTRS_i and is the only entry of ATTRS_q8. In each array
     * the value sits at a different position: 1, 0 and 0.
     */
    public static final int[] ATTRS_j = new int[] {16843161, 16843849, 16843850, 16843851};
    /**
     * Three small values come first, then six large ones, so the first large value is at position
     * 3.
     */
    public static final int[] ATTRS_k = new int[] {16842964, 16843919, 16844096, 2130969012, 2130969042, 2130969322, 2130969323, 2130969324,
            2130969719};
    public static final int[] ATTRS_u = new int[] {2130969710, 2130969711, 2130969715, 2130969716};
    public static final int[] ATTRS_v = new int[] {2130969318, 2130969319, 2130969320};
    /**
     * Zero length, like ATTRS_d. Any indexed read throws, and iteration does nothing.
     */
    public static final int[] ATTRS_z = new int[0];
    public static final int[] ATTRS_A = new int[] {16843033, 2130969697, 2130969873, 2130969874};
    public static final int[] ATTRS_B = new int[] {16843074, 2130969866, 2130969867, 2130969868};
    /**
     * Every value here is below 17,000,000. No large value appears.
     */
    public static final int[] ATTRS_C = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * The last four values, 2130969113, 2130969123, 2130969780 and 2130969835, are also the last
     * four of ATTRS_Y8. They sit at positions 18 to 21 here and 12 to 15 there.
     */
    public static final int[] ATTRS_D = new int[] {16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968992, 2130968993,
            2130968994, 2130968995, 2130968997, 2130968998, 2130968999, 2130969000, 2130969016, 2130969077,
            2130969113, 2130969123, 2130969246, 2130969326, 2130969780, 2130969835};
    /**
     * Over a hundred entries. The two small values occupy positions 0 and 1, so the first large
     * value, 2130968579, is at position 2. Since order is ascending, a value added below
     * 2130968579 would move every later position by one.
     */
    public static final int[] ATTRS_E = new int[] {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968617, 2130968622, 2130968623, 2130968624, 2130968625, 2130968647,
            2130968707, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968740, 2130968741,
            2130968768, 2130968779, 2130968835, 2130968836, 2130968837, 2130968839, 2130968840, 2130968841,
            2130968842, 2130968867, 2130968869, 2130968891, 2130968922, 2130968976, 2130968977, 2130968978,
            2130968982, 2130968987, 2130969005, 2130969006, 2130969009, 2130969010, 2130969011, 2130969168,
            2130969186, 2130969329, 2130969330, 2130969331, 2130969332, 2130969335, 2130969336, 2130969337,
            2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969506, 2130969507,
            2130969508, 2130969544, 2130969546, 2130969562, 2130969564, 2130969565, 2130969566, 2130969604,
            2130969607, 2130969608, 2130969609, 2130969684, 2130969685, 2130969744, 2130969803, 2130969805,
            2130969806, 2130969807, 2130969809, 2130969810, 2130969811, 2130969812, 2130969823, 2130969824,
            2130969893, 2130969894, 2130969896, 2130969897, 2130969940, 2130969955, 2130969956, 2130969957,
            2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964};
    /**
     * Only large values. The run from 2130968668 to 2130968684 passes over 2130968673, which is
     * why 2130968674 sits at position 7 rather than 8.
     */
    public static final int[] ATTRS_F = new int[] {2130968645, 2130968658, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674,
            2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682,
            2130968683, 2130968684, 2130969170, 2130969171, 2130969245, 2130969402, 2130969406, 2130969485,
            2130969487, 2130969938, 2130969939};
    /**
     * One small value, then nine large ones. 2130969906 here also appears in ATTRS_a8.
     */
    public static final int[] ATTRS_h0 = new int[] {16843065, 2130969156, 2130969194, 2130969199, 2130969416, 2130969646, 2130969648, 2130969906,
            2130969909, 2130969916};
    /**
     * Only large values. 2130969498, 2130969500 and 2130969501 here also appear together in
     * ATTRS_w0 and ATTRS_B3.
     */
    public static final int[] ATTRS_r0 = new int[] {2130968621, 2130968666, 2130969012, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
            2130969065, 2130969066, 2130969160, 2130969411, 2130969476, 2130969498, 2130969500, 2130969501,
            2130969576};
    public static final int[] ATTRS_s0 = new int[] {16843072, 2130968897, 2130969211, 2130969613, 2130969621};
    /**
     * Holds every value of ATTRS_B3 except 2130969503. So 2130969505 sits right after 2130969501
     * here, whereas in ATTRS_B3 one more value comes between them.
     */
    public static final int[] ATTRS_w0 = new int[] {16843039, 16843040, 16843840, 2130968666, 2130968693, 2130968694, 2130968695, 2130968696,
            2130968697, 2130968699, 2130968700, 2130968701, 2130968702, 2130969133, 2130969349, 2130969350,
            2130969351, 2130969498, 2130969500, 2130969501, 2130969505, 2130969613, 2130969621, 2130969645};
    /**
     * One entry, so only position 0 is valid.
     */
    public static final int[] ATTRS_U0 = new int[] {2130968626};
    public static final int[] ATTRS_V0 = new int[] {2130969561, 2130969644};
    /**
     * Of the large values from 2130968913 to 2130968919, this array holds five. ATTRS_K7 holds all
     * seven, also including 2130968915 and 2130968918, so positions of shared values differ
     * between the two.
     */
    public static final int[] ATTRS_W0 = new int[] {16843071, 16843072, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750,
            2130968913, 2130968914, 2130968916, 2130968917, 2130968919};
    /**
     * Eleven consecutive values, 2130968752 through 2130968762. The value at position n is
     * 2130968752 plus n, for example 2130968757 at position 5.
     */
    public static final int[] ATTRS_Y0 = new int[] {2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759,
            2130968760, 2130968761, 2130968762};
    public static final int[] ATTRS_a1 = new int[] {16843016, 2130968765, 2130968766, 2130968767};
    /**
     * Seven small values precede the large ones, so the first large value, 2130968771, is at
     * position 7. The pair 2130969613 and 2130969621 appears here and, side by side, in many later
     * arrays.
     */
    public static final int[] ATTRS_b1 = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968771, 2130968772,
            2130968776, 2130968777, 2130968780, 2130968781, 2130968782, 2130968784, 2130968785, 2130968786,
            2130968787, 2130968788, 2130968789, 2130968790, 2130968795, 2130968796, 2130968797, 2130968799,
            2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130969028,
            2130969157, 2130969174, 2130969178, 2130969585, 2130969613, 2130969621, 2130969651, 2130969825,
            2130969841};
    /**
     * Ends with 2130969610 and 2130969676, both also the last two large values of ATTRS_z4.
     */
    public static final int[] ATTRS_R1 = new int[] {2130968770, 2130968791, 2130968792, 2130968793, 2130969610, 2130969675, 2130969676};
    public static final int[] ATTRS_S1 = new int[] {2130969195, 2130969197, 2130969198};
    public static final int[] ATTRS_T1 = new int[] {2130968811, 2130968814};
    public static final int[] ATTRS_W1 = new int[] {2130968812, 2130969380, 2130969611};
    /**
     * Only large values. 2130969044 through 2130969051 form an unbroken run at positions 4 to 11.
     */
    public static final int[] ATTRS_a2 = new int[] {2130968826, 2130968827, 2130968828, 2130968920, 2130969044, 2130969045, 2130969046, 2130969047,
            2130969048, 2130969049, 2130969050, 2130969051, 2130969059, 2130969125, 2130969405, 2130969593,
            2130969595, 2130969720, 2130969876, 2130969878, 2130969879, 2130969886, 2130969889, 2130969892};
    public static final int[] ATTRS_z2 = new int[] {2130969256, 2130969257};
    /**
     * Three small values, then two large. 2130969241 appears in no other array here.
     */
    public static final int[] ATTRS_C2 = new int[] {16843173, 16843551, 16844359, 2130968627, 2130969241};
    public static final int[] ATTRS_D2 = new int[] {16843015, 2130968732, 2130968742, 2130968743};
    /**
     * Every value from 2130969258 to 2130969303 is present, then 2130969304 is passed over before
     * 2130969305. ATTRS_F2 shares that run exactly, but ATTRS_H2 lacks 2130969276 and 2130969299
     * from it. A shared value can therefore sit at a different position in each of the three
     * arrays.
     */
    public static final int[] ATTRS_E2 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968634,
            2130968688, 2130968689, 2130968690, 2130968764, 2130968902, 2130968903, 2130968991, 2130969093,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
            2130969102, 2130969103, 2130969104, 2130969105, 2130969107, 2130969108, 2130969109, 2130969110,
            2130969111, 2130969147, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
            2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
            2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
            2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969316, 2130969321, 2130969466, 2130969467, 2130969515, 2130969527, 2130969537,
            2130969556, 2130969557, 2130969558, 2130969919, 2130969921, 2130969923, 2130969945};
    /**
     * Holds 2130969250 before the shared run starting at 2130969258, and 2130969317 near the end,
     * neither of which ATTRS_E2 contains.
     */
    public static final int[] ATTRS_F2 = new int[] {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968688, 2130968689, 2130968690,
            2130968764, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968899, 2130968902,
            2130968903, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
            2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969107, 2130969108,
            2130969109, 2130969110, 2130969111, 2130969147, 2130969250, 2130969258, 2130969259, 2130969260,
            2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
            2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
            2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
            2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
            2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
            2130969301, 2130969302, 2130969303, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969316, 2130969317, 2130969321};
    public static final int[] ATTRS_G2 = new int[] {2130968905, 2130969532};
    /**
     * Within the run 2130969258 to 2130969303, this array skips 2130969276 and 2130969299. Every
     * value after each skip sits one position earlier than a simple count from 2130969258 would
     * give.
     */
    public static final int[] ATTRS_H2 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968631, 2130968634, 2130968688, 2130968689, 2130968690, 2130968764, 2130968898, 2130968902,
            2130968903, 2130968974, 2130968991, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
            2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
            2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969147, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
            2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
            2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969300, 2130969301,
            2130969302, 2130969303, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969316, 2130969321, 2130969466, 2130969467, 2130969515,
            2130969527, 2130969537, 2130969558, 2130969708, 2130969921, 2130969923};
    /**
     * Two entries, so positions 0 and 1 are the only valid reads.
     */
    public static final int[] ATTRS_I2 = new int[] {2130969240, 2130969718};
    /**
     * Each of the six large values here is one that ATTRS_E2 does not contain, for example
     * 2130969304, which ATTRS_E2 passes over between 2130969303 and 2130969305.
     */
    public static final int[] ATTRS_J2 = new int[] {16842931, 2130969253, 2130969254, 2130969255, 2130969304, 2130969314, 2130969315};
    public static final int[] ATTRS_K2 = new int[] {2130968644, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968956,
            2130968957, 2130968958, 2130969413};
    /**
     * Only large values, eight in all, none of them consecutive with its neighbour.
     */
    public static final int[] ATTRS_L2 = new int[] {2130968641, 2130968642, 2130968685, 2130968834, 2130968996, 2130969132, 2130969683, 2130969847};
    /**
     * One entry, 2130969012. The same value also appears inside ATTRS_a, ATTRS_k, ATTRS_r0,
     * ATTRS_N2, ATTRS_X2, ATTRS_e4, ATTRS_i6, ATTRS_A6, ATTRS_x7 and ATTRS_c8, at a different
     * position in most of them.
     */
    public static final int[] ATTRS_M2 = new int[] {2130969012};
    public static final int[] ATTRS_N2 = new int[] {2130968825, 2130969012, 2130969052, 2130969053, 2130969157, 2130969651, 2130969664};
    public static final int[] ATTRS_U2 = new int[] {2130968691, 2130968692};
    public static final int[] ATTRS_X2 = new int[] {16842766, 2130968666, 2130968667, 2130968706, 2130969012, 2130969028, 2130969067, 2130969068,
            2130969157, 2130969172, 2130969404, 2130969551, 2130969585, 2130969613, 2130969621, 2130969651,
            2130969932};
    /**
     * One entry, equal to the first of the two entries of ATTRS_U2.
     */
    public static final int[] ATTRS_n3 = new int[] {2130968691};
    public static final int[] ATTRS_p3 = new int[] {2130969228, 2130969327};
    /**
     * Eight consecutive values, 2130969114 to 2130969121. Position n holds 2130969114 plus n.
     */
    public static final int[] ATTRS_q3 = new int[] {2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121};
    /**
     * Five small values, then five large. 2130969123 here also sits in ATTRS_D and ATTRS_Y8.
     */
    public static final int[] ATTRS_r3 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969112, 2130969122, 2130969123, 2130969124,
            2130969928};
    public static final int[] ATTRS_s3 = new int[] {16843017, 16843264, 2130969128};
    public static final int[] ATTRS_w3 = new int[] {16842755, 16842960, 16842961};
    /**
     * Same as ATTRS_w3 without its middle value 16842960. 16842961 is therefore at position 1 here
     * but position 2 there.
     */
    public static final int[] ATTRS_x3 = new int[] {16842755, 16842961};
    /**
     * All twelve values are small. None is above 17,000,000.
     */
    public static final int[] ATTRS_y3 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] ATTRS_z3 = new int[] {16843173, 16844052};
    public static final int[] ATTRS_A3 = new int[] {2130968629, 2130968703, 2130968725, 2130968921, 2130968943, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969496, 2130969587, 2130969588, 2130969590, 2130969948};
    public static final int[] ATTRS_B3 = new int[] {2130969349, 2130969350, 2130969351, 2130969498, 2130969500, 2130969501, 2130969503, 2130969505};
    /**
     * The ten small values from 16843551 through 16843560 are an unbroken run at positions 0 to 9.
     * ATTRS_D3 and ATTRS_F3 keep only 16843551 and 16843554 to 16843560 from that run.
     */
    public static final int[] ATTRS_C3 = new int[] {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968948, 2130969129, 2130969466, 2130969468, 2130969919, 2130969921,
            2130969923};
    /**
     * Matches ATTRS_F3 for positions 0 to 15 and differs only at the end. Here positions 16 to 20
     * hold 2130969950 to 2130969954. In ATTRS_F3 they hold 2130969949 to 2130969953. So 2130969950
     * is at position 16 here but 17 there.
     */
    public static final int[] ATTRS_D3 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968948, 2130969129, 2130969466, 2130969468, 2130969921, 2130969923, 2130969950,
            2130969951, 2130969952, 2130969953, 2130969954};
    /**
     * Only large values. 2130969518 through 2130969521 are consecutive, at positions 6 to 9.
     */
    public static final int[] ATTRS_E3 = new int[] {2130968948, 2130968991, 2130969129, 2130969238, 2130969468, 2130969515, 2130969518, 2130969519,
            2130969520, 2130969521, 2130969677, 2130969921};
    public static final int[] ATTRS_F3 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968948, 2130969129, 2130969466, 2130969468, 2130969921, 2130969923, 2130969949,
            2130969950, 2130969951, 2130969952, 2130969953};
    /**
     * Only large values, thirteen in all, with three short runs of consecutive values.
     */
    public static final int[] ATTRS_G3 = new int[] {2130969129, 2130969468, 2130969469, 2130969470, 2130969488, 2130969490, 2130969491, 2130969925,
            2130969926, 2130969927, 2130969942, 2130969943, 2130969944};
    /**
     * Contains 2130969258 to 2130969291 unbroken, then passes over 2130969292 before 2130969293.
     * Every later value sits one position earlier than in ATTRS_E2, after allowing for the
     * different small values before it.
     */
    public static final int[] ATTRS_H3 = new int[] {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968688, 2130968689, 2130968690, 2130968764, 2130968902, 2130968903, 2130969147, 2130969258,
            2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
            2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
            2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
            2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
            2130969291, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
            2130969300, 2130969301, 2130969302, 2130969303, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969316, 2130969321, 2130969403,
            2130969408, 2130969415, 2130969419};
    /**
     * Five small values, then four large ones, so the first large value, 2130968980, is at
     * position 5.
     */
    public static final int[] ATTRS_I3 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130968980, 2130968985, 2130969409, 2130969649};
    public static final int[] ATTRS_J3 = new int[] {16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_K3 = new int[] {2130969192, 2130969196, 2130969915};
    public static final int[] ATTRS_O3 = new int[] {16843436, 16843437};
    public static final int[] ATTRS_P3 = new int[] {2130968659, 2130968660, 2130968661, 2130968662, 2130968666};
    public static final int[] ATTRS_V3 = new int[] {2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357};
    public static final int[] ATTRS_W3 = new int[] {16843296, 16843916, 2130969004, 2130969670, 2130969671, 2130969672, 2130969673};
    /**
     * Six small values, then sixteen large. 2130969175, 2130969176 and 2130969177 are consecutive,
     * at positions 11 to 13.
     */
    public static final int[] ATTRS_e4 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968931,
            2130969012, 2130969173, 2130969175, 2130969176, 2130969177, 2130969179, 2130969180, 2130969585,
            2130969613, 2130969621, 2130969721, 2130969722, 2130969891};
    public static final int[] ATTRS_z4 = new int[] {16842766, 2130968769, 2130969610, 2130969676};
    /**
     * One small value, then ten large. 2130968961 to 2130968964 and 2130969965 to 2130969967 are
     * two runs of consecutive values.
     */
    public static final int[] ATTRS_E4 = new int[] {16843277, 2130968666, 2130968961, 2130968962, 2130968963, 2130968964, 2130969482, 2130969563,
            2130969965, 2130969966, 2130969967};
    public static final int[] ATTRS_O4 = new int[] {16843191, 16843192, 16843193, 16843194, 2130969209, 2130969221, 2130969222, 2130969229,
            2130969230, 2130969235};
    /**
     * 2130969721 and 2130969722 end this array and also appear side by side in ATTRS_e4, ATTRS_x7
     * and ATTRS_K7.
     */
    public static final int[] ATTRS_Z4 = new int[] {16843237, 2130968747, 2130968771, 2130968773, 2130968774, 2130968775, 2130968776, 2130969585,
            2130969613, 2130969621, 2130969712, 2130969721, 2130969722};
    /**
     * Contains both entries of ATTRS_x5, 2130968742 and 2130969934. It also shares its first two
     * values with ATTRS_D2.
     */
    public static final int[] ATTRS_k5 = new int[] {16843015, 2130968732, 2130968734, 2130968736, 2130968737, 2130968742, 2130968763, 2130968778,
            2130969030, 2130969037, 2130969934};
    public static final int[] ATTRS_v5 = new int[] {2130969713, 2130969714};
    public static final int[] ATTRS_w5 = new int[] {2130968981, 2130968983, 2130968984, 2130968986, 2130969247};
    /**
     * Two entries, both also present in ATTRS_k5. 2130969934 is also the only entry of ATTRS_t8.
     */
    public static final int[] ATTRS_x5 = new int[] {2130968742, 2130969934};
    public static final int[] ATTRS_A5 = new int[] {2130969613, 2130969621};
    public static final int[] ATTRS_D5 = new int[] {2130969851, 2130969852, 2130969853, 2130969854, 2130969910, 2130969911, 2130969912};
    /**
     * Differs from ATTRS_I5 only at position 0. Positions 1 and 2 hold the same two values in
     * both.
     */
    public static final int[] ATTRS_E5 = new int[] {16843958, 16844159, 2130969326};
    public static final int[] ATTRS_I5 = new int[] {16842804, 16844159, 2130969326};
    public static final int[] ATTRS_M5 = new int[] {2130968666, 2130968813, 2130969239};
    public static final int[] ATTRS_N5 = new int[] {2130969345, 2130969347, 2130969476, 2130969730, 2130969877};
    public static final int[] ATTRS_T5 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Contains five of the six values of ATTRS_T5. Its last value, 16843232, is absent here, and
     * 16843233 follows 16843231 instead.
     */
    public static final int[] ATTRS_U5 = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968628, 2130968906,
            2130969179, 2130969180, 2130969486, 2130969647, 2130969899};
    /**
     * Seven small values come first, so the two large values sit at positions 7 and 8.
     */
    public static final int[] ATTRS_V5 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969550, 2130969723};
    public static final int[] ATTRS_W5 = new int[] {2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425};
    public static final int[] ATTRS_X5 = new int[] {2130968631, 2130968634, 2130968991, 2130969465, 2130969467, 2130969515, 2130969556, 2130969557,
            2130969558, 2130969921};
    public static final int[] ATTRS_Y5 = new int[] {2130969489, 2130969492};
    /**
     * Only large values. 2130969466 also appears in ATTRS_E2, ATTRS_H2 and ATTRS_m7.
     */
    public static final int[] ATTRS_Z5 = new int[] {2130968638, 2130968944, 2130969250, 2130969426, 2130969466, 2130969652};
    public static final int[] ATTRS_a6 = new int[] {2130968965, 2130969251};
    public static final int[] ATTRS_b6 = new int[] {2130969777, 2130969778, 2130969779};
    public static final int[] ATTRS_c6 = new int[] {16843093, 16843097, 16843173, 2130969348, 2130969613};
    /**
     * Only large values, sixteen in all. Many of them, such as 2130969213 and 2130969214, also
     * occur in ATTRS_A6 at other positions.
     */
    public static final int[] ATTRS_i6 = new int[] {2130968615, 2130968666, 2130969012, 2130969207, 2130969208, 2130969213, 2130969214, 2130969218,
            2130969219, 2130969220, 2130969232, 2130969233, 2130969234, 2130969235, 2130969244, 2130969410};
    public static final int[] ATTRS_z6 = new int[] {2130969150, 2130969216, 2130969412, 2130969498, 2130969503, 2130969505, 2130969613, 2130969621};
    /**
     * Four small values first, then 32 large. The pair 2130969613 and 2130969621 sits at positions
     * 29 and 30.
     */
    public static final int[] ATTRS_A6 = new int[] {16842931, 16842964, 16842973, 16843039, 2130968709, 2130968983, 2130968984, 2130969002,
            2130969012, 2130969150, 2130969208, 2130969210, 2130969212, 2130969213, 2130969214, 2130969215,
            2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
            2130969231, 2130969233, 2130969235, 2130969236, 2130969410, 2130969613, 2130969621, 2130969724,
            2130969725, 2130969726, 2130969727, 2130969900};
    public static final int[] ATTRS_i7 = new int[] {2130968810, 2130969775};
    /**
     * Only large values. 2130969692 through 2130969696 form a run at positions 11 to 15.
     */
    public static final int[] ATTRS_j7 = new int[] {2130968646, 2130968988, 2130968989, 2130968990, 2130969325, 2130969399, 2130969407, 2130969471,
            2130969480, 2130969494, 2130969586, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696,
            2130969901, 2130969902, 2130969903};
    public static final int[] ATTRS_k7 = new int[] {16843126, 16843465, 2130969495};
    public static final int[] ATTRS_l7 = new int[] {2130969709};
    /**
     * Two small values, then three large, so 2130969292 is at position 2.
     */
    public static final int[] ATTRS_m7 = new int[] {16842972, 16843551, 2130969292, 2130969466, 2130969945};
    public static final int[] ATTRS_n7 = new int[] {2130969380};
    public static final int[] ATTRS_p7 = new int[] {2130969417, 2130969937};
    public static final int[] ATTRS_q7 = new int[] {2130969497, 2130969504};
    /**
     * Three small values, then nine large. 2130969069 through 2130969073 are consecutive, at
     * positions 3 to 7.
     */
    public static final int[] ATTRS_r7 = new int[] {16842948, 16842987, 16842993, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
            2130969252, 2130969583, 2130969682, 2130969698};
    public static final int[] ATTRS_t7 = new int[] {2130969202};
    public static final int[] ATTRS_v7 = new int[] {2130968698};
    /**
     * Shares 16842804, 16843087, 16843088 and 2130968666 with ATTRS_y7, at positions 0, 1, 2 and 3
     * here but 0, 3, 4 and 11 there.
     */
    public static final int[] ATTRS_x7 = new int[] {16842804, 16843087, 16843088, 2130968666, 2130968966, 2130968969, 2130969012, 2130969126,
            2130969158, 2130969476, 2130969721, 2130969722, 2130969875};
    public static final int[] ATTRS_y7 = new int[] {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968632, 2130968633,
            2130968648, 2130968656, 2130968666, 2130968815, 2130968896, 2130968968, 2130969134, 2130969150,
            2130969158, 2130969181, 2130969249, 2130969559, 2130969560, 2130969601, 2130969602, 2130969603,
            2130969728, 2130969739, 2130969933, 2130969946};
    public static final int[] ATTRS_z7 = new int[] {2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968932, 2130968933, 2130968934,
            2130968935, 2130968936};
    public static final int[] ATTRS_K7 = new int[] {2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969613,
            2130969621, 2130969721, 2130969722};
    public static final int[] ATTRS_U7 = new int[] {16843039, 16843040, 16843840, 2130968666, 2130968693, 2130968925, 2130969613, 2130969621};
    /**
     * Five small values, then 25 large. 2130969906 and 2130969915 also appear in ATTRS_h0 and
     * ATTRS_K3.
     */
    public static final int[] ATTRS_a8 = new int[] {16842766, 16842788, 16843078, 16843486, 16843487, 2130969148, 2130969149, 2130969242, 2130969243,
            2130969418, 2130969848, 2130969849, 2130969850, 2130969855, 2130969856, 2130969857, 2130969861,
            2130969862, 2130969863, 2130969864, 2130969865, 2130969869, 2130969870, 2130969871, 2130969906,
            2130969907, 2130969908, 2130969913, 2130969914, 2130969915};
    public static final int[] ATTRS_b8 = new int[] {2130969679, 2130969680, 2130969681};
    public static final int[] ATTRS_c8 = new int[] {16843039, 2130968613, 2130968635, 2130968663, 2130968666, 2130968667, 2130969012, 2130969400,
            2130969613, 2130969621};
    /**
     * Four small values, then one large, so 2130969545 is at position 4.
     */
    public static final int[] ATTRS_n8 = new int[] {16842930, 16843126, 16843131, 16843362, 2130969545};
    public static final int[] ATTRS_o8 = new int[] {16842960, 2130968904};
    /**
     * Same values and order as ATTRS_h. Changing one array does not change the other.
     */
    public static final int[] ATTRS_p8 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * One entry, also found at the end of ATTRS_i and the start of ATTRS_j.
     */
    public static final int[] ATTRS_q8 = new int[] {16843161};
    public static final int[] ATTRS_r8 = new int[] {2130968970};
    /**
     * Three small values, then eleven large. 2130969858 to 2130969860 are consecutive, at
     * positions 9 to 11.
     */
    public static final int[] ATTRS_s8 = new int[] {16843044, 16843045, 16843074, 2130969653, 2130969690, 2130969742, 2130969743, 2130969745,
            2130969858, 2130969859, 2130969860, 2130969905, 2130969917, 2130969918};
    public static final int[] ATTRS_t8 = new int[] {2130969934};
    public static final int[] ATTRS_v8 = new int[] {16842754, 16842994, 16843087};
    /**
     * 2130969746 to 2130969767 are consecutive at positions 0 to 21. Then 2130969768 is passed
     * over, so 2130969769 is at position 22. 2130969771 is passed over too, so 2130969772 is at
     * position 24.
     */
    public static final int[] ATTRS_w8 = new int[] {2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753,
            2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761,
            2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969769, 2130969770,
            2130969772, 2130969773, 2130969774};
    /**
     * Twelve small values, then four large ones identical to the last four of ATTRS_D.
     */
    public static final int[] ATTRS_Y8 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969113, 2130969123, 2130969780, 2130969835};
    public static final int[] ATTRS_m9 = new int[] {2130969830};
    /**
     * Seven small values, then large ones. The pair 2130969613 and 2130969621 falls in the middle
     * here, not at the end as in several other arrays.
     */
    public static final int[] ATTRS_o9 = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968714, 2130968715,
            2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723,
            2130968724, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968945,
            2130968946, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024,
            2130969025, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969038,
            2130969039, 2130969043, 2130969152, 2130969153, 2130969154, 2130969155, 2130969164, 2130969165,
            2130969166, 2130969167, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969529,
            2130969530, 2130969531, 2130969547, 2130969548, 2130969549, 2130969613, 2130969621, 2130969701,
            2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969736, 2130969737,
            2130969738};
    public static final int[] ATTRS_Ja = new int[] {16842804, 2130969026, 2130969027};
    /**
     * Two small values first. 2130968907 through 2130968912, also present in ATTRS_a, sit at
     * positions 5 to 10 here and positions 3 to 8 there.
     */
    public static final int[] ATTRS_Na = new int[] {16842927, 16843072, 2130968733, 2130968823, 2130968824, 2130968907, 2130968908, 2130968909,
            2130968910, 2130968911, 2130968912, 2130969344, 2130969346, 2130969401, 2130969410, 2130969474,
            2130969475, 2130969545, 2130969729, 2130969731, 2130969732, 2130969876, 2130969880, 2130969881,
            2130969882, 2130969883, 2130969884, 2130969885, 2130969887, 2130969888};
    /**
     * Seven small values, then two large, so 2130968666 is at position 7.
     */
    public static final int[] ATTRS_Oa = new int[] {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968666, 2130969650};
    /**
     * Holds the small values of ATTRS_C3 except 16843551, plus 2130969919 at the end. So 16843552
     * is at position 0 here but position 1 there.
     */
    public static final int[] ATTRS_Pa = new int[] {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969919};
    /**
     * One small value, then ten large ones, none consecutive with its neighbour except 2130968900
     * and 2130968901.
     */
    public static final int[] ATTRS_Qa = new int[] {16842960, 2130968654, 2130968900, 2130968901, 2130969007, 2130969251, 2130969463, 2130969515,
            2130969699, 2130969920, 2130969922};
    public static final int[] ATTRS_Ra = new int[] {2130968904, 2130969572, 2130969573, 2130969574, 2130969575};
    public static final int[] ATTRS_Sa = new int[] {16842752, 16842970, 2130969499, 2130969502, 2130969846};
    public static final int[] ATTRS_Ta = new int[] {16842964, 2130968666, 2130968667};
    /**
     * One entry, 16842948. It is also position 0 of ATTRS_E2, ATTRS_F2, ATTRS_H2, ATTRS_H3 and
     * ATTRS_r7.
     */
    public static final int[] ATTRS_Ua = new int[] {16842948};
    /**
     * Three small values. 16842994 and 16842995 are consecutive, at positions 1 and 2.
     */
    public static final int[] ATTRS_Va = new int[] {16842960, 16842994, 16842995};
}
