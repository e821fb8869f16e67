// Stand-in for Compose's empty Modifier.
package unnamed;

public final class ModifierRoot {
    public static final UiModifier EMPTY = dz3.m;
}
