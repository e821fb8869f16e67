/*
 * Draws the node's content and then paints a rectangle over it in an animated color. The animator
 * starts from the color saved in the shared animation-state holder, if one is saved. While that
 * holder is tracking, the color that gets drawn is written back to it, so the next frame starts
 * from that color.
 */
package unnamed;

public final class AnimatedPositionNode extends BaseNode implements DrawModifierNode {
    public EndTransformHolder endTransform;
    public ColorAnimator positionAnimatable;
    public AnimationStateHolder animationState;
    public StartTransformHolder startTransform;

    @Override
    public final void draw(ContentDrawScope drawContext) {
        // Content is drawn first so that the rectangle is painted on top of it.
        drawContext.drawContent();
        
        ColorAnimator animatable = this.positionAnimatable;
        PositionValueProvider initialValueProvider = new PositionValueProvider(this, 0);
        AnimationStateHolder holder = this.animationState;
        AnimatedValue initialValue = null;
        
        // The animation is seeded only when a color was saved earlier; otherwise animate receives
        // null as its initial value.
        if (holder.hasSavedColor()) {
            long value = holder.savedColor;
            initialValue = new AnimatedValue(value);
        }
        
        AnimationResult animationResult = animatable.animate(
            initialValueProvider,
            initialValue,
            null,
            new PositionValueProvider(this, 1)
        );
        
        holder = this.animationState;
        long currentValue = ((AnimatedValue) animationResult.getValue()).value;
        Notifier notifier = holder.colorSource;
        
        // While the holder is tracking and the notifier's active state is true, the notifier's
        // target color replaces the animated value.
        long finalValue = (holder.isTracking() && (Boolean)((ValueHolder) notifier.activeState).getValue())
            ? ((AnimatedValue)((ValueHolder) notifier.targetState).getValue()).value
            : currentValue;
            
        if (holder.isTracking()) {
            holder.savedColor = finalValue;
        }
        
        // A color with zero alpha would paint nothing visible, so the rectangle call is skipped.
        if (AnimatedValue.alpha(finalValue) == 0.0f) {
            return;
        }
        
        TransformValue startValue = this.startTransform.value;
        
        TransformValue endValue = this.endTransform.value;

        DrawScopeDefaults.drawRect(
            drawContext,
            finalValue,
            0L,
            0L,
            0.0f,
            null, 
            126
        );
    }
}
