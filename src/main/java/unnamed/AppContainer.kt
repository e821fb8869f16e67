package unnamed

/** The app's account state (profileStore) under the name the approval receiver reads it. */
typealias AppContainer = AuthManager
