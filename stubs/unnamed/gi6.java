// Stand-in for a time value under an obfuscated name: milliseconds.
package unnamed;

public final class gi6 {
    public final long millis;

    public gi6(long millis) {
        this.millis = millis;
    }
}
