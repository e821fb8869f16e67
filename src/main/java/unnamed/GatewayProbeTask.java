/*
 * Turns a JSON error object into the failure result of one gateway probe. It reads the code and
 * message fields, formats a ProbeError naming the host at index in hosts, completes the shared
 * future with a ResultFailure wrapping it and then signals done. A missing or unparsable code
 * becomes 0 and a missing message becomes "probe error".
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class GatewayProbeTask implements ValueSupplier2 {
    public final Done done;
    public final FutureState future;
    public final List hosts;
    public final int index;
    public final JsonObject params;

    public GatewayProbeTask(JsonObject jsonMap, FutureState futureState, List list, int i, Done done) {
        this.params = jsonMap;
        this.future = futureState;
        this.hosts = list;
        this.index = i;
        this.done = done;
    }

    @Override
    public final Object get() {
        JsonObject jsonMap = this.params;
        Object obj = jsonMap.get("code");
        // Objects and arrays count as absent; a JSON null is a JsonPrimitive whose content is the
        // text null, which does not parse to an int and yields code 0.
        JsonPrimitive codeField = (JsonPrimitive) (!(obj instanceof JsonPrimitive) ? null : obj);
        String codeText = codeField != null ? codeField.getContent() : null;
        int i = 0;
        Integer code = codeText != null ? NumberParser.toIntOrNull(codeText) : null;
        if (code != null) {
            i = code.intValue();
        }
        Object obj2 = jsonMap.get("message");
        JsonPrimitive messageField = (JsonPrimitive) (!(obj2 instanceof JsonPrimitive) ? null : obj2);
        String message = messageField != null ? messageField.getContent() : null;
        if (message == null) {
            message = "probe error";
        }
        // For code "503", no message and a host named alpha the text reads: gateway probe: alpha
        // failed (503): probe error. The index must be valid for hosts or get throws.
        ProbeError error = new ProbeError("gateway probe: " + ((Host) this.hosts.get(this.index)).name + " failed (" + i + "): " + message);
        ResultFailure failure = new ResultFailure(error);
        // The future is completed before done is signalled, so whatever done wakes can already
        // read the failure.
        this.future.complete(failure);
        this.done.signal();
        return Unit.INSTANCE;
    }
}
