/*
 * A task whose a() is picked by variant. Variant 0 and the default both look up the
 * ProfileRegistry profile with target's id and write it into state's uiState as a SettingsState
 * copy, retrying until uiState.i returns true. Variant 1 instead launches ProfileLaunchBlock on
 * state's dispatcher. Every branch returns dt6.a.
 */
package unnamed;

public final class SyncTask implements hb2 {
    public final ChatViewModel2 state;
    public final ConnectionProfile target;
    public final int variant;

    public SyncTask(ChatViewModel2 state, ConnectionProfile target, int variant) {
        this.variant = variant;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object a() {
        dt6 unit = dt6.a;
        Object found = null;
        ChatViewModel2 state2 = this.state;
        ConnectionProfile target2 = this.target;
        switch (this.variant) {
            case 0:
                {
                    String id = target2.id;
                    // Linear search of getProfiles() for the first entry whose id equals target's
                    // id; found stays null when none matches.
                    for (Object candidate : ProfileRegistry.getProfiles()) {
                        if (uw2.F(((ConnectionProfile) candidate).id, id)) {
                            found = candidate;
                            break;
                        }
                    }
                    ConnectionProfile profile = (ConnectionProfile) found;
                    p36 uiState = state2.uiState;
                    Object value;
                    String name;
                    // The loop reads getValue() again on each pass and repeats until
                    // uiState.i(value, copy) returns true. The copy is always built from the value
                    // read on that pass.
                    do {
                        value = uiState.getValue();
                        // A missing profile or a null name still updates the state, with an empty
                        // name.
                        if (profile == null || (name = profile.name) == null) {
                            name = "";
                        }
                    } while (!uiState.i(value, SettingsState.copy((SettingsState) value, null, null, null, false, false, null, false, null, false, null, false, false, null, 0, 0.0F, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, true, id, name, -1, 17)));
                    return unit;
                }
            case 1:
                {
                    String id = target2.id;
                    // This branch does no profile lookup; it hands only target's id to
                    // ProfileLaunchBlock through b57.w.
                    b57.w(xo3.n(state2), state2.dispatcher, null, new ProfileLaunchBlock(id, state2, null, 29), 2);
                    return unit;
                }
            default:
                {
                    String id = target2.id;
                    for (Object candidate : ProfileRegistry.getProfiles()) {
                        if (uw2.F(((ConnectionProfile) candidate).id, id)) {
                            found = candidate;
                            break;
                        }
                    }
                    ConnectionProfile profile = (ConnectionProfile) found;
                    // When no profile has the id, uiState is left unchanged.
                    if (profile != null) {
                        // The token is loaded once, before the loop, so a retry reuses it; a null
                        // token becomes empty.
                        String token = ProfileRegistry.loadToken(id);
                        String tokenOrEmpty = token == null ? "" : token;
                        p36 uiState = state2.uiState;
                        Object value;
                        String name;
                        String description;
                        do {
                            value = uiState.getValue();
                            name = profile.name;
                            // The description is recomputed on every retry, so it uses the server
                            // current at that attempt.
                            description = MessageTypes.describe(profile, ProfileRegistry.serverInUse());
                        } while (!uiState.i(value, SettingsState.copy((SettingsState) value, null, null, null, false, false, null, false, null, false, null, false, false, null, 0, 0.0F, false, false, false, false, false, false, false, null, null, null, null, null, true, id, name, description, tokenOrEmpty, null, false, null, null, 134217727, 30)));
                    }
                    return unit;
                }
        }
    }
}
