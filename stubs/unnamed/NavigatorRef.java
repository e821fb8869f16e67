// Stand-in for androidx.navigation3's NavBackStack under another name; n44 holds the members.
package unnamed;

import java.util.AbstractList;

public abstract class NavigatorRef extends AbstractList<Object> {
}
