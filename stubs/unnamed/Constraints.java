// Stand-in for Compose's RememberManager under a renamed name, as a change-list operation is handed
// it: what is remembered and forgotten as groups are written (no member is called).
package unnamed;

public interface Constraints {
}
