// Stand-in for Compose's text substitution state (TextSubstitutionValue) under a renamed name: the
// original text, the substitute, whether the substitute shows, and the substitute's layout cache.
package unnamed;

public final class MeasureState {
    public final SessionRecord original;
    public SessionRecord text;
    public boolean showingSubstitution;
    public Measurement measurement;

    public MeasureState(SessionRecord original, SessionRecord text) {
        this.original = original;
        this.text = text;
    }
}
