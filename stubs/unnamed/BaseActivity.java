// Stand-in for androidx.activity's ComponentActivity: lifecycle events for effects, a coroutine
// scope bound to the activity, permission and picked-file results handed to their launchers, and back presses
// handed to the newest back callback (OnBackPressedDispatcher) before the activity's own.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class BaseActivity extends Activity {
    public final List<Callback> lifecycleListeners = new ArrayList<>();
    public final LifecycleScope lifecycleScope = new LifecycleScope();
    private final List<ResultLauncher> launchers = new ArrayList<>();
    public final List<Action> backCallbacks = new ArrayList<>();

    private void dispatch(LifecycleEvent event) {
        for (Callback listener : new ArrayList<>(lifecycleListeners)) {
            listener.invoke(event);
        }
    }

    void launch(ResultLauncher launcher, Object input) {
        if (launcher.requestCode < 0) {
            launchers.add(launcher);
            launcher.requestCode = launchers.size();
        }
        if (launcher.contract.kind == ResultContract.GET_CONTENT) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
            startActivityForResult(intent, launcher.requestCode);
            return;
        }
        if (launcher.contract.kind == ResultContract.CREATE_DOCUMENT) {
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(launcher.contract.mimeType).putExtra(Intent.EXTRA_TITLE, (String) input);
            startActivityForResult(intent, launcher.requestCode);
            return;
        }
        String permission = (String) input;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            launcher.callback.invoke(Boolean.TRUE);
        } else {
            requestPermissions(new String[]{permission}, launcher.requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode >= 1 && requestCode <= launchers.size()) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            launchers.get(requestCode - 1).callback.invoke(granted);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 1 && requestCode <= launchers.size()) {
            launchers.get(requestCode - 1).callback.invoke(resultCode == RESULT_OK && data != null ? data.getData() : null);
        }
    }

    @Override
    public void onBackPressed() {
        if (backCallbacks.isEmpty()) {
            super.onBackPressed();
        } else {
            backCallbacks.get(backCallbacks.size() - 1).invoke();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatch(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatch(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dispatch(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        dispatch(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        dispatch(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dispatch(LifecycleEvent.ON_DESTROY);
        lifecycleScope.cancel();
        super.onDestroy();
    }
}
