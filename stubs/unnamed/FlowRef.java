// Stand-in for a laid-out text segment under a renamed name: its draw block, its style and its width.
package unnamed;

public final class FlowRef {
    public final yb2 content;
    public final Object style;
    public final float width;

    public FlowRef(yb2 content, Object style, float width) {
        this.content = content;
        this.style = style;
        this.width = width;
    }
}
