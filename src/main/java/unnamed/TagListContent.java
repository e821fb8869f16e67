/*
 * Draws a row of tag chips. Kind 0 emits one chip per string in items, showing its count from
 * lookup and marking it selected when uw2.F matches it against query. Kind 1 passes the same
 * fields on to MessageFilters.filterChipRow.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class TagListContent implements xb2 {
    public final int kind;
    public final List items;
    public final Map lookup;
    public final jb2 onSelect;
    public final String query;

    /**
     * i is ignored; this constructor always selects kind 1.
     */
    public TagListContent(List list, Map map, String str, jb2 onSelect, int i) {
        this.kind = 1;
        this.items = list;
        this.lookup = map;
        this.query = str;
        this.onSelect = onSelect;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        int i = this.kind;
        dt6 unit = dt6.a;
        List list = this.items;
        switch (i) {
            case 0:
                sc2 invoke = (sc2) obj;
                int intValue = (Integer) obj2;
                if (invoke.V(intValue & 1, (intValue & 3) != 2)) {
                    for (String str : (List<String>) list) {
                        Integer num = (Integer) this.lookup.get(str);
                        // A tag missing from lookup shows a count of 0.
                        int count = num != null ? num.intValue() : 0;
                        boolean z = uw2.F(str, this.query);
                        jb2 callback = this.onSelect;
                        boolean e = invoke.f(callback) | invoke.f(str);
                        Object handler = invoke.Q();
                        // The remembered click handler is rebuilt and stored when f reports a
                        // change in the callback or the tag, or when the slot holds vz0.a.
                        // Otherwise the stored handler is reused.
                        if (e || handler == vz0.a) {
                            handler = new TagClickHandler(1, callback, str);
                            invoke.n0(handler);
                        }
                        na6.b(z, (hb2) handler, null, false, ub0.F(-997696203, new TagChipLabel(str, count, 0, (byte) 0), invoke), null, 0L, 0L, invoke, 24576, 492);
                    }
                } else {
                    invoke.Y();
                }
                return unit;
            default:
                sc2 invoke2 = (sc2) obj;
                ((Integer) obj2).getClass();
                int flags = wn3.a0(1);
                MessageFilters.filterChipRow(list, this.lookup, this.query, this.onSelect, invoke2, flags);
                return unit;
        }
    }

    /**
     * Selects kind 0.
     */
    public TagListContent(List list, Map map, String str, jb2 onSelect) {
        this.kind = 0;
        this.items = list;
        this.lookup = map;
        this.query = str;
        this.onSelect = onSelect;
    }
}
