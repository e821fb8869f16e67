package unnamed;

import com.brilevik.hermesdroid.data.model.AnalyticsResponse;
import com.brilevik.hermesdroid.data.model.AnalyticsSkillEntry;
import com.brilevik.hermesdroid.data.model.AnalyticsToolUsage;

import java.util.List;

/** The analytics route: the top skills and tools of the last days, each row as ComposeLambda lays it out. */
public final class AnalyticsContent {
    public static void Screen(ComposeRuntime composer) {
        composer.startReplaceGroup(-1370219406);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposeSentinels.EMPTY) {
            AnalyticsViewModel created = new AnalyticsViewModel();
            created.load(30);
            composer.updateRememberedValue(created);
            remembered = created;
        }
        AnalyticsUiState state = (AnalyticsUiState) StateCollector.collectAsState(((AnalyticsViewModel) remembered).state, composer);
        if (state.errorMessage != null) {
            AppRoot.Text(state.errorMessage, composer);
        }
        AnalyticsResponse analytics = state.analytics;
        if (analytics != null) {
            List<AnalyticsSkillEntry> skills = analytics.getSkills() != null ? analytics.getSkills().getTop_skills() : null;
            if (skills != null) {
                for (AnalyticsSkillEntry entry : skills) {
                    Cards.Card(null, new ComposeLambda(entry, 2), composer, 1);
                }
            }
            if (analytics.getTools() != null) {
                for (AnalyticsToolUsage usage : analytics.getTools()) {
                    Cards.Card(null, new ComposeLambda(usage, 3), composer, 2);
                }
            }
        }
        composer.endGroup(false);
    }
}
