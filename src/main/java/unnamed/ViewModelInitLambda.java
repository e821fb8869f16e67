package unnamed;

/** A view model's initializer, by kind: the settings pages (8 to 12) each make the settings view model. */
public final class ViewModelInitLambda implements Action {
    public final int kind;

    public ViewModelInitLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ChatViewModel2();
    }
}
