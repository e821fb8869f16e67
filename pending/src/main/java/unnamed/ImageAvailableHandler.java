/*
 * Acts as a dynamic-proxy handler. When the proxied interface's onImageAvailable is called, it
 * casts the second argument to a Bitmap and posts a BitmapTask for it to the host's handler. Every
 * call returns null.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** 实现 OnImageAvailableListener */
public final class ImageAvailableHandler implements InvocationHandler {

    public final ImageHost target;

    public ImageAvailableHandler(ImageHost imageHost) {
        this.target = imageHost;
    }

    /** Posts the delivered bitmap to the host's handler. */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equals("onImageAvailable")) {
            var bitmap = (Bitmap) args[1];
            target.handler.post(new BitmapTask(19, target, bitmap));
        }
        return null;
    }
}
