/*
 * Composes one row of a lazy profile list. For the item scope, index, composer and change flags it
 * receives, it looks up the profile at that index and compares its name with the selected name in
 * the captured ProfilesState. From that comparison it picks the primary or secondary theme color,
 * remembers a click action and emits a full-width clickable card built from the profile. When the
 * change flags show nothing to redo, it skips the whole group instead.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.ProfileInfo;

import java.util.ArrayList;

public final class ProfileListContent implements ComposableFunction4 {
    /**
     * Profiles in list order; invoke reads the one at the index it is given, so the index must be
     * below the list's size or get throws IndexOutOfBoundsException.
     */
    public final ArrayList $profiles;
    public final ObservableValue $showAvatar;
    public final ObservableValue $showBadge;
    public final ObservableValue $showCount;
    public final ObservableValue $showDate;
    public final ObservableValue $showDetails;
    public final ObservableValue $showOwner;
    public final ObservableValue $showStatus;
    public final ObservableValue $showTags;
    /**
     * Holds a ProfilesState; selectedName decides the row color and click action, and
     * activeProfile feeds the card's entry.
     */
    public final ObservableValue $state;
    public final ObservableValue $v2DownloadProfile;
    public final ObservableValue $v3OnProfileLongPress;
    /**
     * View model handed to the click action and tracked by the composer so the action is rebuilt
     * when it changes.
     */
    public final ProfilesViewModel $vm;

    public ProfileListContent(ArrayList profiles, ProfilesViewModel vm, ObservableValue state, ObservableValue showDetails, ObservableValue showAvatar, ObservableValue showBadge, ObservableValue showStatus, ObservableValue showTags, ObservableValue showOwner, ObservableValue showDate, ObservableValue showCount, ObservableValue v2DownloadProfile, ObservableValue v3OnProfileLongPress) {
        this.$profiles = profiles;
        this.$vm = vm;
        this.$state = state;
        this.$showDetails = showDetails;
        this.$showAvatar = showAvatar;
        this.$showBadge = showBadge;
        this.$showStatus = showStatus;
        this.$showTags = showTags;
        this.$showOwner = showOwner;
        this.$showDate = showDate;
        this.$showCount = showCount;
        this.$v2DownloadProfile = v2DownloadProfile;
        this.$v3OnProfileLongPress = v3OnProfileLongPress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int itemFlag;
        ListItemScope item = (ListItemScope) obj;
        int index = ((Number) obj2).intValue();
        UiComposer composer = (UiComposer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        // When the caller has not already classified the item, the composer is asked: 4 means
        // changed and 2 unchanged, OR-ed into the flags.
        if ((changedFlags & 6) == 0) {
            if (composer.changed(item)) {
                itemFlag = 4;
            } else {
                itemFlag = 2;
            }
            changedFlags |= itemFlag;
        }
        // Same for the index with 32 and 16. Example: with incoming flags 0, an unchanged item and
        // index give 2 | 16 = 18.
        if ((changedFlags & 48) == 0) {
            changedFlags |= composer.changedInt(index) ? 32 : 16;
        }
        // Continuing the example, 18 & 147 is 18, not 146, so the second argument is true; the
        // body is skipped only when the composer declines to execute.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 147) != 146)) {
            final ProfileInfo profileInfo = (ProfileInfo) this.$profiles.get(index);
            composer.startReplaceGroup(1878543632);
            String name = profileInfo.getName();
            ObservableValue stateValue = this.$state;
            final boolean isSameName = ObjectChecks.areEqual(name, ((ProfilesState) stateValue.getValue()).selectedName);
            final boolean isExpanded = ((ProfilesState) stateValue.getValue()).expandedNames.contains(profileInfo.getName());
            UiModifier modifier = SizeModifiers.fillWidth(BaseModifier.INSTANCE, 1.0f);
            long color;
            if (isSameName) {
                // Each branch reads the color inside its own replace group with a distinct key, so
                // the composer can tell the two paths apart when the selection flips.
                composer.startReplaceGroup(1878203096);
                color = ((AppColors) composer.consume(LocalColors.colorScheme)).primary;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1878361754);
                color = ((AppColors) composer.consume(LocalColors.colorScheme)).secondary;
                composer.endGroup(false);
            }
            BrushSpec brush = Brushes.toBrush(color, composer);
            boolean selectionChanged = composer.changedBoolean(isSameName);
            final ProfilesViewModel vm = this.$vm;
            // The non-short-circuit | makes all three changed checks run, so each is recorded by
            // the composer even when an earlier one already reports a change.
            boolean needsUpdate = selectionChanged | composer.changedInstance(vm) | composer.changedInstance(profileInfo);
            Object remembered = composer.rememberedValue();
            // The click action is rebuilt when the selection flag, view model or profile changed,
            // or on first composition when nothing is remembered; otherwise the stored one is
            // reused.
            if (needsUpdate || remembered == RememberSentinel.EMPTY) {
                remembered = new ProfileClickAction(isSameName, vm, profileInfo);
                composer.updateRememberedValue(remembered);
            }
            ClickAction onClick = (ClickAction) remembered;
            final ObservableValue v2DownloadProfile = this.$v2DownloadProfile;
            final ObservableValue v3OnProfileLongPress = this.$v3OnProfileLongPress;
            final ObservableValue showDetails = this.$showDetails;
            final ObservableValue showAvatar = this.$showAvatar;
            final ObservableValue showBadge = this.$showBadge;
            final ObservableValue showStatus = this.$showStatus;
            final ObservableValue showTags = this.$showTags;
            final ObservableValue showOwner = this.$showOwner;
            final ObservableValue showDate = this.$showDate;
            final ObservableValue showCount = this.$showCount;
            // The card content gets a RosterEntry stamped with the current time at each
            // recomposition of this row and flagged by whether the profile's name equals
            // activeProfile.
            Invalidator.apply(onClick, modifier, false, null, brush, null, null, ComposableLambdas.composableLambda(-178767835, new ProfileCardContent(1.0f, new RosterEntry(profileInfo, System.currentTimeMillis(), ObjectChecks.areEqual(name, ((ProfilesState) stateValue.getValue()).activeProfile), 0), profileInfo, null), composer), composer, 100663344, 236);
            composer.endGroup(false);
        } else {
            // Nothing relevant changed, so the composer reuses this row's previous output.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
