package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** A list's section header; the view model creation extras of a store owner; the update icon. */
public final class Renderer {
    public static void sectionHeader(String title, UiModifier modifier, Object action, ComposeRuntime composer, int changed, int defaults) {
        Texts.Text(title, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
    }

    /** An owner here has no default extras. */
    public static CreationExtras creationExtras(StoreOwner owner) {
        return CreationExtras.Empty.INSTANCE;
    }

    private static VectorIcon update;

    public static VectorIcon updateIcon() {
        if (update == null) {
            update = DiagnosticIcons.square("Filled.Update");
        }
        return update;
    }
}
