/*
 * Coroutine body that forwards one chat request to the view model's connection holder. n builds a
 * fresh instance bound to the supplied continuation through r and runs t on it with the dt6.a
 * value. t wraps the captured pointer, TTL override, label and callback in a RequestAction and
 * hands it, with the request source and the od5.c dispatcher, to WsClientHolder.g.
 */
package unnamed;

public final class ChatRequestCoroutine extends r86 implements xb2 {
    public final ChatViewModel viewModel;
    public final RequestSource $source;
    public final long $ptr;
    public final long $ttlMsOverride;
    public final String $label;
    public final RequestCallback $payload;

    public ChatRequestCoroutine(ChatViewModel chatViewModel, RequestSource requestSource, long j, long j2, String str, RequestCallback requestCallback, n81 continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.$source = requestSource;
        this.$ptr = j;
        this.$ttlMsOverride = j2;
        this.$label = str;
        this.$payload = requestCallback;
    }

    @Override
    public final Object n(Object scopeArg, Object continuationArg) {
        ca1 scope = (ca1) scopeArg;
        // r ignores the scope argument and copies every captured field into the new instance, so
        // the original object is never run itself.
        ChatRequestCoroutine coroutine = (ChatRequestCoroutine) r((n81) continuationArg, scope);
        dt6 unit = dt6.a;
        coroutine.t(unit);
        return unit;
    }

    @Override
    public final n81 r(n81 continuation, Object value) {
        String label = this.$label;
        RequestCallback payload = this.$payload;
        return new ChatRequestCoroutine(viewModel, $source, $ptr, $ttlMsOverride, label, payload, continuation);
    }

    @Override
    public final Object t(Object result) {
        wn3.X(result);
        ChatViewModel viewModel = this.viewModel;
        WsClientHolder connectionManager = viewModel.connectionManager;
        j44 dispatcher = od5.c;
        RequestAction action = new RequestAction(viewModel, this.$ptr, $ttlMsOverride, $label, $payload, 0);
        // getClass() throws NullPointerException here if connectionManager is null, before g is
        // reached.
        connectionManager.getClass();
        WsClientHolder.g(dispatcher, $source, action);
        return dt6.a;
    }
}
