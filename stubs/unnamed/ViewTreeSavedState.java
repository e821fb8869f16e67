// Stand-in for androidx's ViewTree owner lookup: the nearest view up the tree tagged with the owner.
package unnamed;

import android.view.View;

import com.brilevik.hermesdroid.R;

public final class ViewTreeSavedState {
    public static Object findOwner(View view) {
        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            Object owner = ((View) current).getTag(R.id.view_tree_saved_state_registry_owner);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }
}
