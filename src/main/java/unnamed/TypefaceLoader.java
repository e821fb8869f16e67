/*
 * View model created with two separate StateHolder instances, typefaceCache and resourceCache; it
 * passes 0 to the BaseViewModel constructor.
 */
package unnamed;

public final class TypefaceLoader extends BaseViewModel {
    public final StateHolder typefaceCache = new StateHolder();
    public final StateHolder resourceCache = new StateHolder();

    public TypefaceLoader() {
        super(0);
    }
}
