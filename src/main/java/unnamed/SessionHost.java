/*
 * Contract for a session host: width, height, headers and release must be implemented, while the
 * audio, video and text overrides default to null.
 */
package unnamed;

import java.util.Map;

public interface SessionHost {

    public default Action getAudioOverride() {
        return null;
    }

    public default SuspendFunction2 getVideoOverride() {
        return null;
    }

    public default Callback getTextOverride() {
        return null;
    }

    int getWidth();

    int getHeight();

    public Map getHeaders();

    public void release();
}
