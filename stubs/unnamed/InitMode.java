// Stand-in for kotlin.LazyThreadSafetyMode under the name InitMode; CloseableUtils hands it on by name.
package unnamed;

public enum InitMode {
    PUBLICATION
}
