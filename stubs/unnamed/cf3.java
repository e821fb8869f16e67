// Stand-in for a Compose owner of an item content callback under its obfuscated name.
package unnamed;

public final class cf3 {
    public ve3 a;
}
