// Stand-in for Compose's IntrinsicSize under a renamed name.
package unnamed;

public enum IntrinsicSize {
    Min,
    Max
}
