/*
 * A one-argument function object whose kind, fixed at construction, selects one of many unrelated
 * mappings in b. These include turning a notation enum into its English name, building string keys
 * for model objects from a prefix and an id or slug, halving a float, reading fields of item
 * records, posting work to a view's handler, and several constant results. Kinds 0 to 28 each have
 * their own case, and any other kind falls to the default, which returns unit. The h4 constructor
 * ignores its argument and always selects the notation mapping.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.brilevik.hermesdroid.data.model.Achievement;
import com.brilevik.hermesdroid.data.model.ConnectorAccount;
import com.brilevik.hermesdroid.data.model.ConnectorCatalogEntry;
import com.brilevik.hermesdroid.data.model.RecentUnlock;

public final class LabelMapper implements jb2 {
    public final int kind;

    /**
     * owner is neither stored nor read, so every instance built this way behaves the same.
     */
    public LabelMapper(h4 owner) {
        this.kind = 2;
    }

    @Override
    public final Object b(Object number) {
        int kind = this.kind;
        dt6 unit = dt6.a;
        switch (kind) {
            case 0: {
                gt4 state = (gt4) number;
                // Returns true unless state is non-null with a equal to 2, so a null state gives
                // true.
                return !(state != null && state.a == 2);
            }
            case 1: {
                jl5 receiver = (jl5) number;
                gz3 modifier = x3.a;
                return unit;
            }
            case 2: {
                q73 notation = (q73) number;
                notation.getClass();
                String label;
                // Maps ordinals 0 through 15 in order; for example, ordinal 4 gives circle and 13
                // gives madruwb. Any other ordinal calls qc1.a() and yields null if that call
                // returns.
                switch (notation.ordinal()) {
                    case 0:
                        label = "long division";
                        break;
                    case 1:
                        label = "actuarial";
                        break;
                    case 2:
                        label = "box";
                        break;
                    case 3:
                        label = "rounded box";
                        break;
                    case 4:
                        label = "circle";
                        break;
                    case 5:
                        label = "left line";
                        break;
                    case 6:
                        label = "right line";
                        break;
                    case 7:
                        label = "top line";
                        break;
                    case 8:
                        label = "bottom line";
                        break;
                    case 9:
                        label = "up diagonal strike";
                        break;
                    case 10:
                        label = "down diagonal strike";
                        break;
                    case 11:
                        label = "vertical strike";
                        break;
                    case 12:
                        label = "horizontal strike";
                        break;
                    case 13:
                        label = "madruwb";
                        break;
                    case 14:
                        label = "up diagonal arrow";
                        break;
                    case 15:
                        label = "phasor angle";
                        break;
                    default:
                        qc1.a();
                        label = null;
                        break;
                }
                return label;
            }
            case 3: {
                ConnectorCatalogEntry ref = (ConnectorCatalogEntry) number;
                ref.getClass();
                // getClass throws NullPointerException for a null entry before the key is formed
                // by passing the catalog- prefix and the slug to m22.m.
                return m22.m("catalog-", ref.getSlug());
            }
            case 4: {
                ConnectorAccount account = (ConnectorAccount) number;
                account.getClass();
                return m22.m("account-", account.getConnectionId());
            }
            case 5: {
                qx2 sensor = (qx2) number;
                sensor.getClass();
                return sensor.G();
            }
            case 6: {
                qx2 sensor2 = (qx2) number;
                sensor2.getClass();
                return sensor2.G();
            }
            case 7: {
                qx2 sensor3 = (qx2) number;
                sensor3.getClass();
                return sensor3.G();
            }
            case 8: {
                RecentUnlock unlock = (RecentUnlock) number;
                unlock.getClass();
                // Same pattern as cases 3 and 4, here with the recent_ prefix and the unlock's id.
                return m22.m("recent_", unlock.getId());
            }
            case 9: {
                Achievement achievementDefinition = (Achievement) number;
                achievementDefinition.getClass();
                return achievementDefinition.getId();
            }
            case 10: {
                ((qa1) number).getClass();
                return new c7();
            }
            case 11: {
                String text = (String) number;
                text.getClass();
                return text;
            }
            case 12: {
                sg4 pair = (sg4) number;
                pair.getClass();
                String value = (String) pair.n;
                // Only the n half of the pair is used; a pair whose n is null maps to the literal
                // all.
                return value == null ? "all" : value;
            }
            case 13:
                // Unboxes and halves, so 3.0 becomes 1.5. A null argument throws on unboxing.
                return (Float) number / 2.0F;
            case 14: {
                gt4 state = (gt4) number;
                return Boolean.TRUE;
            }
            case 15: {
                ((Integer) number).getClass();
                // Any Integer gives NaN, while a null argument throws from getClass.
                return Float.NaN;
            }
            case 16:
                return Boolean.TRUE;
            case 17: {
                hd item = (hd) number;
                item.getClass();
                // Cases 17, 18 and 19 read fields b, d and a of the same item.a record.
                return item.a.b;
            }
            case 18: {
                hd item = (hd) number;
                item.getClass();
                return item.a.d;
            }
            case 19: {
                hd item = (hd) number;
                item.getClass();
                return item.a.a;
            }
            case 20: {
                w72 element = (w72) number;
                Class type = je.U0;
                return Boolean.TRUE;
            }
            case 21:
                return tl3.A((bl5) number);
            case 22:
                return (io4) number;
            case 23: {
                tl4 scope = (tl4) number;
                n11 local = ze.a;
                scope.getClass();
                ya0.P(scope, local);
                // The result of the first ya0.P call with ze.a is discarded. The returned
                // Resources come from the Context that ya0.P yields for ze.b.
                return ((Context) ya0.P(scope, ze.b)).getResources();
            }
            case 24:
                return tl3.A((bl5) number);
            case 25: {
                jl5 receiver = (jl5) number;
                e03[] properties = hl5.a;
                receiver.a(gl5.y, unit);
                return unit;
            }
            case 26: {
                jl5 receiver = (jl5) number;
                e03[] properties = hl5.a;
                receiver.a(gl5.x, unit);
                return unit;
            }
            case 27: {
                fk view = (fk) number;
                Handler handler = view.getHandler();
                ak target = view.D;
                // Posts a yd wrapping the view's D field, with argument 4, to the view's handler.
                // It returns unit at once without waiting for the posted work to run.
                handler.post(new yd(target, 4));
                return unit;
            }
            case 28: {
                jl5 receiver = (jl5) number;
                LabelMapper mapper = fk.M;
                return unit;
            }
            // Reached for kind 29 and above or any negative kind. The argument is cast to View, so
            // a non-View argument throws ClassCastException.
            default: {
                View view = (View) number;
                return unit;
            }
        }
    }

    /**
     * Any int is accepted; values outside 0 to 28 give the default branch.
     */
    public LabelMapper(int kind) {
        this.kind = kind;
    }
}
