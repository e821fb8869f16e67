/*
 * Carries out three actions on a TextLayoutNode, chosen by kind: adding a copy of the current text
 * layout whose style color is replaced by ColorValues.NONE, setting substituted text, and
 * switching whether that substitution is shown. The last two share the node's substitutionState,
 * which the second creates on first use, and both finish by requesting remeasure, semantics and
 * redraw.
 */
package unnamed;

import java.util.List;

public final class ViewStateUpdater implements Action {

    public final TextLayoutNode viewModel;

    /**
     * 0 and 1 select their branches; any other value is the show-substitution toggle.
     */
    public final int kind;

    public ViewStateUpdater(TextLayoutNode node, int i) {
        this.kind = i;
        this.viewModel = node;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                // When no layout is cached, nothing is added and false is returned; otherwise the
                // one added result keeps the text, placeholders, constraints, paragraph and size
                // of the cached layout and changes only the style.
                TextLayoutResult layoutResult = this.viewModel.layoutCache().layoutResult;
                TextLayoutResult substituted;
                if (layoutResult != null) {
                    TextLayoutInput input = layoutResult.layoutInput;
                    // The style is the node's current style passed through
                    // TextStyles.copyWithColor with ColorValues.NONE, not the style held in the
                    // cached input.
                    TextLayoutInput substitutedInput = new TextLayoutInput(input.text,
                            TextStyles.copyWithColor(this.viewModel.style, ColorValues.NONE, 0L, null, null, null, 0L, 0, 0L, 16777214),
                            input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density,
                            input.layoutDirection, input.fontResolver, input.constraints);
                    long size = layoutResult.size;
                    substituted = new TextLayoutResult(substitutedInput, layoutResult.multiParagraph, size);
                    list.add(substituted);
                } else {
                    substituted = null;
                }
                return Boolean.valueOf(substituted != null);
            case 1:
                SessionRecord sessionRecord = (SessionRecord) obj;
                MeasureState measureState = this.viewModel.substitutionState;
                Priority priority = Priority.DEFAULT;
                if (measureState != null) {
                    // An existing state changes only when the text differs; its measurement, if
                    // any, is then updated with the node's current style and text settings.
                    if (!Objects2.areEqual(sessionRecord, measureState.text)) {
                        measureState.text = sessionRecord;
                        Measurement measurement = measureState.measurement;
                        if (measurement != null) {
                            measurement.update(sessionRecord, this.viewModel.style, this.viewModel.fontResolver, this.viewModel.overflow, this.viewModel.softWrap, this.viewModel.maxLines, this.viewModel.minLines, priority);
                        }
                    }
                } else {
                    // On first use the state keeps the node's original text beside the
                    // substitution, and its new Measurement takes its density from the layout
                    // cache.
                    measureState = new MeasureState(this.viewModel.text, sessionRecord);
                    TextLayoutNode node = this.viewModel;
                    Measurement measurement2 = new Measurement(sessionRecord, node.style, node.fontResolver, node.overflow, node.softWrap, node.maxLines, node.minLines, priority);
                    measurement2.setDensity(node.layoutCache().density);
                    measureState.measurement = measurement2;
                    node.substitutionState = measureState;
                }
                // These requests run even when the text was unchanged, and this branch always
                // returns true.
                Renderer.requestRemeasure(this.viewModel);
                MessageTypes.requestSemantics(this.viewModel);
                Invalidator.requestRedraw(this.viewModel);
                return Boolean.TRUE;
            default:
                // Unboxing throws NullPointerException on a null argument.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MeasureState measureState2 = this.viewModel.substitutionState;
                // Without a substitution state there is nothing to toggle, so no invalidation is
                // requested and false is returned.
                if (measureState2 == null) {
                    return Boolean.FALSE;
                }
                Action action = this.viewModel.onSubstitutionToggle;
                if (action != null) {
                    // The callback receives the state before the flag changes, so it still sees
                    // the old showingSubstitution value.
                    action.invoke(measureState2);
                }
                // The state is read again after the callback, so the flag goes to whatever state
                // the node holds at that point and is skipped if it is now null.
                MeasureState measureState3 = this.viewModel.substitutionState;
                if (measureState3 != null) {
                    measureState3.showingSubstitution = booleanValue;
                }
                Renderer.requestRemeasure(this.viewModel);
                MessageTypes.requestSemantics(this.viewModel);
                Invalidator.requestRedraw(this.viewModel);
                return Boolean.TRUE;
        }
    }
}
