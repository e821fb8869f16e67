// Stand-in for a library Runnable lambda under an obfuscated name: runs its target's work.
package unnamed;

public final class yd implements Runnable {
    private final ak target;

    public yd(ak target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        target.run();
    }
}
