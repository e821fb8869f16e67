/*
 * Runs one of thirty small callbacks, chosen by the integer kind fixed at construction, with
 * target holding the single captured value that the chosen branch casts to the type it expects.
 * Most branches are UI content bodies: they take a layout scope, a composer and a boxed flags int,
 * ask the composer whether to run, and then either emit layout nodes, icons and text or skip to
 * the end of their group. The other branches do not draw: kind 7 measures one child against a
 * height taken from a scrollbar state, 9 forwards a throwable, 11 picks a client certificate alias
 * under a registry lock, 12 applies a text selection and reports whether it took effect, and 15
 * forwards a timestamp. Target and the three arguments are cast without checks, so the kind given
 * to the constructor must agree with both the target's type and the argument shapes the caller
 * passes, or invoke throws ClassCastException.
 */
package unnamed;

import com.brilevik.hermesdroid.R;
import com.brilevik.hermesdroid.data.model.AnalyticsSkillEntry;
import com.brilevik.hermesdroid.data.model.AnalyticsToolUsage;
import com.brilevik.hermesdroid.data.model.BusySendMode;
import com.brilevik.hermesdroid.data.model.CuratorResponse;
import com.brilevik.hermesdroid.data.model.DiskStats;
import com.brilevik.hermesdroid.data.model.KanbanColumn;
import com.brilevik.hermesdroid.data.model.KanbanProfile;
import com.brilevik.hermesdroid.data.model.KanbanTaskFull;
import com.brilevik.hermesdroid.data.model.LocalModelsHardware;
import com.brilevik.hermesdroid.data.model.LocalModelsStatus;
import com.brilevik.hermesdroid.data.model.MemoryStats;
import com.brilevik.hermesdroid.data.model.RecentUnlock;
import com.brilevik.hermesdroid.data.model.SkillHubSource;
import com.brilevik.hermesdroid.data.model.SubscriptionCurrent;
import com.brilevik.hermesdroid.data.model.SystemStatsResponse;

import java.net.Socket;
import java.security.Principal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Several composable bodies and small callbacks merged into one class; {@code kind} selects
 * which body runs and {@code target} holds the captured value.
 */
