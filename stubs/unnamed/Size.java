// Stand-in for Compose's MovableContentStateReference under a renamed name: the identity of a
// movable content's group, by which its released state is kept.
package unnamed;

public final class Size {
}
