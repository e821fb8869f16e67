package unnamed;

/** PrefsLambdas under the name ChatActionLambda's CA availability check makes it (variant 9). */
public final class RegistryListener extends PrefsLambdas {
    public RegistryListener(int classId, byte unused) {
        super(classId, unused);
    }
}