public final class ComposeLambda implements ThreeArgFunction {
    /**
     * Chooses the branch in invoke: values 0 to 28 each have their own case, and any other value
     * falls to the default branch that runs movable content.
     */
    public final int kind;
    /**
     * Captured value for the selected branch; its expected runtime type depends on kind, for
     * example RecentUnlock for 0, ScrollbarState for 7, ClientCertContext for 11 and
     * TextFieldController for 12.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second and stores both unchecked, so a mismatched pair
     * only fails later, when invoke casts target.
     */
    public ComposeLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Argument meaning depends on kind: composable bodies get a scope, the composer and boxed
     * Integer flags; kind 7 gets a measure scope, a measurable and constraints; kind 11 gets key
     * types, issuers and a socket; kind 12 gets start, end and a Boolean.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            // Recent unlock card row: icon, name, tier and unlock time.
            case 0: {
                // The card content receives a column scope it never uses beyond the null check
                // below; all data comes from the captured unlock record.
                RecentUnlock item = (RecentUnlock) target;
                CardColumnScope scope = (CardColumnScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                // Calling getClass() only throws NullPointerException when the scope is null and
                // has no other effect, so a null scope fails here before anything is emitted.
                scope.getClass();
                // The low flag bit and whether the masked flags differ from 16 go to
                // shouldExecute; when it returns false the else branch skips to the group end, so
                // the nodes emitted by the last run stay in place unchanged.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Padding is applied after fillMaxWidth, so the 12 of padding on every side
                    // sits inside the full-width row rather than widening it.
                    UiModifier rowModifier = Paddings.paddingAll(Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 12.0F);
                    VerticalAlign centerVertically = UiDefaults.centerVertically;
                    // Row children are spaced 12 apart and centred vertically; the policy is
                    // obtained through the composer so it can be reused while its inputs stay the
                    // same.
                    RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new ErrorReporter(8)),
                            centerVertically, composer, 54);
                    // The compound key hash and the local scope are read before the node starts,
                    // so they describe this position in the composition and are then written onto
                    // the node.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocalScope();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                    UiNodeFactory.COMPANION.getClass();
                    NodeFactory layoutNode = NodeConstructors.layoutNode;
                    // Each startLayoutNode here must be matched by a later endGroup(true): this
                    // row is closed at the final endGroup(true) of the branch, after the inner
                    // column has been closed.
                    composer.startLayoutNode();
                    // While inserting, a fresh node is built from the layout factory; on
                    // recomposition the existing node at this slot is reused, and the setters
                    // below then refresh its properties.
                    if (composer.inserting) {
                        composer.createNode(layoutNode);
                    } else {
                        composer.useNode();
                    }
                    // Node properties are written in a fixed order: measure policy, local values,
                    // key hash, then the materialized modifier; the column below repeats the same
                    // order.
                    NodeSetter setMeasurePolicy = UiDefaults.setMeasurePolicy;
                    NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    NodeSetter setLocals = UiDefaults.setLocals;
                    NodeUpdater.set(setLocals, composer, locals);
                    NodeSetter setKeyHash = UiDefaults.setKeyHash;
                    NodeUpdater.set(setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.applyKeyHash(composer);
                    NodeSetter setModifier = UiDefaults.setModifier;
                    NodeUpdater.set(setModifier, composer, materialized);
                    // The icon field is mapped to a display string by resolveIcon and drawn in the
                    // headlineSmall style, as the first row child before the weighted column.
                    String icon = Arrangements.resolveIcon(item.getIcon());
                    ContextKey key = TypographyKeys.LocalTypography;
                    TextComposables.text(icon, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            ((TypeScale) composer.consume(key)).headlineSmall, composer, 0, 0, 131070);
                    // A weight of 1 with fill makes the column take whatever width is left after
                    // the icon and the trailing timestamp are measured.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, UiDefaults.alignStart, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues columnLocals = composer.currentLocalScope();
                    UiModifier columnModifier = ModifierMaterializer.materialize(composer, weight);
                    composer.startLayoutNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocals, composer, columnLocals);
                    NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, columnModifier);
                    String name = item.getName();
                    // The name is drawn in titleSmall with a medium weight; the style is read from
                    // the typography local each time the body runs, so theme changes take effect.
                    TextStyleSpec nameStyle = ((TypeScale) composer.consume(key)).titleSmall;
                    TextComposables.text(name, null, 0L, 0L, null, FontWeights.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null,
                            nameStyle, composer, 1572864, 0, 131006);
                    String tier = item.getTier();
                    // Both branches open a replace group with a distinct key, the null case
                    // leaving it empty, so the composer can tell which shape was emitted last time
                    // and swap slots correctly when the tier appears or disappears.
                    if (tier == null) {
                        composer.startReplaceGroup(978813547);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(978813548);
                        TextStyleSpec tierStyle = ((TypeScale) composer.consume(key)).labelSmall;
                        TextComposables.text(tier, null, ((ThemeColors) composer.consume(ColorKeys.LocalColors)).primaryText, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, tierStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    }
                    // Closes the inner column node; the timestamp that follows becomes the row's
                    // third child, to the right of the weighted column.
                    composer.endGroup(true);
                    Number unlockedAt = item.getUnlockedAt();
                    if (unlockedAt == null) {
                        composer.startReplaceGroup(1585741503);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1585741504);
                        // The value is in seconds and Date expects milliseconds, so it is
                        // multiplied by 1000; for example 1,700,000,000 seconds becomes
                        // 1,700,000,000,000 ms.
                        long seconds = unlockedAt.longValue();
                        // The pattern gives an abbreviated month, the day and 24-hour time; month
                        // names follow the device default locale and the Date is shown in the
                        // formatter's default time zone.
                        String time = new SimpleDateFormat("MMM d, HH:mm", Locale.getDefault())
                                .format(new Date(seconds * 1000L));
                        time.getClass();
                        TextStyleSpec timeStyle = ((TypeScale) composer.consume(key)).labelSmall;
                        TextComposables.text(time, null, ((ThemeColors) composer.consume(ColorKeys.LocalColors)).secondaryText, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, timeStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    }
                    // Closes the outer row node opened at the top of this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // MCP server submit button label.
            case 1: {
                SurfaceState state = (SurfaceState) target;
                RowContentScope scope = (RowContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                // Same run-or-skip gate as every content branch; the label only changes when the
                // state's isAdding flag changes and the body reruns.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    int groupKey;
                    int labelRes;
                    // The group key and string resource are chosen together, so the adding label
                    // and the submit label are looked up in separately keyed groups.
                    if (state.isAdding) {
                        groupKey = 1199038192;
                        labelRes = R.string.mcp_servers_action_adding;
                    } else {
                        groupKey = 1199133424;
                        labelRes = R.string.mcp_servers_action_submit;
                    }
                    // The chosen key and resource are handed to stringResourceOr together; the
                    // text uses the default style, colour and modifier.
                    TextComposables.text(StringUtils2.stringResourceOr(composer, groupKey, labelRes, composer, false), null, 0L, 0L,
                            null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Analytics skill-usage row.
            case 2: {
                // Renders one skill entry as a spaced-between row: a weighted column holding the
                // name and usage line.
                AnalyticsSkillEntry entry = (AnalyticsSkillEntry) target;
                CardColumnScope scope = (CardColumnScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    UiModifier rowModifier = Paddings.paddingAll(Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 12.0F);
                    // With spaceBetween, children are pushed to the two ends of the row; here the
                    // single weighted column fills the row anyway.
                    RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, UiDefaults.centerVertically, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocalScope();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                    UiNodeFactory.COMPANION.getClass();
                    NodeFactory layoutNode = NodeConstructors.layoutNode;
                    composer.startLayoutNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiDefaults.setMeasurePolicy;
                    NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    NodeSetter setLocals = UiDefaults.setLocals;
                    NodeUpdater.set(setLocals, composer, locals);
                    NodeSetter setKeyHash = UiDefaults.setKeyHash;
                    NodeUpdater.set(setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.applyKeyHash(composer);
                    NodeSetter setModifier = UiDefaults.setModifier;
                    // The row's materialized modifier and setter are handed to weightedModifier,
                    // which returns the weight modifier that sizes the inner column.
                    WeightModifier weight = StringUtils2.weightedModifier(composer, materialized, setModifier, 1.0F, true);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, UiDefaults.alignStart, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues columnLocals = composer.currentLocalScope();
                    UiModifier columnModifier = ModifierMaterializer.materialize(composer, weight);
                    composer.startLayoutNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocals, composer, columnLocals);
                    NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, columnModifier);
                    String skill = entry.getSkill();
                    ContextKey key = TypographyKeys.LocalTypography;
                    TextStyleSpec skillStyle = ((TypeScale) composer.consume(key)).bodyMedium;
                    // Skill names use bodyMedium at semi-bold weight; the remaining numeric
                    // arguments are passed through to the text composable as given.
                    TextComposables.text(skill, null, 0L, 0L, null, FontWeights.SEMI_BOLD, null, 0L, null, 0L, 2, false, 1, 0, null,
                            skillStyle, composer, 1572864, 24960, 110526);
                    // The percentage is cast to int, which truncates toward zero: 42.9 becomes 42
                    // and 0.6 becomes 0, so small shares can read as zero percent.
                    String uses = ProviderOps.getStringWithArgs(R.string.analytics_skill_uses,
                            new Object[]{entry.getTotal_count(), (int) entry.getPercentage()}, composer);
                    TextStyleSpec usesStyle = ((TypeScale) composer.consume(key)).bodySmall;
                    TextComposables.text(uses, null, ((ThemeColors) composer.consume(ColorKeys.LocalColors)).secondaryText, 0L, null,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, usesStyle, composer, 0, 0, 131066);
                    // Two endGroup(true) calls in sequence close the inner column node and then
                    // the outer row node, matching the two startLayoutNode calls above.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Analytics tool-usage row.
            case 3: {
                // Same layout as kind 2, but it reads tool name and count from an
                // AnalyticsToolUsage and formats them with the tool-uses string.
                AnalyticsToolUsage usage = (AnalyticsToolUsage) target;
                CardColumnScope scope = (CardColumnScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    UiModifier rowModifier = Paddings.paddingAll(Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 12.0F);
                    RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, UiDefaults.centerVertically, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocalScope();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                    UiNodeFactory.COMPANION.getClass();
                    NodeFactory layoutNode = NodeConstructors.layoutNode;
                    composer.startLayoutNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiDefaults.setMeasurePolicy;
                    NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    NodeSetter setLocals = UiDefaults.setLocals;
                    NodeUpdater.set(setLocals, composer, locals);
                    NodeSetter setKeyHash = UiDefaults.setKeyHash;
                    NodeUpdater.set(setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.applyKeyHash(composer);
                    NodeSetter setModifier = UiDefaults.setModifier;
                    WeightModifier weight = StringUtils2.weightedModifier(composer, materialized, setModifier, 1.0F, true);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, UiDefaults.alignStart, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues columnLocals = composer.currentLocalScope();
                    UiModifier columnModifier = ModifierMaterializer.materialize(composer, weight);
                    composer.startLayoutNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocals, composer, columnLocals);
                    NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, columnModifier);
                    String tool = usage.getTool();
                    ContextKey key = TypographyKeys.LocalTypography;
                    TextStyleSpec toolStyle = ((TypeScale) composer.consume(key)).bodyMedium;
                    TextComposables.text(tool, null, 0L, 0L, null, FontWeights.SEMI_BOLD, null, 0L, null, 0L, 2, false, 1, 0, null,
                            toolStyle, composer, 1572864, 24960, 110526);
                    // The count is passed as is and the percentage truncated to int, so 12 uses at
                    // 33.3 percent become the arguments 12 and 33.
                    String uses = ProviderOps.getStringWithArgs(R.string.analytics_tool_uses,
                            new Object[]{usage.getCount(), (int) usage.getPercentage()}, composer);
                    TextStyleSpec usesStyle = ((TypeScale) composer.consume(key)).bodySmall;
                    TextComposables.text(uses, null, ((ThemeColors) composer.consume(ColorKeys.LocalColors)).secondaryText, 0L, null,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, usesStyle, composer, 0, 0, 131066);
                    // Closes the column node and then the row node opened for this entry.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Busy send mode option label.
            case 4: {
                BusySendMode mode = (BusySendMode) target;
                RowContentScope scope = (RowContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // The label for the busy send mode is resolved through MessageTypes.label with
                    // the composer, so it can use localized resources.
                    TextComposables.text(MessageTypes.label(mode, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Theme preset label.
            case 5: {
                ThemePreset preset = (ThemePreset) target;
                RowContentScope scope = (RowContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    int labelRes;
                    // The label is picked by the enum's ordinal, so the seven cases follow the
                    // declaration order of ThemePreset; reordering or inserting constants changes
                    // which label each preset shows.
                    switch (preset.ordinal()) {
                        case 0:
                            labelRes = R.string.theme_preset_default;
                            break;
                        case 1:
                            labelRes = R.string.theme_preset_monochrome;
                            break;
                        case 2:
                            labelRes = R.string.theme_preset_gruvbox;
                            break;
                        case 3:
                            labelRes = R.string.theme_preset_catppuccin;
                            break;
                        case 4:
                            labelRes = R.string.theme_preset_amoled;
                            break;
                        case 5:
                            labelRes = R.string.theme_preset_nord;
                            break;
                        case 6:
                            labelRes = R.string.theme_preset_garnet;
                            break;
                        default:
                            // Any ordinal beyond the seven handled ones goes through
                            // Logger.unreachable and makes invoke return null instead of the unit
                            // value.
                            Logger.unreachable();
                            return null;
                    }
                    TextComposables.text(ProviderOps.getString(labelRes, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Login button that uses a saved connection profile.
            case 6: {
                ConnectionProfile profile = (ConnectionProfile) target;
                RowContentScope scope = (RowContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Draws an 18-sized login icon, an 8-wide spacer, then the text; all three are
                    // children of the calling row scope.
                    VectorIcon icon = AuthIcons.loginIcon();
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    IconsKt.icon(icon, null, Sizes.size(modifier, 18.0F), 0L, composer, 432, 8);
                    Renderer.spacer(composer, Sizes.size(modifier, 8.0F));
                    // The profile's name is the single format argument of the use-profile string.
                    TextComposables.text(ProviderOps.getStringWithArgs(R.string.auth_login_use_profile, new Object[]{profile.name}, composer),
                            null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Layout that enforces a minimum height; a zero height leaves the maximum unbounded.
            case 7: {
                ScrollbarState state = (ScrollbarState) target;
                MeasureContext scope = (MeasureContext) first;
                MeasurableChild measurable = (MeasurableChild) second;
                ConstraintsValue constraints = (ConstraintsValue) third;
                // The thumb height comes from the scrollbar state during measurement, in dp, and
                // is converted to whole pixels with the scope's density.
                float minHeight = ((FloatState) state.thumbHeight.getValue()).value;
                int minHeightPx = scope.roundToPx(minHeight);
                // When the height is nonzero both height bounds equal it, so the child is measured
                // at exactly that height; for 24 dp at density 2 that is 48 px for minimum and
                // maximum. Only a height of exactly zero gives 0 to unbounded. The result is then
                // enforced against the incoming constraints.
                PlacedChild placed = measurable.measure(ConstraintHelpers.enforce(constraints.packed, ConstraintHelpers.create(0,
                        Integer.MAX_VALUE, minHeightPx, FloatState.isEqualTo(minHeight, 0.0F) ? Integer.MAX_VALUE : minHeightPx)));
                // The layout reports the child's measured size as its own, so this wrapper adds no
                // space of its own around the child.
                int width = placed.width;
                int height = placed.height;
                PlacementBlock placement = new PlacementBlock(placed, 4);
                return scope.layout(width, height, ActionType.Center, placement);
            }
            // Current subscription card.
            case 8: {
                // Card body listing the tier and up to three optional lines: remaining credits,
                // renewal and pending downgrade.
                SubscriptionCurrent subscription = (SubscriptionCurrent) target;
                CardColumnScope scope = (CardColumnScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // 16 of padding on every side around the column holding the card text.
                    UiModifier padded = Paddings.paddingAll(modifier, 16.0F);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, UiDefaults.alignStart, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocalScope();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
                    UiNodeFactory.COMPANION.getClass();
                    NodeFactory layoutNode = NodeConstructors.layoutNode;
                    composer.startLayoutNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiDefaults.setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(UiDefaults.setLocals, composer, locals);
                    NodeUpdater.set(UiDefaults.setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.set(UiDefaults.setModifier, composer, materialized);
                    String tierName = subscription.getTier_name();
                    // A null tier name falls back to the localized free-plan string via
                    // stringResourceOr; a present name opens and closes an empty group with a
                    // different key, so each case keeps its own slot shape.
                    if (tierName == null) {
                        tierName = StringUtils2.stringResourceOr(composer, 1984079412, R.string.billing_free_plan, composer, false);
                    } else {
                        composer.startReplaceGroup(1984078606);
                        composer.endGroup(false);
                    }
                    ContextKey key = TypographyKeys.LocalTypography;
                    TextStyleSpec tierStyle = ((TypeScale) composer.consume(key)).headlineSmall;
                    TextComposables.text(tierName, null, 0L, 0L, null, FontWeights.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null,
                            tierStyle, composer, 1572864, 0, 131006);
                    // Each optional line is guarded by a null check and wrapped in its own keyed
                    // replace group, with an empty group of a different key when the value is
                    // missing.
                    if (subscription.getCredits_remaining() != null) {
                        composer.startReplaceGroup(1377171970);
                        // Remaining credits are inserted as the format argument of the credits
                        // string, without any rounding or formatting here.
                        String credits = ProviderOps.getStringWithArgs(R.string.billing_credits_remaining,
                                new Object[]{subscription.getCredits_remaining()}, composer);
                        TextStyleSpec style = ((TypeScale) composer.consume(key)).bodySmall;
                        long color = ((ThemeColors) composer.consume(ColorKeys.LocalColors)).secondaryText;
                        TextComposables.text(credits, Paddings.paddingDefaults(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), color, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1377606776);
                        composer.endGroup(false);
                    }
                    if (subscription.getCycle_ends_at() != null) {
                        composer.startReplaceGroup(1377687004);
                        // The cycle end value is passed as given into the renews string; no date
                        // parsing or formatting happens in this branch.
                        String renews = ProviderOps.getStringWithArgs(R.string.billing_renews,
                                new Object[]{subscription.getCycle_ends_at()}, composer);
                        TextStyleSpec style = ((TypeScale) composer.consume(key)).bodySmall;
                        long color = ((ThemeColors) composer.consume(ColorKeys.LocalColors)).secondaryText;
                        TextComposables.text(renews, Paddings.paddingDefaults(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), color, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1378004568);
                        composer.endGroup(false);
                    }
                    if (subscription.getPending_downgrade_display() != null) {
                        composer.startReplaceGroup(1378095801);
                        // The pending downgrade text is shown verbatim, unlike the other two
                        // lines, which go through format strings.
                        String pendingDowngrade = subscription.getPending_downgrade_display();
                        TextStyleSpec style = ((TypeScale) composer.consume(key)).bodySmall;
                        long color = ((ThemeColors) composer.consume(ColorKeys.LocalColors)).secondaryText;
                        TextComposables.text(pendingDowngrade, Paddings.paddingDefaults(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), color,
                                0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1378385496);
                        composer.endGroup(false);
                    }
                    // Closes the card's column node opened at the start of this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Forwards a failure.
            case 9: {
                // Only the throwable reaches the sink; the third argument is cast to
                // ExecutionContext but not otherwise read, and the second is ignored entirely.
                FailureSink sink = (FailureSink) target;
                Throwable error = (Throwable) first;
                ExecutionContext context = (ExecutionContext) third;
                sink.fail(error);
                return UnitValue.INSTANCE;
            }
            // Chat timeline retry/refresh button label.
            case 10: {
                TimelineState timeline = (TimelineState) target;
                RowContentScope scope = (RowContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // An empty timeline shows the retry label, and any timeline with entries shows
                    // refresh.
                    TextComposables.text(ProviderOps.getString(timeline.entries.isEmpty() ? R.string.chat_timeline_retry
                            : R.string.chat_timeline_refresh, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Client certificate alias choice; returns the stored alias only if it still matches.
            case 11: {
                ClientCertContext context = (ClientCertContext) target;
                String[] keyTypes = (String[]) first;
                Principal[] issuers = (Principal[]) second;
                Socket socket = (Socket) third;
                // The registry is a static field of ClientCertificates; if it has not been set,
                // throwUninitialized is called with its name before any lookup.
                CertRegistry registry = ClientCertificates.registry;
                if (registry == null) {
                    Objects2.throwUninitialized("registry");
                    throw null;
                }
                context.getClass();
                Object storedAlias;
                Object storedTag;
                // Alias and tag are read under the same lock so they form one consistent pair for
                // this server id.
                synchronized (registry) {
                    storedAlias = ((Map) ((LazyValue) registry.aliases).getValue()).get(context.config.serverId);
                    storedTag = ((Map) registry.certTags).get(context.config.serverId);
                }
                // The registry returns values typed as Object, so both are cast to String here; a
                // missing entry gives null.
                String alias = (String) storedAlias;
                String tag = (String) storedTag;
                // A stored alias is returned only if it matches the requested key types and
                // issuers, and a null alias always gives null, meaning no certificate is offered.
                if (alias != null) {
                    ClientCertificates instance = ClientCertificates.INSTANCE;
                    // The match is evaluated outside the lock, so the registry may change
                    // meanwhile; the block below checks for that.
                    if (ClientCertificates.aliasMatches(alias, keyTypes, issuers)) {
                        synchronized (registry) {
                            // Alias and tag are compared again under the lock; if another thread
                            // replaced either one during the match, for example the tag changed,
                            // the stale alias is not returned and the result is null.
                            if (Objects2.equal(((Map) ((LazyValue) registry.aliases).getValue()).get(context.config.serverId), alias)
                                    && Objects2.equal(((Map) registry.certTags).get(context.config.serverId), tag)) {
                                return alias;
                            }
                        }
                    }
                }
                return null;
            }
            // Text field set-selection action.
            case 12: {
                // The None handle side is used whenever the selection UI is hidden below.
                SelectionHandle none = SelectionHandle.None;
                TextFieldController controller = (TextFieldController) target;
                int start = (Integer) first;
                int end = (Integer) second;
                boolean relativeToOriginal = (Boolean) third;
                // Unless the offsets are already relative to the original text, both are mapped
                // from transformed to original positions through the controller's offset mapping.
                if (!relativeToOriginal) {
                    start = controller.offsetMapping.transformedToOriginal(start);
                }
                if (!relativeToOriginal) {
                    end = controller.offsetMapping.transformedToOriginal(end);
                }
                boolean applied = true;
                // A disabled controller never changes the selection and the result is false.
                if (controller.enabled) {
                    // The current selection is packed in one long: start in the high 32 bits and
                    // end in the low 32 bits, so a selection of 3 to 7 is read back as start 3 and
                    // end 7.
                    long selection = controller.textFieldValue.selection;
                    int rangeStart = RangeDefaults.START;
                    // A request equal to the current selection changes nothing and returns false.
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        // Both offsets must lie within 0 and the text length inclusive; with a
                        // 5-character text, 2 to 5 passes while 2 to 6 or minus 1 to 2 fails.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= controller.textFieldValue.annotated.text.length()) {
                            // A non-empty range given in transformed offsets calls
                            // showCursor(true); collapsed ranges and original-relative ranges hide
                            // the selection UI and clear the handle side.
                            if (!relativeToOriginal && start != end) {
                                controller.selectionManager.showCursor(true);
                            } else {
                                SelectionManager manager = controller.selectionManager;
                                manager.setVisible(false);
                                manager.setHandleSide(none);
                            }
                            // The new value keeps the same annotated text, packs start and end
                            // into the selection and passes null for the composition, then goes to
                            // the state's change callback.
                            controller.state.onValueChange.invoke(
                                    new FieldValue(controller.textFieldValue.annotated, Ranges.pack(start, end), null));
                        } else {
                            // An out-of-range request hides the selection UI, clears the handle
                            // and reports false without calling the change callback.
                            SelectionManager manager = controller.selectionManager;
                            manager.setVisible(false);
                            manager.setHandleSide(none);
                            applied = false;
                        }
                    } else {
                        applied = false;
                    }
                } else {
                    applied = false;
                }
                return applied;
            }
            // Curator pause/resume action.
            case 13: {
                CuratorResponse status = (CuratorResponse) target;
                RowContentScope scope = (RowContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Only a paused value equal to Boolean.TRUE shows the resume action with its
                    // icon; any other value shows pause.
                    if (Objects2.equal(status.getPaused(), Boolean.TRUE)) {
                        composer.startReplaceGroup(-1353532275);
                        ActionButtons.show(BaseViewModel.resumeIcon(), ProviderOps.getString(R.string.system_curator_resume, composer),
                                0L, 0L, false, composer, 0, 28);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1353232846);
                        ActionButtons.show(Renderer.pauseIcon(), ProviderOps.getString(R.string.system_curator_pause, composer), 0L,
                                0L, false, composer, 0, 28);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Added/removed line counts.
            case 14: {
                EmptyModifier modifier = EmptyModifier.INSTANCE;
                DiffCounts counts = (DiffCounts) target;
                // The added count is read before the gate, the removed count only inside it.
                int added = counts.added;
                RowContentScope scope = (RowContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    int removed = counts.removed;
                    // A count is drawn only when above zero, so zero or negative values leave just
                    // an empty keyed group; added 3 and removed 0 yields only the text +3 and a
                    // 6-wide spacer.
                    if (added > 0) {
                        composer.startReplaceGroup(1151510494);
                        String text = "+" + added;
                        TextStyleSpec base = ((TypeScale) composer.consume(TypographyKeys.LocalTypography)).labelSmall;
                        FontWeights weight = FontWeights.SEMI_BOLD;
                        // The typography's labelSmall is copied with the positive status colour
                        // and semi-bold weight; the removed branch uses the negative colour
                        // instead.
                        TextComposables.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                TextStyleSpec.copy(base, StatusColors.positive, 0L, weight, null, null, 0L, null, 0, 0, 0L, null, 16777210),
                                composer, 0, 0, 131070);
                        Spacers.horizontalSpacer(modifier, 6.0F, composer, false);
                    } else {
                        composer.startReplaceGroup(1151883362);
                        composer.endGroup(false);
                    }
                    if (removed > 0) {
                        composer.startReplaceGroup(1151939131);
                        // String concatenation gives e.g. -12 for 12 removed lines; the minus sign
                        // is added here, not taken from the number.
                        String text = "-" + removed;
                        TextStyleSpec base = ((TypeScale) composer.consume(TypographyKeys.LocalTypography)).labelSmall;
                        FontWeights weight = FontWeights.SEMI_BOLD;
                        TextComposables.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                TextStyleSpec.copy(base, StatusColors.negative, 0L, weight, null, null, 0L, null, 0, 0, 0L, null, 16777210),
                                composer, 0, 0, 131070);
                        Spacers.horizontalSpacer(modifier, 6.0F, composer, false);
                    } else {
                        composer.startReplaceGroup(1152314882);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Passes the second sample's position on to the callback.
            case 15: {
                Action onTap = (Action) target;
                PointerEventSample previous = (PointerEventSample) first;
                PointerEventSample current = (PointerEventSample) second;
                TimeValue offset = (TimeValue) third;
                // Only the current sample's timestamp is forwarded, wrapped in a new TimeValue;
                // the first sample and the third argument are cast but not otherwise read.
                long timestamp = current.timestamp;
                onTap.invoke(new TimeValue(timestamp));
                return UnitValue.INSTANCE;
            }
            // File browser "go up" row.
            case 16: {
                FileBrowserViewModel viewModel = (FileBrowserViewModel) target;
                LazyItemContext itemScope = (LazyItemContext) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                itemScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    VectorIcon icon = CoroutineScopeFactory.upIcon();
                    String label = ProviderOps.getString(R.string.files_action_up, composer);
                    // The navigate-up reference is rebuilt only when the view model instance
                    // changed or nothing is remembered yet, so recompositions with the same view
                    // model hand the item the same callback object.
                    boolean changed = composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == RememberSentinel.EMPTY) {
                        ViewModelAction functionReference = new ViewModelAction(0, viewModel, FileBrowserViewModel.class, "navigateUp",
                                "navigateUp()V", 0, 0, 5);
                        composer.updateRememberedValue(functionReference);
                        remembered = functionReference;
                    }
                    // The row shows the up icon, the literal parent marker and the localized up
                    // label; tapping it calls the remembered navigateUp reference.
                    FileBrowserItems.fileItem(null, icon, "..", label, false, (ValueSupplier2) (FunctionRef) remembered, null, composer,
                            24960, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Lazy item that renders the captured content.
            case 17: {
                TwoArgFunction content = (TwoArgFunction) target;
                LazyItemContext itemScope = (LazyItemContext) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                itemScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // The captured content is called with the composer and 0 flags, so it receives
                    // no change information from this item.
                    content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // System stats row: CPU, memory and disk tiles.
            case 18: {
                SystemStatsResponse stats = (SystemStatsResponse) target;
                WeightedRowScope scope = (WeightedRowScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                // When the caller passed no change bits for the scope, they are derived here: 4 if
                // the composer reports the scope changed, otherwise 2, before the run-or-skip gate
                // uses them.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    Number cpuPercent = stats.getCpu_percent();
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // Each tile sits in its own keyed replace group, with an empty group when its
                    // value is null, so tiles can appear and vanish without disturbing the slots
                    // of the others.
                    if (cpuPercent == null) {
                        composer.startReplaceGroup(634620231);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(634620232);
                        double value = cpuPercent.doubleValue();
                        String label = ProviderOps.getString(R.string.system_label_cpu, composer);
                        // The percentage is truncated to int before formatting, so 57.8 percent
                        // shows as 57 with the percent sign appended.
                        String valueText = StringUtils2.formatValue((int) value, "%");
                        VectorIcon speedIcon = IconCache.speed;
                        // The speed icon is built on first use and stored in IconCache.speed, so
                        // later compositions reuse the built vector instead of rebuilding the
                        // path.
                        if (speedIcon == null) {
                            VectorIconBuilder builder = new VectorIconBuilder("Filled.Speed", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.fillType;
                            SolidBrush fill = new SolidBrush(BasicColors.BLACK);
                            VectorPathBuilder path = new VectorPathBuilder(1, false);
                            path.moveTo(20.38F, 8.57F);
                            path.lineToRelative(-1.23F, 1.85F);
                            path.arcToRelative(8.0F, 8.0F, -0.22F, 7.58F, true);
                            path.lineTo(5.07F, 18.0F);
                            ArcNode arc = new ArcNode(8.0F, 8.0F, 0.0F, false, true, 15.58F, 6.85F);
                            // Two arc nodes are appended straight to the builder's node list
                            // between builder calls, so their position in the list relies on this
                            // exact sequence.
                            ArrayList nodes = path.nodes;
                            nodes.add(arc);
                            path.lineToRelative(1.85F, -1.23F);
                            nodes.add(new ArcNode(10.0F, 10.0F, 0.0F, false, false, 3.35F, 19.0F));
                            path.arcToRelative(2.0F, 2.0F, 1.72F, 1.0F, false);
                            path.horizontalLineToRelative(13.85F);
                            path.arcToRelative(2.0F, 2.0F, 1.74F, -1.0F, false);
                            path.arcToRelative(10.0F, 10.0F, -0.27F, -10.44F, false);
                            path.close();
                            path.moveTo(10.59F, 15.41F);
                            path.arcToRelative(2.0F, 2.0F, 2.83F, 0.0F, false);
                            path.lineToRelative(5.66F, -8.49F);
                            path.lineToRelative(-8.49F, 5.66F);
                            path.arcToRelative(2.0F, 2.0F, 0.0F, 2.83F, false);
                            path.close();
                            VectorIconBuilder.addPath(builder, nodes, 0, fill);
                            // The built icon is stored in the cache and used for this tile in the
                            // same statement.
                            speedIcon = IconCache.speed = builder.build();
                        }
                        // Every present tile gets weight 1, so the tiles split the row equally:
                        // with only CPU and disk present, each takes half.
                        Renderer.statTile(label, valueText, scope.weight(modifier, 1.0F, true), speedIcon, 0L, composer, 0, 16);
                        composer.endGroup(false);
                    }
                    MemoryStats memory = stats.getMemory();
                    // The disk value starts as null and is filled in only when disk stats exist,
                    // mirroring how the memory value is derived just above.
                    Number diskPercent = null;
                    Number memoryPercent;
                    // A missing memory object and a missing percent inside it both lead to the
                    // empty group, so the memory tile is hidden either way.
                    if (memory != null) {
                        memoryPercent = memory.getPercent();
                    } else {
                        memoryPercent = null;
                    }
                    if (memoryPercent == null) {
                        composer.startReplaceGroup(635036003);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(635036004);
                        double value = memoryPercent.doubleValue();
                        String label = ProviderOps.getString(R.string.system_label_memory, composer);
                        String valueText = StringUtils2.formatValue((int) value, "%");
                        VectorIcon icon = MemoryIcons.memory();
                        Renderer.statTile(label, valueText, scope.weight(modifier, 1.0F, true), icon, 0L, composer, 0, 16);
                        composer.endGroup(false);
                    }
                    DiskStats disk = stats.getDisk();
                    if (disk != null) {
                        diskPercent = disk.getPercent();
                    }
                    if (diskPercent == null) {
                        composer.startReplaceGroup(635453666);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(635453667);
                        double value = diskPercent.doubleValue();
                        String label = ProviderOps.getString(R.string.system_label_disk, composer);
                        String valueText = StringUtils2.formatValue((int) value, "%");
                        VectorIcon icon = StorageIcons.storage();
                        Renderer.statTile(label, valueText, scope.weight(modifier, 1.0F, true), icon, 0L, composer, 0, 16);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Skill hub sources: title and a scrolling row of source chips.
            case 19: {
                HubSourcesUiState uiState = (HubSourcesUiState) target;
                LazyItemContext itemScope = (LazyItemContext) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                itemScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // Symmetric padding of 4 on both axes wraps the column holding the title and
                    // the chip row.
                    UiModifier padded = Paddings.paddingSymmetric(modifier, 4.0F, 4.0F);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, UiDefaults.alignStart, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocalScope();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
                    UiNodeFactory.COMPANION.getClass();
                    composer.startLayoutNode();
                    boolean inserting = composer.inserting;
                    NodeFactory layoutNode = NodeConstructors.layoutNode;
                    if (inserting) {
                        composer.createNode(layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiDefaults.setMeasurePolicy;
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocals = UiDefaults.setLocals;
                    NodeUpdater.set(setLocals, composer, locals);
                    NodeSetter setKeyHash = UiDefaults.setKeyHash;
                    NodeUpdater.set(setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.applyKeyHash(composer);
                    NodeSetter setModifier = UiDefaults.setModifier;
                    NodeUpdater.set(setModifier, composer, materialized);
                    String title = ProviderOps.getString(R.string.skills_hub_sources_title, composer);
                    TextStyleSpec titleStyle = ((TypeScale) composer.consume(TypographyKeys.LocalTypography)).titleSmall;
                    TextComposables.text(title, null, ((ThemeColors) composer.consume(ColorKeys.LocalColors)).primaryText, 0L, null,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066);
                    Renderer.spacer(composer, Sizes.height(modifier, 8.0F));
                    // The horizontal scroll state is remembered through the composer, so the
                    // scroll position survives recomposition of this item.
                    UiModifier scrolling = CoroutineBuilders.horizontalScroll(modifier, CoroutineBuilders.rememberScrollState(composer), true,
                            false);
                    // Chips are spaced 6 apart and aligned to the top of the row.
                    RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(6.0F, true, new ErrorReporter(8)),
                            UiDefaults.alignTop, composer, 6);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues rowLocals = composer.currentLocalScope();
                    UiModifier rowModifier = ModifierMaterializer.materialize(composer, scrolling);
                    composer.startLayoutNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdater.set(setLocals, composer, rowLocals);
                    NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, rowModifier);
                    // The loop's emissions sit inside one keyed replace group, so a change in
                    // source count or order is handled within that group.
                    composer.startReplaceGroup(1788348612);
                    // Each source is rendered by Delay.item, in list order; an empty list leaves
                    // the row with no children.
                    for (SkillHubSource source : (List<SkillHubSource>) uiState.sources) {
                        Delay.item(source, composer, SkillHubSource.$stable);
                    }
                    Spacers.endPropertySection(composer, false, true, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Kanban column name in upper case.
            case 20: {
                KanbanColumn column = (KanbanColumn) target;
                RowContentScope scope = (RowContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Locale.ROOT keeps the upper-casing independent of the device language, so
                    // rules such as the dotted and dotless i in Turkish do not change column
                    // names.
                    String name = column.getName().toUpperCase(Locale.ROOT);
                    name.getClass();
                    TextComposables.text(name, Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0L, 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Kanban move action label.
            case 21: {
                KanbanAction action = (KanbanAction) target;
                RowContentScope scope = (RowContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    int labelRes;
                    // Labels follow the enum's ordinal, so the six cases depend on KanbanAction's
                    // declaration order; any other ordinal hits Logger.unreachable and invoke
                    // returns null.
                    switch (action.ordinal()) {
                        case 0:
                            labelRes = R.string.kanban_action_triage;
                            break;
                        case 1:
                            labelRes = R.string.kanban_action_ready;
                            break;
                        case 2:
                            labelRes = R.string.kanban_action_unblock;
                            break;
                        case 3:
                            labelRes = R.string.kanban_action_block;
                            break;
                        case 4:
                            labelRes = R.string.kanban_action_complete;
                            break;
                        case 5:
                            labelRes = R.string.kanban_action_archive;
                            break;
                        default:
                            Logger.unreachable();
                            return null;
                    }
                    String label = ProviderOps.getString(labelRes, composer);
                    TextStyleSpec style = ((TypeScale) composer.consume(TypographyKeys.LocalTypography)).bodyLarge;
                    // The label fills the row width and uses bodyLarge.
                    TextComposables.text(label, Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0L, 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, style, composer, 48, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Kanban group header: assignee (or "unassigned") with task count.
            case 22: {
                KanbanGroup group = (KanbanGroup) target;
                LazyItemContext itemScope = (LazyItemContext) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                itemScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    VerticalAlign centerVertically = UiDefaults.centerVertically;
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // Full width with vertical padding only, so the header lines up with the list
                    // edges.
                    UiModifier padded = Paddings.paddingSymmetricDefaults(Sizes.fillMaxWidth(modifier, 1.0F), 0.0F, 4.0F, 1);
                    RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues locals = composer.currentLocalScope();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
                    UiNodeFactory.COMPANION.getClass();
                    composer.startLayoutNode();
                    if (composer.inserting) {
                        composer.createNode(NodeConstructors.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiDefaults.setMeasurePolicy, composer, rowPolicy);
                    NodeUpdater.set(UiDefaults.setLocals, composer, locals);
                    NodeUpdater.set(UiDefaults.setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.set(UiDefaults.setModifier, composer, materialized);
                    VectorIcon icon = ListIcons.groupIcon();
                    UiModifier iconSize = Sizes.size(modifier, 14.0F);
                    ContextKey colors = ColorKeys.LocalColors;
                    // The group icon is 14 in size and tinted with the theme's primary text
                    // colour, followed by a 4-wide spacer.
                    IconsKt.icon(icon, null, iconSize, ((ThemeColors) composer.consume(colors)).primaryText, composer, 432, 0);
                    Renderer.spacer(composer, Sizes.width(modifier, 4.0F));
                    String assignee = group.assignee;
                    // A null assignee is replaced by the localized unassigned-group string; a
                    // present one keeps its own empty keyed group so both shapes stay distinct.
                    if (assignee == null) {
                        assignee = StringUtils2.stringResourceOr(composer, -501717833, R.string.kanban_unassigned_group, composer, false);
                    } else {
                        composer.startReplaceGroup(-501718391);
                        composer.endGroup(false);
                    }
                    // The header joins assignee and task count in brackets: assignee ops with 3
                    // tasks gives ops (3).
                    String header = assignee + " (" + group.tasks.size() + ")";
                    TextStyleSpec style = ((TypeScale) composer.consume(TypographyKeys.LocalTypography)).labelMedium;
                    FontWeights weight = FontWeights.SEMI_BOLD;
                    TextComposables.text(header, null, ((ThemeColors) composer.consume(colors)).primaryText, 0L, null, weight, null, 0L,
                            null, 0L, 0, false, 0, 0, null, style, composer, 1572864, 0, 131002);
                    // Closes the header row node opened at the top of this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Kanban profile option.
            case 23: {
                KanbanProfile profile = (KanbanProfile) target;
                RowContentScope scope = (RowContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // The profile name fills the row width in the default style.
                    TextComposables.text(profile.getName(), Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0L, 0L, null, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Kanban task assignee.
            case 24: {
                KanbanTaskFull task = (KanbanTaskFull) target;
                RowContentScope scope = (RowContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    String assignee = task.getAssignee();
                    // A null assignee shows the fixed English word Unassigned, not a string
                    // resource, unlike the kanban group header.
                    String label = assignee == null ? "Unassigned" : assignee;
                    TextStyleSpec style = ((TypeScale) composer.consume(TypographyKeys.LocalTypography)).bodySmall;
                    TextComposables.text(label, null, 0L, 0L, null, FontWeights.NORMAL, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                            composer, 1572864, 0, 131006);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Group section title with item count.
            case 25: {
                FilterGroup group = (FilterGroup) target;
                LazyItemContext itemScope = (LazyItemContext) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                itemScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // The section title is the group title followed by the item count in brackets,
                    // for example Tools (4), in the default placement of sectionTitle.
                    Renderer.sectionTitle(group.title + " (" + group.items.size() + ")", null, null, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Local models status card.
            case 26: {
                LocalModelsStatus status = (LocalModelsStatus) target;
                LazyItemContext itemScope = (LazyItemContext) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                itemScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Drawing is delegated to renderStatus, passing the type's stable marker along
                    // with the status.
                    CloseableUtils.renderStatus(status, composer, LocalModelsStatus.$stable);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Local models hardware card.
            case 27: {
                LocalModelsHardware hardware = (LocalModelsHardware) target;
                LazyItemContext itemScope = (LazyItemContext) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                itemScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Drawing is delegated to renderHardware with the hardware record and its
                    // stable marker.
                    CloseableUtils.renderHardware(hardware, composer, LocalModelsHardware.$stable);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // MCP servers empty state with a link to the catalog tab.
            case 28: {
                McpServerViewModel viewModel = (McpServerViewModel) target;
                LazyItemContext itemScope = (LazyItemContext) first;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                itemScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    String title = ProviderOps.getString(R.string.mcp_servers_empty_title, composer);
                    String description = ProviderOps.getString(R.string.mcp_servers_empty_desc, composer);
                    String catalog = ProviderOps.getString(R.string.mcp_tab_catalog, composer);
                    // The catalog callback is remembered and rebuilt only when the view model
                    // instance changes or nothing has been stored yet.
                    boolean changed = composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == RememberSentinel.EMPTY) {
                        remembered = new ViewModelCallback(viewModel, 16);
                        composer.updateRememberedValue(remembered);
                    }
                    // The empty state shows title, description and a catalog action wired to the
                    // remembered callback, at a fixed height of 320.
                    EmptyStates.emptyState(title, description, null, catalog, (ValueSupplier2) remembered,
                            Sizes.height(EmptyModifier.INSTANCE, 320.0F), composer, 196608, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Runs movable content with the current composition locals.
            default: {
                ContentWrapper content = (ContentWrapper) target;
                UiComposer composer = (UiComposer) second;
                int flags = (Integer) third;
                // Without caller change bits, they are derived from the first argument:
                // changedInstance when flag bit 8 is set, plain changed otherwise, giving 4 for
                // changed and 2 for unchanged.
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? composer.changed(first) : composer.changedInstance(first)) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // The first argument is passed as the movable content's parameter together
                    // with the composer's current local scope.
                    composer.invokeMovableContent(content, composer.currentLocalScope(), first, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
