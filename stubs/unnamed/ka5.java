// Stand-in for kotlin's Result under an obfuscated name: a is exceptionOrNull (the exception of a
// failure, ja5, else null).
package unnamed;

public final class ka5 {
    private ka5() {
    }

    public static Throwable a(Object result) {
        return result instanceof ja5 ? ((ja5) result).exception : null;
    }
}
