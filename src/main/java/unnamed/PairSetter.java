/*
 * Wraps a two-argument callback with two state holders and, when a() runs, passes both current
 * string values to onSubmit.n. Variant 0 sends the first value as read and the second after h56.k1
 * and toString. Any other variant applies that transform to the first value instead and sends the
 * second as read, and it does so only after the h56.L0 checks. Both paths return dt6.a.
 */
package unnamed;

public final class PairSetter implements hb2 {
    public final int $r8$classId;
    public final xb2 onSubmit;
    public final y24 firstState;
    public final y24 secondState;

    public PairSetter(final xb2 onSubmit, final y24 firstState, final y24 secondState, final int $r8$classId) {
        super();
        this.$r8$classId = $r8$classId;
        this.onSubmit = onSubmit;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object a() {
        final int $r8$classId = this.$r8$classId;
        final dt6 a = dt6.a;
        final m36 second = this.secondState;
        final m36 first = this.firstState;
        final xb2 onSubmit = this.onSubmit;
        if ($r8$classId != 0) {
            // Submits only when both fields hold non-blank text.
            if (!h56.L0((String) first.getValue())) {
                if (!h56.L0((String) second.getValue())) {
                    onSubmit.n(h56.k1((String) first.getValue()).toString(), (String) second.getValue());
                    return a;
                }
            }
        }
        else {
            // Variant 0 submits without the h56.L0 checks, so it fires whatever the two values
            // hold.
            onSubmit.n((String) first.getValue(), h56.k1((String) second.getValue()).toString());
        }
        return a;
    }
}
