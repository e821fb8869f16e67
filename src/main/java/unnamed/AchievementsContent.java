package unnamed;

import com.brilevik.hermesdroid.data.model.Achievement;
import com.brilevik.hermesdroid.data.model.RecentUnlock;

/**
 * The achievements route: the load's error; the counts, categories and scan that ConfigHolder2 loads,
 * Rescan and Reset, every achievement, and the recent unlocks, each as ComposeLambda 0's card.
 */
public final class AchievementsContent {
    public static void Screen(ComposeRuntime composer) {
        composer.startReplaceGroup(-2080452218);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposeSentinels.EMPTY) {
            ConfigHolder2 created = new ConfigHolder2();
            created.load(false);
            composer.updateRememberedValue(created);
            remembered = created;
        }
        ConfigHolder2 vm = (ConfigHolder2) remembered;
        AchievementsUiState state = (AchievementsUiState) StateCollector.collectAsState(vm.state, composer);
        if (state.errorMessage != null) {
            TextComposables.text(state.errorMessage, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 262142);
        }
        if (!state.isLoading) {
            AppRoot.Text(state.unlockedCount + " of " + state.totalCount + " unlocked", composer);
            AppRoot.Text(state.discoveredCount + " discovered, " + state.secretCount + " secret", composer);
            AppRoot.Text("Categories: " + String.join(", ", state.categories), composer);
            AppRoot.Text("Scan: " + state.scanState + ", " + state.runCount + (state.runCount == 1 ? " run" : " runs")
                    + (state.stale ? ", out of date" : ""), composer);
        }
        AutomationScreens.button("Rescan", () -> {
            vm.rescan();
            return dt6.a;
        }, composer);
        AutomationScreens.button("Reset", () -> {
            vm.reset();
            return dt6.a;
        }, composer);
        for (Achievement achievement : state.achievements) {
            AppRoot.Text(achievement.getIcon() + " " + achievement.getName() + " (" + achievement.getCategory() + ", " + achievement.getTier() + "): "
                    + (achievement.getUnlocked() ? "unlocked" : "locked"), composer);
        }
        if (!state.unlocks.isEmpty()) {
            AppRoot.Text("Recent unlocks", composer);
        }
        for (RecentUnlock unlock : state.unlocks) {
            Cards.Card(null, new ComposeLambda(unlock, 0), composer, 1);
        }
        composer.endGroup(false);
    }
}
