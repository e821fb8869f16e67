package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings' profile editor opens on a saved profile with its name, address and stored token. */
@RunWith(RobolectricTestRunner.class)
public class SyncTaskTest {
    @Test
    public void editingASavedProfileFillsTheEditorWithItsAddressAndToken() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> AuthManager.INSTANCE.awaitAuthInit(continuation));
        AuthManager.getManager().update(state -> state.copy(state.getAuthMode(), List.of(new ApiConfig("p1", "Home", "http://10.0.0.2:8642")),
                state.getActiveProfileId(), state.getAccounts(), state.getSessionValues(), state.getHistory(), state.getSettings(),
                state.expandedKey, state.expandedProjectName));
        AuthManager.INSTANCE.storeToken("p1", "tok");
        ChatViewModel2 viewModel = new ChatViewModel2();

        new SyncTask(viewModel, new ConnectionProfile("p1", "", "", 0, "", ""), 2).a();

        SettingsState state = (SettingsState) viewModel.uiState.getValue();
        assertTrue(state.editorOpen);
        assertEquals("p1", state.profileId);
        assertEquals("Home", state.nameInput);
        assertEquals("http://10.0.0.2:8642", state.urlInput);
        assertEquals("tok", state.tokenInput);
    }
}
