/*
 * Supplies one value per instance with no arguments, the value chosen by an index fixed at
 * construction. Most indexes return a serializer or descriptor taken from a data model or screen
 * type. Index 13 builds a va4 from the JsonDefaults builder with a ClientInterceptor added.
 * Indexes 14 to 16 read auth values, and on any Throwable they return a default instead of
 * throwing.
 */
package unnamed;

import com.brilevik.hermesdroid.LogsScreen;
import com.brilevik.hermesdroid.MemoryScreen;
import com.brilevik.hermesdroid.data.model.ManagedFilesListResponse;
import com.brilevik.hermesdroid.data.model.McpCatalogEntry;
import com.brilevik.hermesdroid.data.model.McpCatalogInstallRequest;
import com.brilevik.hermesdroid.data.model.McpCatalogResponse;
import com.brilevik.hermesdroid.data.model.McpServer;
import com.brilevik.hermesdroid.data.model.McpServerConfigInput;
import com.brilevik.hermesdroid.data.model.McpServerTestResponse;
import com.brilevik.hermesdroid.data.model.McpServersReplaceRequest;
import com.brilevik.hermesdroid.data.model.McpServersResponse;
import com.brilevik.hermesdroid.data.model.MemoryProviderConfigResponse;
import com.brilevik.hermesdroid.data.model.MemoryProviderConfigUpdateRequest;
import com.brilevik.hermesdroid.data.model.MemoryProviderField;
import com.brilevik.hermesdroid.data.model.MemoryProviderSetupInfo;
import com.brilevik.hermesdroid.data.model.MemoryProviderSetupRequest;
import com.brilevik.hermesdroid.data.model.MemoryProviderSetupResponse;
import com.brilevik.hermesdroid.data.model.MemoryResetResponse;
import com.brilevik.hermesdroid.data.model.MemoryResponse;
import com.brilevik.hermesdroid.data.model.MessagingPlatform;
import com.brilevik.hermesdroid.data.model.MessagingPlatformResponse;

public final class ScreenFactory implements hb2 {
    /**
     * Values 0 to 28 select their own branches. Any other value, including a negative one, returns
     * the MessagingPlatformResponse serializer.
     */
    public final int caseIndex;

    public ScreenFactory(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object a() {
        // The chosen branch runs again on every call to a. Case 13 builds and returns a new va4
        // each time.
        switch (this.caseIndex) {
            case 0:
                return LogsScreen.createSerializer();
            case 1:
                return ManagedFilesListResponse.Companion.serializer();
            case 2:
                return TimeToLive.INSTANCE;
            case 3:
                return McpCatalogEntry.elementSerializer();
            case 4:
                return McpCatalogEntry.Companion.serializer();
            case 5:
                return McpCatalogInstallRequest.Companion.serializer();
            case 6:
                return McpCatalogResponse.Companion.serializer();
            case 7:
                return McpServer.Companion.serializer();
            case 8:
                return McpServer.elementSerializer();
            case 9:
                return McpServerConfigInput.Companion.serializer();
            case 10:
                return McpServerTestResponse.Companion.serializer();
            case 11:
                return McpServersReplaceRequest.Companion.serializer();
            case 12:
                return McpServersResponse.Companion.serializer();
            case 13: {
                // ClientInterceptor is added to builder.c before va4 is built from the builder, so
                // the built va4 is created after that change.
                ua4 builder = JsonDefaults.get().a();
                ClientInterceptor interceptor = new ClientInterceptor();
                builder.c.add(interceptor);
                return new va4(builder);
            }
            case 14: {
                AuthSettings settings = AuthDefaults.settings;
                Object result;
                try {
                    AuthManager authManager = AuthManager.INSTANCE;
                    // Any Throwable, including one raised inside getState, is caught and wrapped
                    // in ja5. The return below treats a ja5 as a failure.
                    result = AuthManager.getState().config.deviceToken;
                } catch (Throwable th) {
                    result = new ja5(th);
                }
                // A failed read falls back to an empty value.
                return (String) (result instanceof ja5 ? "" : result);
            }
            case 15: {
                AuthSettings settings = AuthDefaults.settings;
                Object result;
                try {
                    result = AuthManager.INSTANCE.getProfileToken();
                } catch (Throwable th) {
                    result = new ja5(th);
                }
                // Unlike case 14, a failed read here gives null instead of an empty string, so
                // callers of this index must accept null.
                return (String) (result instanceof ja5 ? null : result);
            }
            case 16: {
                AuthSettings settings = AuthDefaults.settings;
                Object result;
                try {
                    AuthManager authManager = AuthManager.INSTANCE;
                    result = AuthManager.isTicketMode();
                } catch (Throwable th) {
                    result = new ja5(th);
                }
                Boolean fallback = Boolean.FALSE;
                // If the check throws, the result is FALSE, never an exception.
                return (Boolean) (result instanceof ja5 ? fallback : result);
            }
            case 17:
                return MemoryProviderConfigResponse.Companion.serializer();
            case 18:
                return MemoryProviderConfigUpdateRequest.Companion.serializer();
            case 19:
                return MemoryProviderField.Companion.serializer();
            case 20:
                return MemoryProviderSetupInfo.elementSerializer();
            case 21:
                return MemoryProviderSetupInfo.valueSerializer();
            case 22:
                return MemoryProviderSetupInfo.Companion.serializer();
            case 23:
                return MemoryProviderSetupRequest.Companion.serializer();
            case 24:
                return MemoryProviderSetupResponse.Companion.serializer();
            case 25:
                return MemoryResetResponse.Companion.serializer();
            case 26:
                return MemoryResponse.Companion.serializer();
            case 27:
                return MemoryScreen.createDescriptor();
            case 28:
                return MessagingPlatform.Companion.serializer();
            default:
                return MessagingPlatformResponse.Companion.serializer();
        }
    }
}
