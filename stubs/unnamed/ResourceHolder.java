// Stand-in for a Compose holder whose first value is the host view.
package unnamed;

public class ResourceHolder {
    public Object first;
    public Object second;
}
