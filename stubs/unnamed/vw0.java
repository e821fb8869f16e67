// Stand-in for a Runnable lambda class under an obfuscated name: kind 1 hands an AssetFileLoader's
// result to its callback.
package unnamed;

public final class vw0 implements Runnable {
    private final Object owner;
    private final int code;
    private final Object data;

    public vw0(Object owner, int code, Object data, int kind) {
        this.owner = owner;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        ((AssetFileLoader) owner).callback.b(code, data);
    }
}
