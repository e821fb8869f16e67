// Stand-in for okhttp's Platform under an obfuscated name: a is the platform the app runs on (Android, c81).
package unnamed;

public class dn4 {
    public static final dn4 a = new c81();
}
