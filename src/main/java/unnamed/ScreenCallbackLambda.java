package unnamed;

import com.brilevik.hermesdroid.AuthLoginScreen;
import com.brilevik.hermesdroid.ChatScreen;
import com.brilevik.hermesdroid.ClientCertificatesScreen;
import com.brilevik.hermesdroid.LandingScreen;

/**
 * The screens' no-argument callbacks that ScreenContentLambda remembers, by kind: most go back one
 * route; the landing's open chat (13) and sign-in to set up a server (14), sign-in's done (3)
 * returns to the landing, and the connection page's second (23) opens the client certificates.
 */
public final class ScreenCallbackLambda implements ValueSupplier2 {
    public final int kind;

    public ScreenCallbackLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 3:
                ScreenNavigator.navigateTo(LandingScreen.INSTANCE);
                break;
            case 13:
                ScreenNavigator.navigateTo(ChatScreen.INSTANCE);
                break;
            case 14:
                ScreenNavigator.navigateTo(AuthLoginScreen.INSTANCE);
                break;
            case 23:
                ScreenNavigator.navigateTo(ClientCertificatesScreen.INSTANCE);
                break;
            default:
                ScreenNavigator.resetBackStack();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
