package unnamed;

public abstract class LongConstants {
    /**
     * Copied once when this class loads; later changes to jh4 fields are not seen here.
     */
    public static final long firstMask;
    public static final long secondMask;
    public static final long thirdMask;
    public static final long fourthMask;
    public static final long fifthMask;

    static {
        // Only five of the values read here are kept
        long otherValue1 = jh4.q;
        firstMask = jh4.f;
        secondMask = jh4.d;
        long otherValue2 = jh4.m;
        long otherValue3 = jh4.H;
        long otherValue4 = jh4.s;
        thirdMask = jh4.c;
        fourthMask = jh4.g;
        long otherValue5 = jh4.F;
        long otherValue6 = jh4.J;
        long otherValue7 = jh4.D;
        long otherValue8 = jh4.G;
        long otherValue9 = jh4.M;
        long otherValue10 = jh4.Q;
        long otherValue11 = jh4.K;
        long otherValue12 = jh4.N;
        long otherValue13 = jh4.B;
        long otherValue14 = jh4.T;
        long otherValue15 = jh4.X;
        long otherValue16 = jh4.R;
        long otherValue17 = jh4.U;
        long otherValue18 = jh4.A;
        long otherValue19 = jh4.y;
        long otherValue20 = jh4.I;
        fifthMask = jh4.h;
        long otherValue21 = jh4.P;
        long otherValue22 = jh4.o;
        long otherValue23 = jh4.k;
        long otherValue24 = jh4.l;
        long otherValue25 = jh4.n;
        long otherValue26 = jh4.i;
        long otherValue27 = jh4.p;
        long otherValue28 = jh4.W;
    }
}
