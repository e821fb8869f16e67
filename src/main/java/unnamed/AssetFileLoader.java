/*
 * Holds the inputs for reading one asset file. The constructor picks a byte key by Android SDK
 * level, and openAssetFd opens the named asset as a stream. postResult passes a status and a
 * result code to the executor inside a vw0 task.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final File file;
    public final String fileName;
    public final Executor executor;
    public final qw4 callback;
    public byte[] bytes;
    public gm1[] entries;
    public final byte[] key;
    public boolean loaded = false;

    public AssetFileLoader(AssetManager assetManager, Executor executor, qw4 callback, String fileName, File file) {
        this.executor = executor;
        this.callback = callback;
        this.fileName = fileName;
        this.file = file;
        int sdkVer = Build.VERSION.SDK_INT;
        byte[] key = null;
        // Levels 31 and up share one key, and 26, 27 and 28 to 30 each get another. Below 26 the
        // key stays null, e.g. SDK 25 gives null and SDK 29 gives u50.m1.
        if (sdkVer >= 31) {
            key = u50.l1;
        } else {
            switch (sdkVer) {
                case 26:
                    key = u50.o1;
                    break;
                case 27:
                    key = u50.n1;
                    break;
                case 28:
                case 29:
                case 30:
                    key = u50.m1;
                    break;
            }
        }
        this.key = key;
    }

    public final FileInputStream openAssetFd(AssetManager assets, String fileName) throws IOException {
        String message;
        try {
            AssetFileDescriptor afd = assets.openFd(fileName);
            return afd.createInputStream();
        } catch (FileNotFoundException e) {
            // Any FileNotFoundException yields null, but callback.f() runs only when its message
            // mentions "compressed". Other IOExceptions still propagate to the caller.
            if ((message = e.getMessage()) != null && message.contains("compressed")) {
                callback.f();
            }
            return null;
        }
    }

    public final void postResult(int status, Serializable resultCode) {
        vw0 task = new vw0(this, status, resultCode, 1);
        executor.execute(task);
    }
}
