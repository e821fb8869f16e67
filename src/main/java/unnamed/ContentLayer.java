package unnamed;

/** One layer of a layered screen: it lays out the content inside it. */
public interface ContentLayer {
    void render(LayeredContent content, ComposeRuntime composer);
}
