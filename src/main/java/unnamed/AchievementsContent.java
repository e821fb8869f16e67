package unnamed;

import com.brilevik.hermesdroid.data.model.RecentUnlock;

/** The achievements route: the load's error, else the recent unlocks, each as ComposeLambda 0's card. */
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
        AchievementsUiState state = (AchievementsUiState) StateCollector.collectAsState(((ConfigHolder2) remembered).state, composer);
        if (state.errorMessage != null) {
            TextComposables.text(state.errorMessage, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 262142);
        }
        for (RecentUnlock unlock : state.unlocks) {
            Cards.Card(null, new ComposeLambda(unlock, 0), composer, 1);
        }
        composer.endGroup(false);
    }
}
