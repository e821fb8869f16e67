// Stand-in for Compose's ComposeView: holds a composition, re-runs it on the main looper when a
// state that it read is written, and shows the node tree it emitted as text.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class ComposeHostView extends View {
    private static final List<ComposeHostView> live = new ArrayList<>();
    private static ComposeHostView composing;

    public final LocalMap locals = new LocalMap();
    private final Set<StateHolder> reads = Collections.newSetFromMap(new WeakHashMap<>());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ComposeRuntime composer;
    private ComposableContent content;
    private UiNode tree = new UiNode("root");
    private boolean scheduled;

    public ComposeHostView(Context context) {
        super(context);
        locals.put(ActivityKeys.ACTIVITY, context);
    }

    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(ComposableContent content) {
        this.content = content;
        if (composer == null) {
            composer = new sc2(this);
        }
        if (!live.contains(this)) {
            live.add(this);
        }
        recompose();
    }

    /** Runs the content again now. */
    public void recompose() {
        scheduled = false;
        if (content == null) {
            return;
        }
        ComposeHostView outer = composing;
        composing = this;
        reads.clear();
        try {
            tree = composer.compose(content);
        } finally {
            composing = outer;
        }
    }

    /** Drops the composition and what its groups hold once the view leaves its window. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        live.remove(this);
        if (composer != null) {
            composer.dispose();
        }
        content = null;
    }

    static void noteRead(StateHolder state) {
        if (composing != null) {
            composing.reads.add(state);
        }
    }

    static void stateWritten(StateHolder state) {
        for (ComposeHostView host : new ArrayList<>(live)) {
            if (host.reads.contains(state) && !host.scheduled) {
                host.scheduled = true;
                host.handler.post(host::recompose);
            }
        }
    }

    /** The screen as text, one line a node. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        tree.render(out, 0);
        return out.toString();
    }

    /** Clicks the enabled node labelled with the text; false when there is none. */
    public boolean click(String label) {
        return click(label, 1);
    }

    /** Clicks the position-th node (from 1, depth first) labelled with the text, when it is enabled; false when there is none. */
    public boolean click(String label, int position) {
        List<UiNode> found = tree.findClickables(label);
        if (found.size() < position || !found.get(position - 1).enabled) {
            return false;
        }
        found.get(position - 1).onClick.invoke();
        return true;
    }

    /** Types a value into the editable node labelled with the text; false when there is none. */
    public boolean type(String label, String value) {
        return type(label, 1, value);
    }

    /** Types a value into the position-th editable node (from 1, depth first) labelled with the text; false when there is none. */
    public boolean type(String label, int position, String value) {
        List<UiNode> found = tree.findEditables(label);
        if (found.size() < position) {
            return false;
        }
        found.get(position - 1).onValueChange.invoke(value);
        return true;
    }
}
