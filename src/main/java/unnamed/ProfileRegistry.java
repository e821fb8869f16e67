package unnamed;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/** The saved server profiles as connections, and their tokens, as the settings' profile switch (SyncTask) reads them. */
public final class ProfileRegistry {
    public static List<ConnectionProfile> getProfiles() {
        List<ConnectionProfile> profiles = new ArrayList<>();
        for (ApiConfig config : AuthManager.getProfiles()) {
            HttpUrl url = HttpUrl.parse(config.getUrl());
            profiles.add(new ConnectionProfile(config.id, config.getName(), url == null ? "" : url.host(), url == null ? 0 : url.port(),
                    config.getUrl(), "token"));
        }
        return profiles;
    }

    public static String loadToken(String profileId) {
        return AuthManager.INSTANCE.loadToken(profileId);
    }

    /** The server in use: the active profile's address, else (a profile without one, the default) the app's server setting. */
    public static String serverInUse() {
        String url = AuthManager.INSTANCE.currentServerUrl();
        return url.isBlank() ? ApiClient.getInstance().getEndpoint().getUrl() : url;
    }
}
