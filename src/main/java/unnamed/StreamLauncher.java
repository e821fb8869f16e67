package unnamed;

/** The stream's launch for a server and key (StateMachineStep 2): no stream is served here yet. */
public final class StreamLauncher {
    public static void start(ServerConfig config, String key, IoDispatchers dispatchers, int kind) {
    }
}
