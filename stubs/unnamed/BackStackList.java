// Stand-in for androidx.navigation3's NavBackStack under another name; n44 holds the members.
package unnamed;

public abstract class BackStackList extends BackStack {
}
