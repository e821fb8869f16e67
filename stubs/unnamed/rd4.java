// Stand-in for coil's request Options under an obfuscated name: b the requested size, c the scale,
// d the precision, and the extras read through their keys (ga0.J).
package unnamed;

import java.util.Map;

public final class rd4 {
    public final jv5 b;
    public final ff5 c;
    public final eu4 d;
    public final Map<hh1, Object> extras;

    public rd4(jv5 size, ff5 scale, eu4 precision, Map<hh1, Object> extras) {
        this.b = size;
        this.c = scale;
        this.d = precision;
        this.extras = extras;
    }
}
