/*
 * Emits two nested layout nodes through the sc2 composer: an outer one built from boxPolicy whose
 * content is n, and an inner one, measured by a policy built from p, q, r, a holder and a bh5
 * object, whose children are o followed by a content item built from s and the holder.
 * Intermediate values live in composer slots: each is read with Q, compared with the vz0.a
 * sentinel, and rebuilt and stored with n0 when the sentinel comes back or its guarded inputs
 * report a change. Both nodes go through the same h0, k-or-q0, four-setter, children sequence, and
 * the two q(true) calls at the end pair with the two h0 calls.
 */
package unnamed;

import java.util.List;

public final class ya6 implements xb2 {
    public final pg5 m;
    public final xb2 n;
    public final hx0 o;
    public final float p;
    public final float q;
    public final int r;
    public final yb2 s;

    public ya6(pg5 m, xb2 n, hx0 o, float p, float q, int r, yb2 s) {
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        sc2 composer = (sc2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Integer zero = 0;
        // V receives the low bit of changed and whether its two low bits differ from 2: for
        // changed = 2 that second argument is false, and for 0, 1 or 3 it is true. When V returns
        // false nothing is emitted and only Y runs.
        if (composer.V(changed & 1, (changed & 3) != 2)) {
            Object scopeValue = composer.Q();
            zh empty = vz0.a;
            if (scopeValue == empty) {
                scopeValue = dp.q(composer);
                composer.n0(scopeValue);
            }
            ca1 scope = (ca1) scopeValue;
            yz3 token = yz3.DefaultSpatial;
            f26 firstSpec = wn3.b0(token, composer);
            f26 secondSpec = wn3.b0(token, composer);
            pg5 state = this.m;
            // The non-short-circuit | makes both f checks run on every pass; with || the scope
            // check would be skipped whenever state reported a change.
            boolean stateChanged = composer.f(state) | composer.f(scope);
            Object dragValue = composer.Q();
            if (stateChanged || dragValue == empty) {
                dragValue = new bh5(state, scope, firstSpec);
                composer.n0(dragValue);
            }
            bh5 drag = (bh5) dragValue;
            // The holder has no change guard, so it is built from secondSpec only while the slot
            // still holds the sentinel, and later secondSpec values are not passed to it.
            Object holderValue = composer.Q();
            if (holderValue == empty) {
                holderValue = new xa6(secondSpec);
                composer.n0(holderValue);
            }
            xa6 holder = (xa6) holderValue;
            zq3 boxPolicy = d60.d(r80.v, false);
            int hash = u80.F(composer);
            tl4 locals = composer.l();
            dz3 modifierCompanion = dz3.m;
            gz3 boxModifier = t90.u0(composer, modifierCompanion);
            pz0.d.getClass();
            composer.h0();
            boolean inserting = composer.S;
            k33 constructor = kc3.e0;
            // composer.S chooses between k with the kc3.e0 constructor and q0; the inner node
            // repeats the same test.
            if (inserting) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            xy0 setPolicy = r80.Y;
            sn3.D(setPolicy, composer, boxPolicy);
            xy0 setLocals = r80.X;
            sn3.D(setLocals, composer, locals);
            xy0 setHash = r80.Z;
            // The hash setter runs only when S is set or the slot value differs from hash
            // according to uw2.F, so an unchanged hash skips m22.r.
            if (composer.S || !uw2.F(composer.Q(), hash)) {
                m22.r(hash, composer, hash, setHash);
            }
            xy0 setModifier = r80.W;
            sn3.D(setModifier, composer, boxModifier);
            // n is emitted as the outer node's content, with 0 as its changed argument, before any
            // input of the inner node is built.
            n.n(composer, zero);
            hx0 itemContent = ub0.F(509386037, new s9(8, s, holder), composer);
            // Child order is o first, then itemContent; u80.B later combines them into the single
            // lambda that fills the inner node.
            List contents = x80.X(new xb2[]{this.o, itemContent});
            gz3 layoutModifier = t90.T(yk5.a(b57.H(qv5.v(qv5.f(modifierCompanion, 1.0F), r80.s), state, true, false), false, new we5(26)));
            boolean floatsChanged = composer.c(this.p) | composer.c(this.q);
            // Every input of wa6 is checked (the two floats through c, r through d, drag through
            // h), all joined with |, so a new drag object also forces a new policy.
            boolean policyInputsChanged = floatsChanged | composer.d(this.r) | composer.h(drag);
            Object policyValue = composer.Q();
            if (policyInputsChanged || policyValue == empty) {
                policyValue = new wa6(this.p, this.q, holder, this.r, drag);
                composer.n0(policyValue);
            }
            z04 contentPolicy = (z04) policyValue;
            hx0 combined = u80.B(contents);
            boolean contentPolicyChanged = composer.f(contentPolicy);
            Object measureValue = composer.Q();
            // a14 is rebuilt only when contentPolicy differs according to f or the slot is empty,
            // so unchanged p, q, r and drag keep the same measure policy.
            if (contentPolicyChanged || measureValue == empty) {
                measureValue = new a14(contentPolicy);
                composer.n0(measureValue);
            }
            zq3 measurePolicy = (zq3) measureValue;
            int innerHash = u80.F(composer);
            tl4 innerLocals = composer.l();
            gz3 innerModifier = t90.u0(composer, layoutModifier);
            composer.h0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.q0();
            }
            sn3.D(setPolicy, composer, measurePolicy);
            sn3.D(setLocals, composer, innerLocals);
            if (composer.S || !uw2.F(composer.Q(), innerHash)) {
                m22.r(innerHash, composer, innerHash, setHash);
            }
            sn3.D(setModifier, composer, innerModifier);
            combined.n(composer, zero);
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        return dt6.a;
    }
}
