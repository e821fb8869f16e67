package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * The state of the active progress stream: only updates carrying activeIndex reach stateFlow.
 */
public final class AppContextHolder extends ViewModel {
    /** The application that the view-model factory builds the holder for. */
    public final Application application;
    public int activeIndex;
    public p36 stateFlow;

    public AppContextHolder(Application application) {
        this.application = application;
    }
}
