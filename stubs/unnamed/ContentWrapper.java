// Stand-in for Compose's MovableContent under the name ContentWrapper: content run with a parameter.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ContentWrapper {
    public final Function3 content;

    public ContentWrapper(Function3 content) {
        this.content = content;
    }
}
