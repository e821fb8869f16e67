package unnamed;

/**
 * A bound reference to a no-argument method, chosen by variant: the projects screen's view model's
 * clearToast (20), load (21), dismissEditor (23), confirmDelete (24) and dismissDelete (25).
 */
public final class FunctionReference2 extends FunctionReferenceBase implements hb2 {
    public final int variant;

    public FunctionReference2(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int variant) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.variant = variant;
    }

    @Override
    public Object a() {
        ProjectListViewModel viewModel = (ProjectListViewModel) this.receiver;
        switch (this.variant) {
            case 20:
                viewModel.clearToast();
                break;
            case 21:
                viewModel.load();
                break;
            case 23:
                viewModel.dismissEditor();
                break;
            case 24:
                viewModel.confirmDelete();
                break;
            case 25:
                viewModel.dismissDelete();
                break;
            default:
                throw new IllegalArgumentException("no function reference " + this.variant);
        }
        return UnitValue.INSTANCE;
    }
}
