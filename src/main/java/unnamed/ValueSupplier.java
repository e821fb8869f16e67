/*
 * Returns a value chosen by caseIndex, which is fixed at construction, so one class serves as many
 * different suppliers. Some cases return serializers or descriptors from model classes. Some build
 * fresh values such as a UUID, a timestamp or a vector icon. Others run side effects such as
 * navigation or coroutine launches and return Unit or a handle. Any index without its own case,
 * including negative ones and those above 28, builds a new ClientHandle.
 */
package unnamed;

import com.brilevik.hermesdroid.ModelScreen;
import com.brilevik.hermesdroid.SettingsConnection;
import com.brilevik.hermesdroid.data.model.MessagingPlatformUpdate;
import com.brilevik.hermesdroid.data.model.MoaConfigPreset;
import com.brilevik.hermesdroid.data.model.MoaConfigResponse;
import com.brilevik.hermesdroid.data.model.ModelAssignmentResponse;
import com.brilevik.hermesdroid.data.model.ModelOptionsResponse;
import com.brilevik.hermesdroid.data.model.ModelProvider;
import com.brilevik.hermesdroid.data.model.ModelsAnalyticsResponse;
import com.brilevik.hermesdroid.data.model.OAuthProvidersResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ValueSupplier implements ValueSupplier2 {
    public final int caseIndex;

    public ValueSupplier(int i) {
        this.caseIndex = i;
    }

    @Override
    public Object get() {
        int i = this.caseIndex;
        // z starts true and only case 10 can clear it.
        boolean z = true;
        kotlin.Unit unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                return MessagingPlatformUpdate.nestedSerializer();
            case 1:
                return MessagingPlatformUpdate.childSerializer();
            case 2:
                return MoaConfigPreset.childSerializer();
            case 3:
                return MoaConfigResponse.nestedSerializer();
            case 4:
                return MoaConfigResponse.childSerializer();
            case 5:
                // Each call generates a new random UUID.
                return UUID.randomUUID();
            case 6:
                return ModelAssignmentResponse.childSerializer();
            case 7:
                // Builds a scope on a new supervisor job with the main immediate dispatcher,
                // launches a FlowCollectTask over the combined auth state into statusHolder, and
                // returns the holder without waiting for the collection.
                StatusHolder statusHolder = new StatusHolder();
                SupervisorRef supervisor = CoreFactories.newSupervisorJob();
                DispatcherRef dispatcher = DispatcherRegistry.defaultDispatcher;
                ScopeHandle scope = CoroutineScopes.create(ContextOps.plus(supervisor, MainDispatchers.main.immediate));
                kotlinx.coroutines.flow.StateFlow sessionFlow = AuthManager.INSTANCE.getCombinedState();
                CoroutineBuilders.launch(scope, null, null, new FlowCollectTask(sessionFlow, statusHolder, null, 6), 3);
                return statusHolder;
            case 8:
                AuthManager authManager2 = AuthManager.instance;
                // Unlike the calls in MemoryViewModel, no try/catch surrounds currentSession here,
                // so any exception it throws passes to the caller of get.
                return AuthManager.currentSession();
            case 9:
                return Long.valueOf(System.currentTimeMillis());
            case 10:
                // True only when the connection state is exactly CONNECTED; any other state,
                // including null, gives false.
                if (WsClientHolder.INSTANCE.connectionState.getValue() != ConnectionStatus.CONNECTED) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 11:
                return ModelOptionsResponse.childSerializer();
            case 12:
                return ModelProvider.childSerializer();
            case 13:
                return ModelProvider.nestedSerializer();
            case 14:
                return ModelScreen.createDescriptor();
            case 15:
                NavigatorRef navigatorState = ScreenNavigator.backStack;
                // Navigates to SettingsConnection and returns Unit rather than a value.
                ScreenNavigator.navigateTo(SettingsConnection.INSTANCE);
                return unit;
            case 16:
                return CoreFactories.newState(Boolean.TRUE);
            case 17:
                AuthManager authManager3 = AuthManager.instance;
                return AuthManager.currentSession();
            case 18:
                return ModelsAnalyticsResponse.childSerializer();
            case 19:
                SharedStateFactory sharedFactory = StateFlowFactory.shared;
                return FallbackValues.DEFAULT;
            case 20:
                NavigatorRef navigatorState2 = ScreenNavigator.backStack;
                // Cases 20 and 21 both reset the navigator back stack and return Unit.
                ScreenNavigator.resetBackStack();
                return unit;
            case 21:
                NavigatorRef navigatorState3 = ScreenNavigator.backStack;
                ScreenNavigator.resetBackStack();
                return unit;
            case 22:
                AppInstallChecker appInstallChecker = AppInstallChecker.INSTANCE;
                AuthManager authManager4 = AuthManager.instance;
                // Adds a StringTask to the auth manager, then clears the install checker's result
                // flow by setting it to null.
                AuthManager.getManager().add(new StringTask("0.42.2", 4));
                AppInstallChecker.INSTANCE.getResultFlow().setValue(null);
                return unit;
            case 23:
                // cancel runs before the scope is returned, so the caller receives a scope that
                // has already been cancelled.
                ScopeHandle scope2 = CoroutineScopes.create(EmptyContext.INSTANCE);
                CoroutineScopes.cancel(scope2, null);
                return scope2;
            case 24:
                return SharedDefaults.INSTANCE;
            case 25:
                return SharedPlaceholder.INSTANCE;
            case 26:
                // Builds an icon named Neurology with sizes 24 by 24 and 960 by 960, one group and
                // one solid-filled path named NeurologyPath.
                VectorIconBuilder builder = new VectorIconBuilder("Neurology", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                EmptyListValue m = EmptyListValue.INSTANCE;
                builder.addGroup("translate", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 960.0f, m);
                int fillType = VectorDefaults.fillType;
                PathDataParser parser = new PathDataParser(1);
                ArrayList arrayList = parser.nodes;
                // The parser's node list is reused when present and cleared first, so parse
                // appends to an empty list either way.
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                    parser.nodes = arrayList;
                } else {
                    arrayList.clear();
                }
                parser.parse("M390-120q-51 0-88-35.5T260-241q-60-8-100-53t-40-106q0-21 5.5-41.5T142-480q-11-18-16.5-38t-5.5-42q0-61 40-105.5t99-52.5q3-51 41-86.5t90-35.5q26 0 48.5 10t41.5 27q18-17 41-27t49-10q52 0 89.5 35t40.5 86q59 8 99.5 53T840-560q0 22-5.5 42T818-480q11 18 16.5 38.5T840-400q0 62-40.5 106.5T699-241q-5 50-41.5 85.5T570-120q-25 0-48.5-9.5T480-156q-19 17-42 26.5t-48 9.5Zm130-590v460q0 21 14.5 35.5T570-200q20 0 34.5-16t15.5-36q-21-8-38.5-21.5T550-306q-10-14-7.5-30t16.5-26q14-10 30-7.5t26 16.5q11 16 28 24.5t37 8.5q33 0 56.5-23.5T760-400q0-5-.5-10t-2.5-10q-17 10-36.5 15t-40.5 5q-17 0-28.5-11.5T640-440q0-17 11.5-28.5T680-480q33 0 56.5-23.5T760-560q0-33-23.5-56T680-640q-11 18-28.5 31.5T613-587q-16 6-31-1t-20-23q-5-16 1.5-31t22.5-20q15-5 24.5-18t9.5-30q0-21-14.5-35.5T570-760q-21 0-35.5 14.5T520-710Zm-80 460v-460q0-21-14.5-35.5T390-760q-21 0-35.5 14.5T340-710q0 16 9 29.5t24 18.5q16 5 23 20t2 31q-6 16-21 23t-31 1q-21-8-38.5-21.5T279-640q-32 1-55.5 24.5T200-560q0 33 23.5 56.5T280-480q17 0 28.5 11.5T320-440q0 17-11.5 28.5T280-400q-21 0-40.5-5T203-420q-2 5-2.5 10t-.5 10q0 33 23.5 56.5T280-320q20 0 37-8.5t28-24.5q10-14 26-16.5t30 7.5q14 10 16.5 26t-7.5 30q-14 19-32 33t-39 22q1 20 16 35.5t35 15.5q21 0 35.5-14.5T440-250Zm40-230Z",
                        arrayList);
                ArrayList arrayList2 = parser.nodes;
                // If nodes is still null after parsing, the path falls back to the empty list m
                // and has no nodes.
                List list = arrayList2 != null ? arrayList2 : m;
                builder.addPath(1.0f, 1.0f, 1.0f, 4.0f, 0.0f, 1.0f, 0.0f, 0, 0, 0, new SolidFill(ColorValues.FILL), null, "NeurologyPath", list);
                return builder.build();
            case 27:
                return SharedProvider.INSTANCE.create();
            case 28:
                return OAuthProvidersResponse.childSerializer();
            default:
                // Each call creates its own ClientConfig for the new handle.
                ClientConfig clientConfig = new ClientConfig();
                return new ClientHandle(clientConfig);
        }
    }
}
