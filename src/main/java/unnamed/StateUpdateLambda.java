/*
 * Runs one of several fixed actions on a single MutableState chosen by kind, returning Unit for
 * writes and the read value for reads. Most kinds write FALSE, TRUE or null; kind 3 flips a
 * Boolean, kind 6 returns the value as a float, kinds 22 to 25 invoke a ValueSupplier2 held in the
 * state, 27 and 28 store a ConnectionKind, and kind 14 also navigates. Any kind outside 0 to 28
 * returns the stored Boolean.
 */
package unnamed;

import com.brilevik.hermesdroid.BotScreenKey;

import kotlin.Unit;

/**
 * Zero-argument actions on a single state holder; {@link #kind} selects which one runs.
 */
public final class StateUpdateLambda implements ValueSupplier2 {
    /**
     * Fixed at construction, so each instance always performs the same action each time invoke
     * runs.
     */
    public final int kind;
    public final MutableState state;

    public StateUpdateLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object value;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (kind) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                mutableState.setValue(null);
                return unit;
            // ViewActionLambda's branch 10 builds this kind over its dialog state, so running it
            // resets that state to null.
            case 2:
                mutableState.setValue(null);
                return unit;
            case 3:
                value = mutableState.getValue();
                // The state must hold a non-null Boolean, or the cast or unboxing throws; for
                // example, TRUE is replaced by FALSE.
                mutableState.setValue(Boolean.valueOf(!((Boolean) value).booleanValue()));
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                value = mutableState.getValue();
                // The state must hold a Number; the float is boxed back to Float because invoke
                // returns Object.
                return ((Number) value).floatValue();
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState.setValue(null);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                // Falls back to "default" when no profile is active, so navigateTo always receives
                // a non-null id.
                String profileId = AuthManager.INSTANCE.getActiveProfile().getValue();
                if (profileId == null) {
                    profileId = "default";
                }
                // Navigation happens only after the state has already been set to FALSE.
                ScreenNavigator.navigateTo(new BotScreenKey(profileId));
                return unit;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Kinds 22 to 25 write nothing; each runs whatever supplier the state holds at call
            // time.
            case 22:
                ((ValueSupplier2) mutableState.getValue()).invoke();
                return unit;
            case 23:
                ((ValueSupplier2) mutableState.getValue()).invoke();
                return unit;
            case 24:
                ((ValueSupplier2) mutableState.getValue()).invoke();
                return unit;
            case 25:
                ((ValueSupplier2) mutableState.getValue()).invoke();
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                mutableState.setValue(ConnectionKind.HOSTED);
                return unit;
            case 28:
                mutableState.setValue(ConnectionKind.MCP);
                return unit;
            default:
                // Reached for any kind outside 0 to 28; the value is returned unchanged and cast
                // to Boolean, so a non-Boolean value throws.
                value = mutableState.getValue();
                return (Boolean) value;
        }
    }
}
