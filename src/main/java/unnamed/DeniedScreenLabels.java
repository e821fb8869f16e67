package unnamed;

import com.brilevik.hermesdroid.R;

/** The labels of the three buttons under the LAN permission refusal. */
public final class DeniedScreenLabels {
    public static final ButtonLabel PRIMARY = new ButtonLabel(R.string.connect_action_allow);
    public static final ButtonLabel SECONDARY = new ButtonLabel(R.string.connect_action_open_settings);
    public static final ButtonLabel TERTIARY = new ButtonLabel(R.string.connect_action_retry);
}
