/*
 * Maps an integer selector to a value or an action. Some selectors return a serializer for a
 * session or skill response model, some return a settings screen's serializer descriptor, and one
 * returns an initial skills UI state. Others navigate the shared ScreenNavigator to the chat
 * screen or a settings screen and return Unit. The selector is fixed at construction, so each
 * instance always does the same thing when get() is called.
 */
package unnamed;

import com.brilevik.hermesdroid.ChatScreen;
import com.brilevik.hermesdroid.ClientCertificatesScreen;
import com.brilevik.hermesdroid.SettingsAbout;
import com.brilevik.hermesdroid.SettingsAppearance;
import com.brilevik.hermesdroid.SettingsBehavior;
import com.brilevik.hermesdroid.SettingsChat;
import com.brilevik.hermesdroid.SettingsConnection;
import com.brilevik.hermesdroid.SettingsLanguage;
import com.brilevik.hermesdroid.SettingsScreen;
import com.brilevik.hermesdroid.SettingsVault;
import com.brilevik.hermesdroid.data.model.HubSkill;
import com.brilevik.hermesdroid.data.model.SessionInfo;
import com.brilevik.hermesdroid.data.model.SessionListResponse;
import com.brilevik.hermesdroid.data.model.SessionMessagesAroundResponse;
import com.brilevik.hermesdroid.data.model.SessionMessagesResponse;
import com.brilevik.hermesdroid.data.model.SessionSearchResponse;
import com.brilevik.hermesdroid.data.model.SessionTimelineResponse;
import com.brilevik.hermesdroid.data.model.Skill;
import com.brilevik.hermesdroid.data.model.SkillHubPreviewResponse;
import com.brilevik.hermesdroid.data.model.SkillHubSearchResponse;

import kotlin.Unit;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class DestinationProvider implements ValueSupplier2 {
    /**
     * Chooses the branch in get(); 0 to 28 each have a case, and any other value returns the skill
     * hub search serializer.
     */
    public final int selector;

    public DestinationProvider(int selector) {
        this.selector = selector;
    }

    /**
     * Side-effect branches (6, 7 and 15 to 22) change navigation on every call; the others only
     * build or return values.
     */
    @Override
    public final Object get() {
        int selector = this.selector;
        Unit unit = UnitValue.INSTANCE;
        switch (selector) {
            // Selectors 0 to 5 return session-related serializers; 1 wraps the session info
            // serializer in a list serializer.
            case 0:
                return SessionListResponse.Companion.serializer();
            case 1:
                return BuiltinSerializersKt.ListSerializer(SessionInfo.Companion.serializer());
            case 2:
                return SessionMessagesAroundResponse.Companion.serializer();
            case 3:
                return SessionMessagesResponse.Companion.serializer();
            case 4:
                return SessionSearchResponse.Companion.serializer();
            case 5:
                return SessionTimelineResponse.Companion.serializer();
            // Selector 6 navigates straight to the chat screen.
            case 6: {
                BackStackList backStack = ScreenNavigator.backStack;
                ScreenNavigator.navigateTo(ChatScreen.INSTANCE);
                return unit;
            }
            case 7: {
                BackStackList backStack = ScreenNavigator.backStack;
                // The shared counter is incremented before use, so each request carries a new id;
                // the request is published before navigation, so the chat screen can see it when
                // it opens.
                PendingRequest request = new PendingRequest(ScreenNavigator.pendingId += 1L, null);
                ScreenNavigator.currentScreenState.setValue(request);
                ScreenNavigator.navigateTo(ChatScreen.INSTANCE);
                return unit;
            }
            // Selectors 8 to 14 and 23 return serializer descriptors of settings screens, 23 being
            // the vault.
            case 8:
                return SettingsAbout.serializerDescriptor();
            case 9:
                return SettingsAppearance.serializerDescriptor();
            case 10:
                return SettingsBehavior.serializerDescriptor();
            case 11:
                return SettingsChat.serializerDescriptor();
            case 12:
                return SettingsConnection.serializerDescriptor();
            case 13:
                return SettingsLanguage.serializerDescriptor();
            case 14:
                return SettingsScreen.serializerDescriptor();
            // Selectors 15 to 22 each push one settings-related screen.
            case 15: {
                BackStackList backStack = ScreenNavigator.backStack;
                ScreenNavigator.navigateTo(SettingsAbout.INSTANCE);
                return unit;
            }
            case 16: {
                BackStackList backStack = ScreenNavigator.backStack;
                ScreenNavigator.navigateTo(SettingsConnection.INSTANCE);
                return unit;
            }
            case 17: {
                BackStackList backStack = ScreenNavigator.backStack;
                ScreenNavigator.navigateTo(SettingsAppearance.INSTANCE);
                return unit;
            }
            case 18: {
                BackStackList backStack = ScreenNavigator.backStack;
                ScreenNavigator.navigateTo(SettingsLanguage.INSTANCE);
                return unit;
            }
            case 19: {
                BackStackList backStack = ScreenNavigator.backStack;
                ScreenNavigator.navigateTo(SettingsChat.INSTANCE);
                return unit;
            }
            case 20: {
                BackStackList backStack = ScreenNavigator.backStack;
                ScreenNavigator.navigateTo(SettingsBehavior.INSTANCE);
                return unit;
            }
            case 21: {
                BackStackList backStack = ScreenNavigator.backStack;
                ScreenNavigator.navigateTo(SettingsVault.INSTANCE);
                return unit;
            }
            case 22: {
                BackStackList backStack = ScreenNavigator.backStack;
                ScreenNavigator.navigateTo(ClientCertificatesScreen.INSTANCE);
                return unit;
            }
            case 23:
                return SettingsVault.serializerDescriptor();
            case 24:
                // Builds a fresh skills state from the shared defaults on every call.
                return new SkillsUiState(SkillsUiDefaults.initialItems, SkillsUiDefaults.initialQuery,
                        SkillsUiDefaults.initialFilter, SkillsUiDefaults.initialSelection,
                        SkillsUiDefaults.initialError);
            case 25: {
                CompositionKey key = SkillsLocals.LOCAL_STATE;
                // Selector 25 reads the local key but always returns null.
                return null;
            }
            case 26:
                // Selectors 26 to 28 return skill serializers; 28 wraps the hub skill serializer
                // in a list serializer.
                return Skill.Companion.serializer();
            case 27:
                return SkillHubPreviewResponse.Companion.serializer();
            case 28:
                return BuiltinSerializersKt.ListSerializer(HubSkill.Companion.serializer());
            default:
                return SkillHubSearchResponse.Companion.serializer();
        }
    }
}
