/*
 * Holds int constants and int[] tables of attribute ids as static fields, with no methods and no
 * instance state. A caller picks one of the arrays and uses one of the constants as the subscript
 * into it. Nothing in this class ties a constant to the array it belongs to, so that pairing lives
 * only in the calling code. The ints are compile-time constants. The arrays are created once, when
 * the class is initialized, and that same set of array objects is shared by every reader
 * afterwards.
 */
package app.resources;

/**
 * Styled attribute tables: each int[] lists attribute resource ids, and the int
 * constants are positions of single attributes within those arrays.
 */
public abstract class ResourceIds {
    /**
     * Every int field here is a constant variable. A class that reads one gets the value copied in
     * when that class is compiled, so changing a number here reaches the caller only once the
     * caller is compiled again. Reading such a field also does not initialize this class on its
     * own; only touching one of the array fields does.
     */
    public static final int A0 = 3;
    /**
     * Each constant lies between 0 and 73, and a position is valid only when it is less than the
     * length of the array it is used with. This value, 25, needs at least 26 entries: a (29
     * entries) and F (27 entries) are long enough, while D (22 entries) is not.
     */
    public static final int A1 = 25;
    public static final int A2 = 23;
    /**
     * Value 9 is the last valid position in a 10-entry array such as h0 or Q6. It is one past the
     * end of k, whose 9 entries occupy positions 0 through 8.
     */
    public static final int A7 = 9;
    public static final int A8 = 7;
    public static final int A9 = 15;
    /**
     * At 69 this is past the end of every array here except E, G2, H2, J2, D3 and k9, the only
     * tables with 70 or more entries.
     */
    public static final int Aa = 69;
    public static final int B0 = 4;
    public static final int B1 = 26;
    public static final int B4 = 1;
    /**
     * Zero is the first position of any non-empty array and the only valid one in a single-entry
     * array such as b, c, U0 or O2. It is out of range for d and z, which have no entries at all,
     * so using it with either throws.
     */
    public static final int B5 = 0;
    public static final int B7 = 10;
    public static final int B8 = 8;
    public static final int B9 = 16;
    /**
     * 70 needs an array of 71 or more entries, which again leaves only E, G2, H2, J2, D3 and k9.
     */
    public static final int Ba = 70;
    public static final int C0 = 5;
    public static final int C1 = 27;
    /**
     * Many constants share a value; this one and B5 are both 0. The two do not clash, because each
     * counts positions inside its own array rather than drawing from one sequence shared across
     * the class.
     */
    public static final int C2 = 0;
    public static final int C4 = 2;
    public static final int C5 = 1;
    public static final int C7 = 11;
    public static final int C8 = 9;
    public static final int C9 = 17;
    public static final int Ca = 71;
    public static final int D0 = 6;
    public static final int D1 = 28;
    public static final int D2 = 1;
    public static final int D4 = 3;
    public static final int D5 = 2;
    public static final int D7 = 12;
    public static final int D8 = 10;
    public static final int D9 = 18;
    /**
     * 72 is one below the largest constant. k9, with exactly 74 entries, still has room for it at
     * its second-to-last slot.
     */
    public static final int Da = 72;
    public static final int E0 = 7;
    public static final int E1 = 29;
    public static final int E4 = 4;
    public static final int E7 = 13;
    public static final int E8 = 11;
    public static final int E9 = 19;
    /**
     * At 73 this is the largest constant in the class. It is exactly the last position of k9 (74
     * entries). D3 (76 entries) and the still longer E, G2, H2 and J2 also reach it, but no other
     * array does.
     */
    public static final int Ea = 73;
    public static final int F0 = 8;
    public static final int F1 = 30;
    public static final int F4 = 5;
    public static final int F5 = 0;
    public static final int F7 = 14;
    public static final int F8 = 12;
    public static final int F9 = 20;
    /**
     * A single-letter constant with value 0. Like every zero-valued constant, it is valid for any
     * array except d and z.
     */
    public static final int G = 0;
    public static final int G0 = 9;
    public static final int G1 = 31;
    public static final int G4 = 7;
    public static final int G5 = 1;
    public static final int G6 = 0;
    public static final int G7 = 15;
    public static final int G8 = 13;
    public static final int G9 = 21;
    public static final int Ga = 0;
    public static final int H = 1;
    public static final int H0 = 10;
    public static final int H1 = 32;
    public static final int H3 = 0;
    public static final int H4 = 8;
    public static final int H5 = 2;
    public static final int H7 = 16;
    public static final int H8 = 14;
    public static final int H9 = 22;
    public static final int Ha = 1;
    public static final int I = 2;
    public static final int I0 = 11;
    public static final int I1 = 33;
    public static final int I3 = 1;
    public static final int I4 = 9;
    public static final int I7 = 17;
    public static final int I8 = 15;
    public static final int I9 = 23;
    public static final int Ia = 2;
    public static final int J = 3;
    public static final int J0 = 12;
    public static final int J1 = 34;
    public static final int J3 = 2;
    public static final int J4 = 10;
    public static final int J5 = 0;
    public static final int J7 = 18;
    public static final int J8 = 16;
    public static final int J9 = 24;
    public static final int K = 4;
    public static final int K0 = 13;
    public static final int K1 = 35;
    public static final int K5 = 1;
    public static final int K6 = 0;
    public static final int K7 = 19;
    public static final int K8 = 17;
    public static final int K9 = 25;
    public static final int L = 5;
    public static final int L0 = 14;
    public static final int L1 = 36;
    public static final int L4 = 0;
    public static final int L5 = 2;
    public static final int L7 = 20;
    public static final int L8 = 18;
    public static final int L9 = 26;
    public static final int La = 0;
    public static final int M = 6;
    public static final int M0 = 15;
    public static final int M1 = 37;
    public static final int M3 = 0;
    public static final int M4 = 1;
    public static final int M7 = 21;
    public static final int M8 = 19;
    public static final int M9 = 27;
    public static final int Ma = 1;
    public static final int N = 7;
    public static final int N0 = 16;
    /**
     * 39 needs at least 40 entries. b1 (42 entries) and the six longest arrays qualify. z6, at 36
     * entries the next longest, does not.
     */
    public static final int N1 = 39;
    public static final int N3 = 1;
    public static final int N4 = 2;
    public static final int N5 = 0;
    public static final int N6 = 0;
    public static final int N7 = 22;
    public static final int N8 = 20;
    public static final int N9 = 28;
    public static final int Na = 2;
    public static final int O = 8;
    public static final int O0 = 17;
    /**
     * 40 needs 41 entries. That fits b1, whose positions run from 0 to 41, and the six arrays
     * longer than b1.
     */
    public static final int O1 = 40;
    public static final int O3 = 2;
    public static final int O4 = 3;
    public static final int O5 = 1;
    public static final int O7 = 23;
    public static final int O8 = 21;
    public static final int O9 = 29;
    public static final int Oa = 3;
    public static final int P = 9;
    public static final int P0 = 18;
    /**
     * 41 is the last position of b1, which has exactly 42 entries. aa holds the same value.
     */
    public static final int P1 = 41;
    public static final int P3 = 3;
    public static final int P4 = 4;
    public static final int P5 = 2;
    public static final int P7 = 24;
    public static final int P8 = 22;
    public static final int P9 = 30;
    public static final int Pa = 4;
    public static final int Q = 10;
    public static final int Q0 = 19;
    public static final int Q3 = 4;
    public static final int Q4 = 5;
    public static final int Q5 = 3;
    public static final int Q7 = 25;
    public static final int Q8 = 23;
    public static final int Q9 = 31;
    public static final int Qa = 5;
    public static final int R = 11;
    public static final int R0 = 20;
    public static final int R2 = 0;
    public static final int R4 = 6;
    public static final int R5 = 4;
    public static final int R6 = 0;
    public static final int R7 = 26;
    public static final int R8 = 24;
    public static final int R9 = 32;
    public static final int Ra = 6;
    public static final int S = 12;
    public static final int S0 = 21;
    public static final int S1 = 0;
    public static final int S2 = 1;
    public static final int S4 = 7;
    public static final int S6 = 1;
    public static final int S7 = 27;
    public static final int S8 = 25;
    public static final int S9 = 33;
    public static final int Sa = 7;
    public static final int T = 13;
    /**
     * 23 is the last position of a 24-entry array such as w0 or c2. It is out of range for T5,
     * which has 23 entries and ends at position 22.
     */
    public static final int T0 = 23;
    public static final int T1 = 1;
    public static final int T3 = 0;
    public static final int T4 = 8;
    public static final int T6 = 2;
    public static final int T7 = 28;
    public static final int T8 = 26;
    public static final int T9 = 34;
    public static final int Ta = 8;
    public static final int U = 14;
    public static final int U1 = 2;
    public static final int U2 = 0;
    public static final int U3 = 1;
    public static final int U4 = 9;
    public static final int U6 = 3;
    public static final int U7 = 29;
    /**
     * 35 is the last position of z6, which has 36 entries. It is out of range for r7 and Ja, each
     * of which has 30 entries.
     */
    public static final int U9 = 35;
    public static final int V = 15;
    public static final int V2 = 1;
    public static final int V3 = 2;
    public static final int V6 = 4;
    public static final int V8 = 0;
    public static final int V9 = 36;
    public static final int W = 16;
    public static final int W1 = 0;
    public static final int W2 = 2;
    public static final int W3 = 3;
    public static final int W4 = 0;
    public static final int W6 = 5;
    public static final int W8 = 1;
    public static final int W9 = 37;
    public static final int X = 17;
    public static final int X0 = 3;
    public static final int X1 = 1;
    public static final int X2 = 3;
    public static final int X3 = 4;
    public static final int X4 = 1;
    public static final int X6 = 6;
    public static final int X7 = 0;
    public static final int X8 = 2;
    public static final int X9 = 38;
    public static final int Y = 18;
    public static final int Y2 = 4;
    public static final int Y3 = 5;
    public static final int Y4 = 2;
    public static final int Y6 = 7;
    public static final int Y7 = 1;
    public static final int Y8 = 3;
    public static final int Y9 = 39;
    public static final int Z = 19;
    public static final int Z0 = 0;
    public static final int Z1 = 0;
    public static final int Z2 = 5;
    public static final int Z3 = 6;
    public static final int Z4 = 3;
    public static final int Z6 = 8;
    public static final int Z7 = 2;
    public static final int Z8 = 4;
    public static final int Z9 = 40;
    public static final int a0 = 20;
    public static final int a2 = 1;
    public static final int a3 = 6;
    public static final int a5 = 4;
    public static final int a7 = 9;
    public static final int a8 = 3;
    public static final int a9 = 5;
    public static final int aa = 41;
    public static final int b0 = 21;
    public static final int b2 = 2;
    public static final int b3 = 7;
    public static final int b4 = 0;
    public static final int b5 = 5;
    public static final int b8 = 4;
    public static final int b9 = 6;
    /**
     * From 42 upward every constant is past b1's last position. This one and each larger constant
     * can therefore only address E, G2, H2, J2, D3 or k9.
     */
    public static final int ba = 42;
    public static final int c0 = 22;
    public static final int c1 = 0;
    public static final int c3 = 8;
    public static final int c4 = 1;
    public static final int c5 = 6;
    public static final int c6 = 0;
    public static final int c7 = 0;
    public static final int c8 = 5;
    public static final int c9 = 7;
    public static final int ca = 43;
    public static final int d0 = 23;
    public static final int d1 = 1;
    public static final int d2 = 0;
    public static final int d3 = 9;
    public static final int d4 = 2;
    public static final int d5 = 7;
    public static final int d6 = 1;
    public static final int d7 = 1;
    public static final int d8 = 6;
    public static final int d9 = 8;
    public static final int da = 44;
    public static final int e0 = 24;
    public static final int e1 = 3;
    public static final int e2 = 1;
    public static final int e3 = 10;
    public static final int e4 = 3;
    /**
     * Value 11 is one past the end of Y0 (11 entries, positions 0 to 10). It is still valid for W0
     * (13 entries) and u3 (12 entries).
     */
    public static final int e5 = 11;
    public static final int e6 = 2;
    public static final int e7 = 2;
    public static final int e8 = 7;
    public static final int e9 = 9;
    public static final int ea = 45;
    public static final int f0 = 25;
    public static final int f1 = 4;
    public static final int f2 = 2;
    public static final int f3 = 11;
    public static final int f4 = 4;
    public static final int f5 = 12;
    public static final int f6 = 3;
    public static final int f7 = 3;
    public static final int f8 = 8;
    public static final int f9 = 10;
    public static final int fa = 46;
    public static final int g0 = 26;
    public static final int g1 = 5;
    public static final int g2 = 3;
    public static final int g3 = 12;
    public static final int g4 = 5;
    public static final int g6 = 4;
    public static final int g7 = 4;
    public static final int g8 = 9;
    public static final int g9 = 12;
    public static final int ga = 47;
    public static final int h1 = 6;
    public static final int h2 = 4;
    /**
     * 15 fits arrays of 16 or more entries. U8 (16 entries) and r0 (17 entries) qualify, while h0
     * (10 entries) does not.
     */
    public static final int h3 = 15;
    public static final int h4 = 6;
    public static final int h5 = 0;
    public static final int h7 = 5;
    public static final int h9 = 14;
    public static final int ha = 48;
    public static final int i0 = 1;
    public static final int i1 = 7;
    public static final int i2 = 5;
    public static final int i3 = 16;
    public static final int i4 = 7;
    public static final int i5 = 1;
    public static final int i6 = 0;
    public static final int i7 = 6;
    public static final int ia = 49;
    public static final int j0 = 2;
    public static final int j1 = 8;
    public static final int j2 = 6;
    public static final int j4 = 8;
    public static final int j5 = 2;
    public static final int j6 = 1;
    public static final int j7 = 9;
    public static final int j9 = 0;
    /**
     * 50 lies inside the range that only the six longest arrays can address. Using it with any
     * other array throws ArrayIndexOutOfBoundsException rather than returning a default.
     */
    public static final int ja = 50;
    public static final int k0 = 3;
    public static final int k1 = 9;
    public static final int k2 = 7;
    public static final int k3 = 0;
    public static final int k4 = 9;
    public static final int k5 = 3;
    public static final int k6 = 2;
    public static final int k7 = 10;
    public static final int ka = 51;
    public static final int l = 0;
    public static final int l0 = 4;
    public static final int l1 = 10;
    public static final int l2 = 8;
    public static final int l4 = 10;
    public static final int l5 = 4;
    public static final int l6 = 3;
    public static final int l9 = 0;
    public static final int la = 52;
    public static final int m = 1;
    public static final int m0 = 5;
    public static final int m1 = 11;
    public static final int m2 = 9;
    public static final int m4 = 11;
    public static final int m5 = 6;
    public static final int m6 = 4;
    public static final int m7 = 2;
    public static final int m9 = 1;
    public static final int ma = 53;
    public static final int n = 2;
    public static final int n0 = 6;
    public static final int n1 = 12;
    public static final int n2 = 10;
    public static final int n4 = 12;
    public static final int n5 = 7;
    public static final int n6 = 5;
    public static final int n7 = 3;
    public static final int n9 = 2;
    public static final int na = 54;
    public static final int o = 3;
    public static final int o0 = 7;
    public static final int o1 = 13;
    public static final int o2 = 11;
    public static final int o4 = 13;
    public static final int o5 = 8;
    public static final int o6 = 6;
    public static final int o7 = 4;
    public static final int o9 = 3;
    public static final int oa = 55;
    public static final int p = 4;
    public static final int p0 = 8;
    public static final int p1 = 14;
    public static final int p2 = 12;
    public static final int p3 = 0;
    public static final int p4 = 14;
    public static final int p5 = 9;
    public static final int p6 = 7;
    public static final int p7 = 5;
    public static final int p8 = 0;
    public static final int p9 = 4;
    public static final int pa = 56;
    public static final int q = 5;
    public static final int q0 = 9;
    public static final int q1 = 15;
    public static final int q2 = 13;
    public static final int q3 = 1;
    public static final int q4 = 15;
    public static final int q5 = 10;
    public static final int q6 = 8;
    public static final int q7 = 6;
    public static final int q8 = 1;
    public static final int q9 = 5;
    public static final int qa = 57;
    public static final int r = 6;
    public static final int r1 = 16;
    public static final int r2 = 14;
    public static final int r3 = 2;
    public static final int r4 = 16;
    public static final int r6 = 9;
    public static final int r8 = 2;
    public static final int r9 = 6;
    public static final int ra = 58;
    public static final int s = 7;
    public static final int s1 = 17;
    public static final int s2 = 15;
    /**
     * 19 needs 20 entries or more. w0 (24) and T5 (23) qualify; u3 (12) does not.
     */
    public static final int s4 = 19;
    public static final int s6 = 10;
    public static final int s7 = 0;
    public static final int s9 = 7;
    public static final int sa = 59;
    public static final int t = 8;
    public static final int t0 = 0;
    public static final int t1 = 18;
    public static final int t2 = 16;
    public static final int t4 = 20;
    public static final int t6 = 11;
    public static final int t7 = 2;
    public static final int t8 = 0;
    public static final int t9 = 8;
    public static final int ta = 60;
    public static final int u0 = 1;
    public static final int u1 = 19;
    public static final int u2 = 17;
    public static final int u4 = 21;
    public static final int u5 = 0;
    public static final int u6 = 12;
    public static final int u7 = 3;
    public static final int u8 = 1;
    public static final int u9 = 9;
    public static final int ua = 61;
    public static final int v0 = 2;
    public static final int v1 = 20;
    public static final int v2 = 18;
    public static final int v5 = 1;
    public static final int v6 = 13;
    public static final int v7 = 4;
    public static final int v8 = 2;
    public static final int v9 = 10;
    /**
     * No constant in the class holds 62 or 63. The positions between ua's 61 and this 64 therefore
     * have no named index here.
     */
    public static final int va = 64;
    public static final int w = 0;
    public static final int w1 = 21;
    public static final int w2 = 19;
    public static final int w4 = 0;
    public static final int w6 = 14;
    public static final int w7 = 5;
    public static final int w8 = 3;
    public static final int w9 = 11;
    public static final int wa = 65;
    public static final int x = 1;
    public static final int x0 = 0;
    public static final int x1 = 22;
    public static final int x2 = 20;
    public static final int x4 = 1;
    public static final int x5 = 0;
    public static final int x6 = 15;
    public static final int x7 = 6;
    public static final int x8 = 4;
    public static final int x9 = 12;
    /**
     * 66 and the constants around it step up by one, so consecutive names here address consecutive
     * slots of whichever long array they are used with.
     */
    public static final int xa = 66;
    public static final int y = 2;
    public static final int y0 = 1;
    public static final int y1 = 23;
    public static final int y2 = 21;
    public static final int y4 = 2;
    public static final int y5 = 1;
    public static final int y7 = 7;
    public static final int y8 = 5;
    public static final int y9 = 13;
    public static final int ya = 67;
    public static final int z0 = 2;
    public static final int z1 = 24;
    public static final int z2 = 22;
    public static final int z4 = 3;
    public static final int z7 = 8;
    public static final int z8 = 6;
    public static final int z9 = 14;
    public static final int za = 68;
    /**
     * 29 entries in ascending order, so the valid positions are 0 to 28. Inserting a new id
     * between positions 2 and 3 would move the entry now at 3 to position 4 and push every later
     * entry up by one. Any constant meant for position 3 or beyond would then point one slot
     * early, and each would have to grow by one.
     */
    public static final int[] a = new int[]{2130968661, 2130968668, 2130968669, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130969006, 2130969026, 2130969028, 2130969068, 2130969206, 2130969214, 2130969226, 2130969227, 2130969232, 2130969253, 2130969289, 2130969435, 2130969601, 2130969660, 2130969672, 2130969673, 2130969895, 2130969899, 2130970050, 2130970064};
    /**
     * final fixes only which array the field refers to, not its contents. A write into an element
     * would be seen by every other reader of the same array. This single-entry array holds the
     * same id that sits at position 0 of F3, L2 and z6.
     */
    public static final int[] b = new int[]{16842931};
    /**
     * One entry, so only position 0 is valid. The same id sits at position 0 of W0 but at position
     * 3 of k9, which shows that an index is only meaningful for the one array it was written for.
     */
    public static final int[] c = new int[]{16843071};
    /**
     * Length 0: any subscript throws ArrayIndexOutOfBoundsException, and a loop over it runs zero
     * times. z is a separate empty array, so d == z is false even though both are empty.
     */
    public static final int[] d = new int[0];
    /**
     * Six entries, positions 0 to 5. Its first two ids match positions 0 and 1 of a, but at
     * position 2 the two arrays part: here it holds 2130968849, while a holds 2130968669.
     */
    public static final int[] e = new int[]{2130968661, 2130968668, 2130968849, 2130969206, 2130969899, 2130970064};
    /**
     * Two entries; only 0 and 1 are valid positions.
     */
    public static final int[] f = new int[]{2130969103, 2130969263};
    /**
     * Eight entries, positions 0 through 7. The first is 16842994, which also opens o8 at position
     * 1 and ab at position 1.
     */
    public static final int[] g = new int[]{16842994, 2130968753, 2130968756, 2130969424, 2130969425, 2130969597, 2130969786, 2130969804};
    /**
     * Holds the same six ids in the same order as j8, yet the two are distinct objects.
     * Arrays.equals(h, j8) is true while h == j8 is false, and a write into one leaves the other
     * unchanged.
     */
    public static final int[] h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Two entries. The id 16843161 is at position 1 here but at position 0 in j and in k8.
     */
    public static final int[] i = new int[]{16842960, 16843161};
    /**
     * Four entries, positions 0 to 3. Its first entry matches the second entry of i.
     */
    public static final int[] j = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Nine entries. The id 2130969068 is at position 3 here, position 12 in a, 2 in r0, 0 in O2
     * and 1 in P2. The same attribute is therefore read through a different index for each array.
     */
    public static final int[] k = new int[]{16842964, 16843919, 16844096, 2130969068, 2130969104, 2130969406, 2130969407, 2130969408, 2130969883};
    /**
     * Four entries with consecutive positions 0 to 3; two constants of the same value can select
     * from it and from any other four-entry array such as A or B.
     */
    public static final int[] u = new int[]{2130969873, 2130969874, 2130969879, 2130969880};
    public static final int[] v = new int[]{2130969399, 2130969400, 2130969401};
    /**
     * A second empty array, separate from d. It has no valid position, and its length of 0 makes
     * any loop over it a no-op.
     */
    public static final int[] z = new int[0];
    /**
     * Four entries, positions 0 to 3, beginning with 16843033.
     */
    public static final int[] A = new int[]{16843033, 2130969851, 2130970047, 2130970048};
    public static final int[] B = new int[]{16843074, 2130970040, 2130970041, 2130970042};
    /**
     * Seven entries, positions 0 to 6. Its first id, 16842804, also begins D, O6, P6, Fa and Ka.
     */
    public static final int[] C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 22 entries, positions 0 to 21. Position 22 or higher is out of range here even though it is
     * valid for the longer tables.
     */
    public static final int[] D = new int[]{16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130969045, 2130969046, 2130969047, 2130969048, 2130969050, 2130969051, 2130969052, 2130969053, 2130969072, 2130969142, 2130969180, 2130969189, 2130969319, 2130969410, 2130969944, 2130970009};
    /**
     * One of the six arrays long enough for the constants from 42 to 73. It holds at least 77 ids,
     * so every constant in the class is in range for it.
     */
    public static final int[] E = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968619, 2130968620, 2130968621, 2130968622, 2130968650, 2130968724, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968758, 2130968759, 2130968787, 2130968798, 2130968864, 2130968865, 2130968867, 2130968869, 2130968870, 2130968871, 2130968872, 2130968899, 2130968901, 2130968924, 2130968974, 2130969023, 2130969024, 2130969025, 2130969033, 2130969038, 2130969058, 2130969059, 2130969062, 2130969063, 2130969064, 2130969226, 2130969245, 2130969420, 2130969421, 2130969422, 2130969423, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969631, 2130969632, 2130969633, 2130969659, 2130969661, 2130969682, 2130969684, 2130969685, 2130969686, 2130969752, 2130969754, 2130969755, 2130969756, 2130969842, 2130969843, 2130969908, 2130969976, 2130969978, 2130969979, 2130969980, 2130969982, 2130969983, 2130969984, 2130969985, 2130969997, 2130969998, 2130970067, 2130970068, 2130970070, 2130970071, 2130970115, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133, 2130970134, 2130970135, 2130970136, 2130970137, 2130970138};
    /**
     * 27 entries, positions 0 to 26. A constant of 27 or more would fall past its end.
     */
    public static final int[] F = new int[]{2130968648, 2130968662, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130969228, 2130969229, 2130969318, 2130969522, 2130969529, 2130969608, 2130969610, 2130970113, 2130970114};
    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] h0 = new int[]{16843065, 2130969211, 2130969257, 2130969262, 2130969540, 2130969775, 2130969777, 2130970081, 2130970084, 2130970091};
    /**
     * 17 entries. The id 2130969068 is at position 2.
     */
    public static final int[] r0 = new int[]{2130968618, 2130968672, 2130969068, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969215, 2130969536, 2130969600, 2130969623, 2130969625, 2130969626, 2130969696};
    /**
     * Five entries. The ids 2130969761 and 2130969769 sit at positions 3 and 4 here but at 0 and 1
     * in w5. The same pair is reached through different constants depending on which array is
     * read.
     */
    public static final int[] s0 = new int[]{16843072, 2130968948, 2130969283, 2130969761, 2130969769};
    /**
     * 24 entries, positions 0 to 23. The pair 2130969761 and 2130969769 sits at positions 21 and
     * 22.
     */
    public static final int[] w0 = new int[]{16843039, 16843040, 16843840, 2130968672, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968705, 2130968706, 2130968707, 2130968708, 2130969199, 2130969461, 2130969462, 2130969463, 2130969623, 2130969625, 2130969626, 2130969630, 2130969761, 2130969769, 2130969774};
    /**
     * A single entry, so only position 0 is valid.
     */
    public static final int[] U0 = new int[]{2130968625};
    public static final int[] V0 = new int[]{2130969681, 2130969773};
    /**
     * 13 entries. It starts with the id held by c, at position 0 in both arrays.
     */
    public static final int[] W0 = new int[]{16843071, 16843072, 2130968763, 2130968764, 2130968765, 2130968767, 2130968768, 2130968769, 2130968964, 2130968965, 2130968967, 2130968968, 2130968970};
    /**
     * Eleven entries, all in one ascending run, positions 0 to 10.
     */
    public static final int[] Y0 = new int[]{2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781};
    public static final int[] a1 = new int[]{16843016, 2130968784, 2130968785, 2130968786};
    /**
     * 42 entries, positions 0 to 41. It is the longest array outside the six that can take
     * constants of 42 and above.
     */
    public static final int[] b1 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968790, 2130968791, 2130968795, 2130968796, 2130968799, 2130968800, 2130968801, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968814, 2130968815, 2130968816, 2130968818, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130969092, 2130969212, 2130969233, 2130969237, 2130969702, 2130969761, 2130969769, 2130969783, 2130969999, 2130970014};
    /**
     * Seven entries. 2130969758 is at position 4 here but position 2 in v4, and 2130969806 is at
     * position 6 here but position 3 in v4.
     */
    public static final int[] Q1 = new int[]{2130968789, 2130968810, 2130968811, 2130968812, 2130969758, 2130969805, 2130969806};
    public static final int[] R1 = new int[]{2130969258, 2130969260, 2130969261};
    public static final int[] V1 = new int[]{2130968833, 2130968836};
    public static final int[] Y1 = new int[]{2130968834, 2130969499, 2130969759};
    /**
     * 24 entries, positions 0 to 23. It shares its length with w0.
     */
    public static final int[] c2 = new int[]{2130968855, 2130968856, 2130968857, 2130968971, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969122, 2130969191, 2130969528, 2130969740, 2130969742, 2130969884, 2130970050, 2130970052, 2130970053, 2130970060, 2130970063, 2130970066};
    public static final int[] B2 = new int[]{2130969329, 2130969330};
    public static final int[] E2 = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969314};
    /**
     * Four entries. Its first two ids match the first two of g5, but from position 2 onward the
     * arrays differ: 2130968760 is position 2 here and position 5 in g5.
     */
    public static final int[] F2 = new int[]{16843015, 2130968750, 2130968760, 2130968761};
    /**
     * A long table that reaches position 73. Its first 13 entries match J2 position for position.
     * From position 13 onward the same ids appear two slots later in J2; for example, 16843551 is
     * position 13 here and position 15 there.
     */
    public static final int[] G2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968633, 2130968694, 2130968695, 2130968696, 2130968783, 2130968953, 2130968954, 2130969044, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969201, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969378, 2130969379, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969392, 2130969403, 2130969591, 2130969592, 2130969639, 2130969647, 2130969657, 2130969676, 2130969677, 2130969678, 2130970094, 2130970096, 2130970098, 2130970120};
    /**
     * Another of the six tables long enough for every constant in the class. It begins with the
     * same id as G2 and J2 but diverges at position 1.
     */
    public static final int[] H2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968694, 2130968695, 2130968696, 2130968783, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968950, 2130968953, 2130968954, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969201, 2130969322, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969378, 2130969379, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969392, 2130969397, 2130969403};
    public static final int[] I2 = new int[]{2130968956, 2130969651};
    /**
     * Matches G2 through position 12. It then inserts 16843189 and 16843190 at positions 13 and
     * 14, which shifts the rest of the shared ids up by two relative to G2.
     */
    public static final int[] J2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968633, 2130968694, 2130968695, 2130968696, 2130968783, 2130968949, 2130968953, 2130968954, 2130969022, 2130969044, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969201, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969373, 2130969374, 2130969375, 2130969376, 2130969378, 2130969379, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969392, 2130969403, 2130969591, 2130969592, 2130969639, 2130969647, 2130969657, 2130969678, 2130970096, 2130970098};
    public static final int[] K2 = new int[]{2130969313, 2130969882};
    public static final int[] L2 = new int[]{16842931, 2130969326, 2130969327, 2130969328, 2130969377, 2130969390, 2130969391};
    public static final int[] M2 = new int[]{2130968647, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969007, 2130969008, 2130969009, 2130969538};
    public static final int[] N2 = new int[]{2130968644, 2130968645, 2130968691, 2130968863, 2130969049, 2130969198, 2130969841, 2130970020};
    public static final int[] O2 = new int[]{2130969068};
    public static final int[] P2 = new int[]{2130968853, 2130969068, 2130969115, 2130969116, 2130969212, 2130969783, 2130969796};
    public static final int[] Q2 = new int[]{2130968697, 2130968698};
    public static final int[] T2 = new int[]{16842766, 2130968672, 2130968673, 2130968721, 2130969068, 2130969092, 2130969130, 2130969131, 2130969212, 2130969231, 2130969526, 2130969669, 2130969702, 2130969761, 2130969769, 2130969783, 2130970106};
    public static final int[] j3 = new int[]{2130968697};
    public static final int[] l3 = new int[]{2130969300, 2130969413};
    public static final int[] m3 = new int[]{2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187};
    public static final int[] n3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969179, 2130969188, 2130969189, 2130969190, 2130970103};
    public static final int[] o3 = new int[]{16843017, 16843264, 2130969193};
    /**
     * Three entries. 16842961 is at position 2 here, but at position 1 in t3, which lacks the
     * middle entry.
     */
    public static final int[] s3 = new int[]{16842755, 16842960, 16842961};
    /**
     * Two entries. Its two ids appear in s3 at positions 0 and 2, so the same constant cannot
     * serve both arrays for the second id.
     */
    public static final int[] t3 = new int[]{16842755, 16842961};
    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] u3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] v3 = new int[]{16843173, 16844052};
    public static final int[] w3 = new int[]{2130968628, 2130968717, 2130968743, 2130968973, 2130968995, 2130969246, 2130969247, 2130969248, 2130969249, 2130969621, 2130969704, 2130969705, 2130969714, 2130970122};
    public static final int[] x3 = new int[]{2130969461, 2130969462, 2130969463, 2130969623, 2130969625, 2130969626, 2130969628, 2130969630};
    public static final int[] y3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968999, 2130969197, 2130969591, 2130969593, 2130970094, 2130970096, 2130970098};
    public static final int[] z3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968999, 2130969197, 2130969591, 2130969593, 2130970096, 2130970098, 2130970124, 2130970125, 2130970126, 2130970127, 2130970128};
    public static final int[] A3 = new int[]{2130968999, 2130969044, 2130969197, 2130969311, 2130969593, 2130969639, 2130969642, 2130969643, 2130969644, 2130969645, 2130969807, 2130970096};
    public static final int[] B3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968999, 2130969197, 2130969591, 2130969593, 2130970096, 2130970098, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127};
    public static final int[] C3 = new int[]{2130969197, 2130969593, 2130969594, 2130969595, 2130969611, 2130969613, 2130969614, 2130970100, 2130970101, 2130970102, 2130970117, 2130970118, 2130970119};
    /**
     * 76 entries, positions 0 to 75. That makes it long enough for the largest constant, 73, with
     * two slots to spare.
     */
    public static final int[] D3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968694, 2130968695, 2130968696, 2130968783, 2130968953, 2130968954, 2130969201, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969378, 2130969379, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969392, 2130969403, 2130969525, 2130969532, 2130969539, 2130969544};
    public static final int[] E3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969028, 2130969036, 2130969534, 2130969781};
    public static final int[] F3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] G3 = new int[]{2130969251, 2130969259, 2130970090};
    public static final int[] K3 = new int[]{16843436, 16843437};
    public static final int[] L3 = new int[]{2130968663, 2130968664, 2130968665, 2130968666, 2130968672};
    public static final int[] R3 = new int[]{2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476};
    public static final int[] S3 = new int[]{16843296, 16843916, 2130969057, 2130969800, 2130969801, 2130969802, 2130969803};
    public static final int[] a4 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968672, 2130968673, 2130968983, 2130969068, 2130969232, 2130969234, 2130969235, 2130969236, 2130969238, 2130969239, 2130969702, 2130969761, 2130969769, 2130969886, 2130969887, 2130970065};
    public static final int[] v4 = new int[]{16842766, 2130968788, 2130969758, 2130969806};
    public static final int[] A4 = new int[]{16843277, 2130968672, 2130969010, 2130969011, 2130969012, 2130969013, 2130969606, 2130969683, 2130970143, 2130970144, 2130970145};
    public static final int[] K4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969281, 2130969293, 2130969294, 2130969301, 2130969302, 2130969307};
    public static final int[] V4 = new int[]{16843237, 2130968766, 2130968790, 2130968792, 2130968793, 2130968794, 2130968795, 2130969702, 2130969761, 2130969769, 2130969875, 2130969886, 2130969887};
    public static final int[] g5 = new int[]{16843015, 2130968750, 2130968752, 2130968754, 2130968755, 2130968760, 2130968782, 2130968797, 2130969093, 2130969100, 2130970108};
    public static final int[] r5 = new int[]{2130969877, 2130969878};
    public static final int[] s5 = new int[]{2130969029, 2130969034, 2130969035, 2130969037, 2130969320};
    public static final int[] t5 = new int[]{2130968760, 2130970108};
    /**
     * Only the pair 2130969761 and 2130969769, at positions 0 and 1. The pair shows up at other
     * positions in many longer arrays.
     */
    public static final int[] w5 = new int[]{2130969761, 2130969769};
    public static final int[] z5 = new int[]{2130970024, 2130970025, 2130970026, 2130970027, 2130970085, 2130970086, 2130970087};
    /**
     * Three entries. It differs from E5 only at position 0, so positions 1 and 2 name the same ids
     * in both arrays.
     */
    public static final int[] A5 = new int[]{16843958, 16844159, 2130969410};
    /**
     * Same length and same last two entries as A5. Only position 0 holds a different id.
     */
    public static final int[] E5 = new int[]{16842804, 16844159, 2130969410};
    public static final int[] I5 = new int[]{2130968672, 2130968835, 2130969312};
    public static final int[] M5 = new int[]{2130969436, 2130969438, 2130969600, 2130969896, 2130970051};
    public static final int[] S5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 entries. 16842766 is position 1 here but position 0 in S5, since this array opens with
     * 16842754.
     */
    public static final int[] T5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968627, 2130968957, 2130969238, 2130969239, 2130969609, 2130969776, 2130970073};
    public static final int[] U5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969668, 2130969889};
    public static final int[] V5 = new int[]{2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550};
    public static final int[] W5 = new int[]{2130968629, 2130968633, 2130969044, 2130969590, 2130969592, 2130969639, 2130969676, 2130969677, 2130969678, 2130970096};
    public static final int[] X5 = new int[]{2130969612, 2130969615};
    public static final int[] Y5 = new int[]{2130968638, 2130968996, 2130969322, 2130969551, 2130969591, 2130969784};
    public static final int[] Z5 = new int[]{2130969014, 2130969323};
    public static final int[] a6 = new int[]{2130969940, 2130969941, 2130969942};
    public static final int[] b6 = new int[]{16843093, 16843097, 16843173, 2130969460, 2130969761};
    public static final int[] h6 = new int[]{2130968614, 2130968672, 2130969068, 2130969279, 2130969280, 2130969285, 2130969286, 2130969290, 2130969291, 2130969292, 2130969304, 2130969305, 2130969306, 2130969307, 2130969317, 2130969535};
    public static final int[] y6 = new int[]{2130969205, 2130969288, 2130969537, 2130969623, 2130969628, 2130969630, 2130969761, 2130969769};
    /**
     * 36 entries, positions 0 to 35. It is the second-longest array below the six longest, after
     * b1.
     */
    public static final int[] z6 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968726, 2130969034, 2130969035, 2130969055, 2130969068, 2130969205, 2130969280, 2130969282, 2130969284, 2130969285, 2130969286, 2130969287, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969303, 2130969305, 2130969307, 2130969308, 2130969535, 2130969761, 2130969769, 2130969890, 2130969891, 2130969892, 2130969893, 2130970075};
    public static final int[] A6 = new int[]{2130968832, 2130969939};
    public static final int[] B6 = new int[]{2130968649, 2130969039, 2130969040, 2130969041, 2130969409, 2130969519, 2130969531, 2130969596, 2130969604, 2130969617, 2130969703, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130970076, 2130970077, 2130970078};
    public static final int[] C6 = new int[]{16843126, 16843465, 2130969620};
    public static final int[] D6 = new int[]{2130969871};
    public static final int[] E6 = new int[]{16842972, 16843551, 2130969365, 2130969591, 2130970120};
    public static final int[] F6 = new int[]{2130969499};
    public static final int[] H6 = new int[]{2130969541, 2130970112};
    public static final int[] I6 = new int[]{2130969622, 2130969629};
    public static final int[] J6 = new int[]{16842948, 16842987, 16842993, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969324, 2130969699, 2130969828, 2130969852};
    public static final int[] L6 = new int[]{2130969265};
    public static final int[] M6 = new int[]{2130968704};
    public static final int[] O6 = new int[]{16842804, 16843087, 16843088, 2130968672, 2130969015, 2130969017, 2130969068, 2130969192, 2130969213, 2130969600, 2130969886, 2130969887, 2130970049};
    public static final int[] P6 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968630, 2130968631, 2130968652, 2130968660, 2130968672, 2130968842, 2130968947, 2130969016, 2130969200, 2130969205, 2130969213, 2130969240, 2130969321, 2130969679, 2130969680, 2130969749, 2130969750, 2130969751, 2130969894, 2130969903, 2130970107, 2130970121};
    public static final int[] Q6 = new int[]{2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988};
    public static final int[] b7 = new int[]{2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130969761, 2130969769, 2130969886, 2130969887};
    public static final int[] l7 = new int[]{16843039, 16843040, 16843840, 2130968672, 2130968699, 2130968977, 2130969761, 2130969769};
    /**
     * 30 entries, positions 0 to 29.
     */
    public static final int[] r7 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969202, 2130969203, 2130969315, 2130969316, 2130969542, 2130970021, 2130970022, 2130970023, 2130970028, 2130970029, 2130970030, 2130970034, 2130970035, 2130970037, 2130970038, 2130970039, 2130970043, 2130970044, 2130970045, 2130970081, 2130970082, 2130970083, 2130970088, 2130970089, 2130970090};
    public static final int[] V7 = new int[]{2130969809, 2130969810, 2130969811};
    public static final int[] W7 = new int[]{16843039, 2130968612, 2130968635, 2130968667, 2130968672, 2130968673, 2130969068, 2130969520, 2130969761, 2130969769};
    public static final int[] h8 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969660};
    public static final int[] i8 = new int[]{16842960, 2130968955};
    /**
     * A separate array object with exactly the contents of h.
     */
    public static final int[] j8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * One entry, 16843161. It sits at position 0 here and in j, but at position 1 in i.
     */
    public static final int[] k8 = new int[]{16843161};
    public static final int[] l8 = new int[]{2130969018};
    public static final int[] m8 = new int[]{16843044, 16843045, 16843074, 2130969785, 2130969845, 2130969906, 2130969907, 2130969909, 2130970031, 2130970032, 2130970033, 2130970080, 2130970092, 2130970093};
    /**
     * One entry, 2130970108. The same id is position 1 of t5 and the last position, 10, of the
     * 11-entry g5.
     */
    public static final int[] n8 = new int[]{2130970108};
    public static final int[] o8 = new int[]{16842754, 16842994, 16843087};
    public static final int[] s8 = new int[]{2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969933, 2130969934, 2130969936, 2130969937, 2130969938};
    public static final int[] U8 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969180, 2130969189, 2130969944, 2130970009};
    public static final int[] i9 = new int[]{2130970004};
    /**
     * Exactly 74 entries, positions 0 to 73. It is the shortest array that can still take the
     * largest constant in the class.
     */
    public static final int[] k9 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968997, 2130968998, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969101, 2130969102, 2130969105, 2130969207, 2130969208, 2130969209, 2130969210, 2130969222, 2130969223, 2130969224, 2130969225, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969648, 2130969649, 2130969650, 2130969665, 2130969666, 2130969667, 2130969761, 2130969769, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969900, 2130969901, 2130969902};
    public static final int[] Fa = new int[]{16842804, 2130969090, 2130969091};
    /**
     * 30 entries. The run from 2130968958 to 2130968963 occupies positions 5 to 10 here but
     * positions 3 to 8 in a, so the same ids need constants two higher in this array.
     */
    public static final int[] Ja = new int[]{16842927, 16843072, 2130968751, 2130968850, 2130968851, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130969435, 2130969437, 2130969521, 2130969535, 2130969598, 2130969599, 2130969660, 2130969895, 2130969897, 2130969898, 2130970050, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970061, 2130970062};
    public static final int[] Ka = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968672, 2130969782};
    /**
     * Twelve entries, positions 0 to 11. It ends with 2130970094, which also appears in G2 and y3.
     */
    public static final int[] Ua = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970094};
    public static final int[] Va = new int[]{16842960, 2130968658, 2130968951, 2130968952, 2130969060, 2130969323, 2130969588, 2130969639, 2130969853, 2130970095, 2130970097};
    public static final int[] Wa = new int[]{2130968955, 2130969692, 2130969693, 2130969694, 2130969695};
    public static final int[] Xa = new int[]{16842752, 16842970, 2130969624, 2130969627, 2130970019};
    public static final int[] Ya = new int[]{16842964, 2130968672, 2130968673};
    /**
     * One entry, so 0 is its only valid position. 16842948 also opens G2, H2, J2 and D3.
     */
    public static final int[] Za = new int[]{16842948};
    /**
     * Three entries and the last array in the class. 16842960 is position 0 here and in i8, but
     * position 1 in s3.
     */
    public static final int[] ab = new int[]{16842960, 16842994, 16842995};
}
