// Stand-in for kotlin.LazyThreadSafetyMode under the name LazyMode; CloseableUtils hands it on by name.
package unnamed;

public enum LazyMode {
    PUBLICATION
}
