// Stand-in for Compose's managed retained-values store: entered into one composition at a time.
package unnamed;

public final class ManagedValuesStore {
    public boolean attachedExternally;
    public boolean entered;
    public boolean installed;

    public void install() {
        installed = true;
    }
}
