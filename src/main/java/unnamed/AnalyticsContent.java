package unnamed;

/**
 * The analytics route: the days asked for (a field) and the usage of those days as ChatScreenBlock 2
 * lists it (the header's Refresh, the daily rows, the models, skills and tools tabs, each skill's
 * and tool's row as ComposeLambda lays it out in a card).
 */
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
        AnalyticsViewModel vm = (AnalyticsViewModel) remembered;
        AnalyticsUiState state = (AnalyticsUiState) StateCollector.collectAsState(vm.state, composer);
        AutomationScreens.field("Days", String.valueOf(state.days), AutomationScreens.onText(text -> {
            try {
                vm.load(Integer.parseInt(text.trim()));
            } catch (NumberFormatException notANumber) {
                // Only a whole number of days is asked for.
            }
        }), composer);
        if (state.errorMessage != null) {
            AppRoot.Text(state.errorMessage, composer);
        }
        MutableValue tab = (MutableValue) AutomationScreens.rememberState(0, composer);
        Action refresh = Action.of(() -> {
            vm.load(state.days);
            return dt6.a;
        });
        ChatScreenBlock rows = new ChatScreenBlock(tab, state.analytics, new AnalyticsFlags(state.isLoading), state.models, refresh, 2);
        fa0.m(null, null, null, null, null, null, true, null, new jb2() {
            @Override
            public Object b(Object listScope) {
                return rows.invoke(listScope);
            }
        }, (sc2) composer, 0, 0);
        composer.endGroup(false);
    }
}
