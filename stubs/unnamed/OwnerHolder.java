// Stand-in for okhttp's RealCall under a renamed name (okhttp runs its own calls): what a
// WeakOwnerReference refers to.
package unnamed;

public class OwnerHolder {
}
