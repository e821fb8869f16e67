// Stand-in for androidx.activity's ActivityResultLauncher.
package unnamed;

public final class ResultLauncher {
    final BaseActivity activity;
    final ResultContract contract;
    Callback callback;
    int requestCode = -1;

    ResultLauncher(BaseActivity activity, ResultContract contract, Callback callback) {
        this.activity = activity;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Object input) {
        activity.launch(this, input);
    }
}
