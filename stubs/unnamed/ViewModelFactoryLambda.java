// Stand-in for lifecycle-viewmodel's initializer lambda under a renamed name (gy0.f runs its initializer).
package unnamed;

public final class ViewModelFactoryLambda {
    public final int kind;

    public ViewModelFactoryLambda(int kind) {
        this.kind = kind;
    }
}
