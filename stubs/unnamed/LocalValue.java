// Stand-in for Compose's ProvidableCompositionLocal under a renamed name: a local with no default.
package unnamed;

public final class LocalValue {
}
