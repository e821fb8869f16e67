package unnamed

/** Where AuthManager's initialization stands. */
enum class AuthState {
    Loading,
    Ready,
    Failed,
}
