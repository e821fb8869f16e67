// Stand-in for Compose's Dialog properties under a renamed name: whether a tap outside dismisses it.
package unnamed;

public class DialogHost {
    public boolean dismissOnClickOutside = true;
}
