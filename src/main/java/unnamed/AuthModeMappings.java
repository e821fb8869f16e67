package unnamed;

/**
 * The sign-in form's when over AuthMode (ViewActionLambda 5): the browser mode maps to 1, the
 * other modes to 0 (connect).
 */
public final class AuthModeMappings {
    public static final int[] $SwitchMap$unnamed$AuthMode;

    static {
        int[] map = new int[AuthMode.values().length];
        map[AuthMode.BROWSER.ordinal()] = 1;
        $SwitchMap$unnamed$AuthMode = map;
    }

    private AuthModeMappings() {
    }
}
