// Stand-in for kotlin's list (a copy of the given elements) under an obfuscated name.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class bi3 extends ArrayList<Object> {
    public bi3(Collection<?> items) {
        super(items);
    }
}
