package unnamed;

/**
 * The receiver of the keyManager reference that CachingSslSocketFactory calls for each certificate
 * origin (ChatActionLambda's variant 15 builds that origin's client-certificate key manager).
 */
public final class KeyManagerHolder {
    public static final KeyManagerHolder INSTANCE = new KeyManagerHolder();

    private KeyManagerHolder() {
    }
}
