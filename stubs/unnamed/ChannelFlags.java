// Stand-in for kotlinx.serialization.json.JsonBuilder under the name ChannelFlags: the flags that
// a Json { … } block sets.
package unnamed;

public final class ChannelFlags {
    public boolean ignoreUnknownKeys;
    public boolean explicitNulls = true;
    public boolean isLenient;
    public boolean coerceInputValues;
}
