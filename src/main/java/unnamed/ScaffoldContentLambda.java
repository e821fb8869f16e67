/*
 * n builds the box modifier from the stored width, a measure policy and the composite key hash,
 * then emits the node and fills it with the stored content through gy0.s. When V rejects the
 * changed flags, it calls Y instead.
 */
package unnamed;

// Emits a box layout node of the given width and a height of 56 around the content.
public final class ScaffoldContentLambda implements xb2 {

    public final float width;
    public final hx0 content;

    public ScaffoldContentLambda(float width, hx0 content) {
        this.width = width;
        this.content = content;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        sc2 $composer = (sc2) composerArg;
        int $changed = ((Number) changedArg).intValue();
        if ($composer.V($changed & 1, ($changed & 3) != 2)) {
            gz3 boxModifier = qv5.a(dz3.m, this.width, 56.0f);
            zq3 measurePolicy = d60.d(r80.t, false);
            int compositeKeyHash = u80.F($composer);
            tl4 localMap = $composer.l();
            gz3 materializedModifier = t90.u0($composer, boxModifier);
            $composer.h0();
            // When S is set, k receives kc3.e0; otherwise q0 is called. Both paths then run the
            // same setter calls.
            if ($composer.S) {
                $composer.k(kc3.e0);
            } else {
                $composer.q0();
            }
            sn3.D(r80.Y, $composer, measurePolicy);
            sn3.D(r80.X, $composer, localMap);
            xy0 setCompositeKeyHash = r80.Z;
            // The key hash setter runs only when S is set or when uw2.F finds Q different from the
            // hash.
            if ($composer.S || !uw2.F($composer.Q(), compositeKeyHash)) {
                m22.r(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
            }
            sn3.D(r80.W, $composer, materializedModifier);
            gy0.s(0, this.content, $composer, true);
        } else {
            $composer.Y();
        }
        return dt6.a;
    }
}
