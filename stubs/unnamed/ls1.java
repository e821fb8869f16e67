// Stand-in for Compose's DrawScope under an obfuscated name; nothing is drawn here. Its draw
// context is read as getMessageFlow (StateUpdater).
package unnamed;

public class ls1 {
    private final ep4 drawContext = new ep4();

    public ep4 getMessageFlow() {
        return drawContext;
    }
}
