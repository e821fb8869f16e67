// Stand-in for a Compose holder whose first value is the host view; media3's FormatHolder too,
// whose second value is the format read.
package unnamed;

public class ResourceHolder {
    public Object first;
    public Object second;

    public ResourceHolder() {
    }

    /** The merged holder class's kind and flag, which this form ignores. */
    public ResourceHolder(int kind, boolean flag) {
    }
}
