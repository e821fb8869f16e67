/*
 * Holds two two-argument callbacks picked by $id, and each constructor fixes one of them. With $id
 * 0 it draws a profile roster card in the Composer: an outer padded row, an inner row faded by
 * value that holds the avatar and a weighted column of title and preview, then a status surface
 * and an unread badge shown only when there are unread items. With $id 1 it takes a float argument
 * and launches ProfileCardAction in the stored coroutine scope with that float, value and both
 * sources. Node and group calls must stay balanced, because each startReusableNode and replaceable
 * group is closed by a matching endGroup in order.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.BotAvatarMeta;
import com.brilevik.hermesdroid.data.model.BotRosterMeta;
import com.brilevik.hermesdroid.data.model.CanonicalSessionInfo;
import com.brilevik.hermesdroid.data.model.ProfileInfo;
import com.brilevik.hermesdroid.data.model.ProfileSessionSummary;
import com.brilevik.hermesdroid.data.model.ProfileWorkerSummary;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The meaning of value and of arg1 to arg3 depends on which constructor built the object.
 */
public final class ProfileCardContent implements SuspendFunction2 {
    public final int $id;
    /**
     * Alpha of the inner row in case 0; in case 1 it is passed to ProfileCardAction as the second
     * float.
     */
    public final float value;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Builds the card-drawing case; botRosterMeta may be null, in which case no avatar metadata is
     * passed on.
     */
    public ProfileCardContent(float value, RosterEntry rosterEntry, ProfileInfo profileInfo, BotRosterMeta botRosterMeta) {
        this.$id = 0;
        this.value = value;
        this.arg1 = rosterEntry;
        this.arg2 = profileInfo;
        this.arg3 = botRosterMeta;
    }

