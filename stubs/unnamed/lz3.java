// Stand-in for Compose's ModifierNodeElement under an obfuscated name: a creates its node, b updates one.
package unnamed;

public abstract class lz3 {
    public abstract fz3 a();

    public abstract void b(fz3 node);
}
