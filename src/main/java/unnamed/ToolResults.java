package unnamed;

import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/** Reading a tool call's JSON arguments and results (ToolOutputParser). */
public final class ToolResults {
    /** The path pattern the tool output is read with (ToolOutputParser's). */
    public static final p75 PATTERN = ToolOutputParser.PATH_PATTERN;

    private ToolResults() {
    }

    /** The first of keys whose value in obj is a non-blank string, trimmed; "" when none is. */
    public static String firstString(fz2 obj, List keys) {
        if (obj != null) {
            for (Object key : keys) {
                Object value = obj.get((String) key);
                if (value instanceof jz2 && ((jz2) value).b()) {
                    String text = h56.k1(((jz2) value).a()).toString();
                    if (text.length() > 0) {
                        return text;
                    }
                }
            }
        }
        return "";
    }

    /** value as a JSON object: itself, or a string that holds one; null otherwise. */
    public static fz2 asObject(oy2 value) {
        if (value instanceof fz2) {
            return (fz2) value;
        }
        if (value instanceof jz2 && ((jz2) value).b()) {
            try {
                JsonElement parsed = Json.Default.parseToJsonElement(((jz2) value).a());
                return parsed instanceof JsonObject ? new fz2((JsonObject) parsed) : null;
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }
}
