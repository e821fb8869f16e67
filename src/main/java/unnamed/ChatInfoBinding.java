/*
 * Supplies a SessionHost with a fixed size, a header map and a text override callback. release
 * passes a placement to releaseCallback. It uses the lookahead placement of the measured node's
 * outer layer when the host scope is looking ahead and that layer has one, and otherwise the
 * layer's ordinary placement.
 */
package unnamed;

import java.util.Map;

public final class ChatInfoBinding implements SessionHost {
    public final int height;
    public final int width;
    public final Map headers;
    public final Callback textOverride;
    public final HostScope hostScope;
    public final NodeMeasurer measurer;
    public final Callback releaseCallback;

    public ChatInfoBinding(int i, int i2, Map map, Callback callback, HostScope hostScope, NodeMeasurer nodeMeasurer, Callback callback2) {
        // The first int argument becomes the height and the second the width, which is the reverse
        // of the getter order.
        this.height = i;
        this.width = i2;
        this.headers = map;
        this.textOverride = callback;
        this.hostScope = hostScope;
        this.measurer = nodeMeasurer;
        this.releaseCallback = callback2;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final Map getHeaders() {
        return this.headers;
    }

    @Override
    public final void release() {
        TreeNode treeNode = this.measurer.layoutNode;
        boolean lookingAhead = this.hostScope.isLookingAhead();
        Callback callback = this.releaseCallback;
        // When the scope is looking ahead but the outer layer has no lookahead layer, control
        // falls through to the ordinary placement below.
        if (lookingAhead) {
            LookaheadLayer lookahead = ((NodeLayer) treeNode.chain.outer).lookahead;
            if (lookahead != null) {
                callback.invoke(lookahead.placement);
                return;
            }
        }
        callback.invoke(((NodeLayer) treeNode.chain.outer).placement);
    }

    @Override
    public final Callback getTextOverride() {
        return this.textOverride;
    }
}
