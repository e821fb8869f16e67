// Stand-in for kotlinx.serialization.json.JsonBuilder under the name ChannelFlags: the flags that
// a Json { … } block sets.
package unnamed;

public final class ChannelFlags {
    public boolean ignoreUnknownKeys;
    public boolean explicitNulls = true;
    public boolean isLenient;
    public boolean coerceInputValues;
    /** A channel's flags under the same name: closed both ways (SwitchFunction 25), enabled (CaseMapper 11, 12). */
    public boolean closedForSend;
    public boolean closedForReceive;
    public boolean enabled;
}
