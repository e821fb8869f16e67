package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A list's section header; the view model creation extras of a store owner; the update icon. Also
 * Compose's Spacer and the Pause icon under this name, and a metric's tile and a section title; and
 * a composition context that keeps the movable contents' states released to it.
 */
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

    private static final VectorIcon PAUSE = VectorIcon.named("Filled.Pause");

    /** Spacer: an empty leaf. */
    public static void spacer(ComposeRuntime composer, UiModifier modifier) {
        composer.addLeaf(new UiNode("spacer"));
    }

    public static VectorIcon pauseIcon() {
        return PAUSE;
    }

    /** The program's own: a tile of a metric, its icon, value and label. */
    public static void statTile(String label, String value, UiModifier modifier, VectorIcon icon, long tint, ComposeRuntime composer,
            int changed, int defaults) {
        Layouts.open(composer, -1823705432, modifier);
        IconsKt.icon(icon, null, null, tint, composer, 0, 0);
        TextComposables.text(value, null, 0L, 0L, null, FontWeights.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 262142);
        TextComposables.text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        composer.endGroup(true);
    }

    /** The program's own: a banner with its message (an error's is marked so). */
    public static void statusBanner(String message, BannerKind kind, UiModifier modifier, ComposeRuntime composer, int changed, int defaults) {
        TextComposables.text(kind == BannerKind.ERROR ? "Error: " + message : message, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 262142);
    }

    /** The program's own: a section's title line. */
    public static void sectionTitle(String title, UiModifier modifier, Object trailing, ComposeRuntime composer, int changed, int defaults) {
        TextComposables.text(title, modifier, 0L, 0L, null, FontWeights.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 262142);
    }

    /** Compose's Spacer: a gap, which the screen's text does not show. */
    public static void render(ComposeRuntime composer, UiModifier modifier) {
    }

    /** A parsed expression's node, as this renderer gives its text. */
    public Object apply(Object node) {
        return ((ProcessRef) node).render(this);
    }

    /** Compose's requestRemeasure for a layout modifier node: nothing is measured here, so there is nothing to ask again. */
    public static void requestRemeasure(ModifierNode node) {
    }

    /** The movable contents' states released to this renderer as a composition context, by their reference. */
    private final java.util.Map<Size, Object> releasedContent = new java.util.HashMap<>();

    /** Compose's CompositionContext.movableContentStateReleased: the state is kept for the content's next insertion. */
    public void draw(Size reference, Object state, Paint2 applier) {
        releasedContent.put(reference, state);
    }
}
