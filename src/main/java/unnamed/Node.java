package unnamed;

/** The toolset detail route's content. */
public abstract class Node {
    /** As a persistent map's node (EmptyNode, Entry): the value under a key, or null. */
    public abstract Object find(Key2 key);

    /** The map with the value added under the key. */
    public abstract Node insert(Key2 key, Object value);

    /** The toolset's name and label, the way back, and its env vars and providers. */
    public static void toolsetDetail(String name, String label, ValueSupplier2 onBack, UiModifier modifier, ComposeRuntime composer,
            int changed) {
        ToolsetsContent.Detail(name, label, onBack, composer);
    }

    /**
     * The app's card: its title (a tap on it runs onClick, where given), its headline slot, its
     * description, then its trailing and bottom slots.
     */
    public static void card(String title, gz3 modifier, String description, Object headline, Object icon, hb2 onClick, Object trailing,
            Object bottom, sc2 composer, int changed, int defaults) {
        composer.e0(-14);
        if (onClick != null) {
            AutomationScreens.button(title, onClick, composer);
        } else {
            AppRoot.Text(title, composer);
        }
        ComposeGroups.content(headline, composer);
        if (description != null) {
            AppRoot.Text(description, composer);
        }
        ComposeGroups.content(icon, composer);
        ComposeGroups.content(trailing, composer);
        ComposeGroups.content(bottom, composer);
        composer.q(false);
    }

    /** An MCP server's tools in words, with their schemas' estimated tokens when known: "3 tools, ~120 tokens". */
    public static String formatToolSummary(Integer count, Integer estimatedTokens) {
        String tools = count + (count == 1 ? " tool" : " tools");
        return estimatedTokens != null ? tools + ", ~" + estimatedTokens + " tokens" : tools;
    }

    /** kotlin's coerceIn for a float and an int, and Compose's TextRange packing (start in the high half). */
    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long packRange(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}
