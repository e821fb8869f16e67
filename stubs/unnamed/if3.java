// Stand-in for kotlin.LazyThreadSafetyMode under the name if3; CloseableUtils hands it on by name.
package unnamed;

public enum if3 {
    PUBLICATION
}
