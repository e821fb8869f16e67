// Stand-in for kotlin.LazyThreadSafetyMode under the name LazyThreadSafetyMode; CloseableUtils hands it on by name.
package unnamed;

public enum LazyThreadSafetyMode {
    PUBLICATION
}