    /**
     * Builds the launching case; the scope goes in arg1 and the two sources in arg2 and arg3.
     */
    public ProfileCardContent(CoroutineScope coroutineScope, float value, ProfileSource profileSource, RosterSource rosterSource) {
        this.$id = 1;
        this.arg1 = coroutineScope;
        this.value = value;
        this.arg2 = profileSource;
        this.arg3 = rosterSource;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                RosterEntry rosterEntry = (RosterEntry) this.arg1;
                ProfileInfo profileInfo = (ProfileInfo) this.arg2;
                BotRosterMeta botRosterMeta = (BotRosterMeta) this.arg3;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // Bit 0 and the low two bits of the flags decide whether the body must run;
                // otherwise the whole group is skipped below and its previous output kept.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier outerModifier = Paddings.padding(emptyModifier, 16.0F);
                    VerticalAlignment rowAlignment = LayoutConstants.rowAlignment;
                    HorizontalArrangement rowArrangement = ProfileCard.rowArrangement;
                    RowMeasurePolicy outerPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
                    int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier);
                    // Each node goes through the same steps: start a reusable node, create it when
                    // the composer is inserting or reuse the existing one, then set measure
                    // policy, locals, key hash and modifier.
                    composer.startReusableNode();
                    boolean inserting = composer.inserting;
                    NodeFactory nodeFactory = UiNodes.factory;
                    if (inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
                    NodeUpdater.set(setMeasurePolicy, composer, outerPolicy);
                    NodeSetter setCompositionLocals = LayoutConstants.setCompositionLocals;
                    NodeUpdater.set(setCompositionLocals, composer, currentCompositionLocalMap);
                    Integer boxedKeyHash = currentCompositeKeyHash;
                    NodeSetter setCompositeKeyHash = LayoutConstants.setCompositeKeyHash;
                    NodeUpdater.set(setCompositeKeyHash, composer, boxedKeyHash);
                    // Pending updates are applied after the key hash and before the modifier is
                    // set.
                    NodeUpdater.applyPending(composer);
                    NodeSetter setModifier = LayoutConstants.setModifier;
                    NodeUpdater.set(setModifier, composer, outerMaterialized);
                    // Only the inner row is faded by value; the outer padding row stays fully
                    // opaque.
                    Modifier innerModifier = DrawModifiers.alpha(emptyModifier, this.value);
                    RowMeasurePolicy innerPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48);
                    int currentCompositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier innerMaterialized = ModifierMaterializer.materialize(composer, innerModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, innerPolicy);
                    NodeUpdater.set(setCompositionLocals, composer, currentCompositionLocalMap2);
                    // Nested nodes update the key hash through CompositeKeys.update, unlike the
                    // outer node, which sets it directly.
                    CompositeKeys.update(currentCompositeKeyHash2, composer, setCompositeKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, innerMaterialized);
                    // The name comes from profileInfo, while the activity flag and preview below
                    // read rosterEntry.profile; if the two differ, they come from different
                    // profiles.
                    String name = profileInfo.getName();
                    BotAvatarMeta avatar = botRosterMeta != null ? botRosterMeta.getAvatar() : null;
                    ProfileInfo profileInfo2 = rosterEntry.profile;
                    ProfileInfo profileInfo3 = rosterEntry.profile;
                    ProfileWorkerSummary worker_session = profileInfo2.getWorker_session();
                    boolean z = false;
                    // Example: capturedAtMillis 1,000,000,000 and last_active 999,900 s give
                    // 999,900,000 ms, a gap of 100,000 ms, under 180,000, so active. A missing
                    // worker session or last_active leaves it inactive, and a last_active later
                    // than the capture time gives a negative gap, which also counts as active.
                    if (worker_session != null) {
                        Double last_active = worker_session.getLast_active();
                        if (last_active != null) {
                            // last_active is in seconds; active means seen within the last three minutes
                            if ((rosterEntry.capturedAtMillis - (last_active.doubleValue() * 1000.0)) < 180000.0) {
                                z = true;
                            }
                        }
                    }
                    ProfileCard.ProfileAvatar(name, avatar, null, 48.0F, z, true, composer, BotAvatarMeta.$stable << 3 | 0x30c00, 4);
                    Spacers.spacer(composer, Sizes.width(emptyModifier, 14.0F));
                    // Weight 1 with fill true lets the text column take the width left between the
                    // avatar and the trailing surfaces.
                    LayoutWeight weight = new LayoutWeight(1.0F, true);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(ProfileCard.columnArrangement, LayoutConstants.columnAlignment, composer, 0);
                    int currentCompositeKeyHash3 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ModifierMaterializer.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(setCompositionLocals, composer, currentCompositionLocalMap3);
                    CompositeKeys.update(currentCompositeKeyHash3, composer, setCompositeKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, columnMaterialized);
                    String effectiveTitle = profileInfo.getEffectiveTitle();
                    ProvidableLocal typographyLocal = ThemeLocals.typography;
                    TextStyle titleStyle = ((Theme) composer.consume(typographyLocal)).titleStyle;
                    // The title uses the theme's title style consumed from the typography local.
                    Texts.text(effectiveTitle, null, 0L, 0L, null, TextStyles.plainStyle, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle,
                            composer, 1572864, 24960, 110526);
                    // Preview fallback order: canonical session preview, then last session
                    // preview, then an empty string.
                    CanonicalSessionInfo canonical_session = profileInfo3.getCanonical_session();
                    String preview = canonical_session != null ? canonical_session.getPreview() : null;
                    if (preview == null) {
                        ProfileSessionSummary last_session = profileInfo3.getLast_session();
                        String preview2 = last_session != null ? last_session.getPreview() : null;
                        if (preview2 == null) {
                            preview2 = "";
                        }
                        preview = preview2;
                    }
                    // Whitespace-only previews count as blank, so no preview text is drawn for
                    // them.
                    if (!StringUtils.isBlank(preview)) {
                        // The two branches use different group keys and the empty branch still
                        // opens and closes a group, so the composer can tell which branch ran on
                        // the previous pass.
                        composer.startReplaceableGroup(-1370436152);
                        CanonicalSessionInfo canonical_session2 = profileInfo3.getCanonical_session();
                        // Recomputes the same preview with the same fallback order as above, from
                        // the same profile.
                        String preview3 = canonical_session2 != null ? canonical_session2.getPreview() : null;
                        if (preview3 == null) {
                            ProfileSessionSummary last_session2 = profileInfo3.getLast_session();
                            String preview4 = last_session2 != null ? last_session2.getPreview() : null;
                            preview3 = preview4 == null ? "" : preview4;
                        }
                        TextStyle bodyStyle = ((Theme) composer.consume(typographyLocal)).bodyStyle;
                        Texts.text(preview3, null, ((ChatColors) composer.consume(ChatColorLocals.colors)).previewColor, 0L, null, null, null, 0L, null, 0L, 2, false,
                                1, 0, null, bodyStyle, composer, 0, 24960, 110586);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1370090471);
                        composer.endGroup(false);
                    }
                    // These two closes end the text column and then the inner faded row, in the
                    // reverse of the order they were opened.
                    composer.endGroup(true);
                    composer.endGroup(true);
                    Spacers.spacer(composer, Sizes.width(emptyModifier, 8.0F));
                    CardShape shape = CardDefaults.shape();
                    long background;
                    // The status surface uses the selected background when the entry is online and
                    // the idle background otherwise; each branch has its own group key.
                    if (rosterEntry.isOnline) {
                        composer.startReplaceableGroup(1157616195);
                        background = ((ChatColors) composer.consume(ChatColorLocals.colors)).selectedBackground;
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1157713287);
                        background = ((ChatColors) composer.consume(ChatColorLocals.colors)).idleBackground;
                        composer.endGroup(false);
                    }
                    Surfaces.surface(null, shape, background, 0L, 0.0F, 0.0F, null,
                            ComposableLambdas.remember(-253004920, new ProfileCardSection(rosterEntry, 0), composer), composer, 12582912, 121);
                    // The badge and the 6-unit spacer before it appear only for a positive unread
                    // count; zero or a negative count gives an empty group.
                    if (rosterEntry.getUnreadCount() > 0) {
                        composer.startReplaceableGroup(1158403285);
                        Spacers.spacer(composer, Sizes.width(emptyModifier, 6.0F));
                        Surfaces.surface(null, CardDefaults.SHAPE, ((ChatColors) composer.consume(ChatColorLocals.colors)).titleColor, 0L, 0.0F, 0.0F, null,
                                ComposableLambdas.remember(1762116813, new ProfileCardSection(rosterEntry, 1), composer), composer, 12582912, 121);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1158935679);
                        composer.endGroup(false);
                    }
                    // Closes the outer padded row opened at the start of case 0.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.arg1;
                ProfileSource profileSource = (ProfileSource) this.arg2;
                RosterSource rosterSource = (RosterSource) this.arg3;
                float floatValue = (Float) first;
                // The float argument and the stored value go to ProfileCardAction in that order,
                // started with the launch defaults in the scope given at construction.
                DebugLogger.launch$default(coroutineScope, null, null, new ProfileCardAction(floatValue, this.value, profileSource, rosterSource, null), 3);
                return unit;
        }
    }
}
