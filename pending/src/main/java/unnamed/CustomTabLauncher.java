/*
 * Runs one of five actions on its argument, picked by the mode fixed at construction, using the
 * stored Context. Mode 0 opens a String URL as a Custom Tab with an Accept-Language header. Mode 1
 * tests whether a content Uri has an image MIME type. Modes 2 and 3 pass acquire and release lease
 * references on the WsClientHolder singleton to Logger2.observe. Mode 4 formats an Instant as a
 * date string, and any other mode opens a URL with a plain VIEW intent. Each mode casts the
 * argument to its own type, so a caller passing the wrong type gets a ClassCastException.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.time.Instant;

public final class CustomTabLauncher implements Action {
    public final int mode;
    public final Context context;

    public CustomTabLauncher(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityOptions activityOptions;
        boolean z = false;
        Context context = this.context;
        switch (this.mode) {
            case 0:
                // Opens the URL as a Custom Tab, sending the preferred locale as Accept-Language
                String url = (String) obj;
                // Throws NullPointerException on a null URL before any intent is built.
                url.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                // A newly built intent has no extras, so this branch always runs and puts a null
                // session binder under the session key.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle = new Bundle();
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                Intent putExtras = intent.putExtras(new Bundle());
                putExtras.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
                // Only the first locale of the adjusted default list is sent, so fr-CA then en-US
                // gives "fr-CA"; an empty list gives null, which skips the header.
                String acceptLanguageTag = adjustedDefault.size() > 0 ? adjustedDefault.get(0).toLanguageTag() : null;
                if (!TextUtils.isEmpty(acceptLanguageTag)) {
                    Bundle bundleExtra = putExtras.hasExtra("com.android.browser.headers") ? putExtras.getBundleExtra("com.android.browser.headers") : new Bundle();
                    // An Accept-Language value already in the headers bundle is kept, not
                    // overwritten.
                    if (!bundleExtra.containsKey("Accept-Language")) {
                        bundleExtra.putString("Accept-Language", acceptLanguageTag);
                        putExtras.putExtra("com.android.browser.headers", bundleExtra);
                    }
                }
                // Below API 34 no ActivityOptions are created, and startActivity gets a null
                // options bundle.
                if (Build.VERSION.SDK_INT >= 34) {
                    activityOptions = ActivityOptions.makeBasic();
                    y2.enableShareIdentity(activityOptions);
                } else {
                    activityOptions = null;
                }
                if (Build.VERSION.SDK_INT >= 36) {
                    // On API 36 and above the options from the API 34 branch are reused. This
                    // intent never gets the disable flag, so it reads false and background
                    // interaction is enabled.
                    ActivityOptionsApi.setBackgroundInteractionEnabled(activityOptions != null ? activityOptions : ActivityOptions.makeBasic(), !putExtras.getBooleanExtra("androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION", false));
                }
                Bundle bundle2 = activityOptions != null ? activityOptions.toBundle() : null;
                Uri parse = Uri.parse(url);
                parse.getClass();
                // The URL becomes the intent data only after all extras are set; Uri.parse does
                // not validate the string.
                putExtras.setData(parse);
                // Unlike the default mode, exceptions from startActivity here propagate to the
                // caller, such as when no activity can handle the intent.
                context.startActivity(putExtras, bundle2);
                return dt6.a;
            case 1:
                // True when the content resolver reports an image MIME type
                Uri uri = (Uri) obj;
                uri.getClass();
                // A RuntimeException from the resolver leaves the result false, as a null type
                // does.
                try {
                    String type = context.getContentResolver().getType(uri);
                    // "image/" is six characters, so length > 6 requires a non-empty subtype:
                    // "image/png" passes, "image/" alone does not.
                    if (type != null && o56.startsWith(type, "image/", true) && type.length() > 6) {
                        z = true;
                    }
                } catch (RuntimeException unused) {
                }
                return z;
            case 2:
                ValueSupplier2 valueSupplier2 = (ValueSupplier2) obj;
                valueSupplier2.getClass();
                WsClientHolder wsClientHolder = WsClientHolder.INSTANCE;
                // Passes the acquire and release references first, then two ContextFactory objects
                // built with modes 4 and 5, then the supplier.
                Logger2.observe(new ScreenActionTask(0, wsClientHolder, WsClientHolder.class, "acquireExternalActivityConnectionLease", "acquireExternalActivityConnectionLease()V", 0, 0, 12), new ScreenActionTask(0, wsClientHolder, WsClientHolder.class, "releaseExternalActivityConnectionLease", "releaseExternalActivityConnectionLease()V", 0, 0, 13), new ContextFactory(context, 4), new ContextFactory(context, 5), valueSupplier2);
                return dt6.a;
            case 3:
                ValueSupplier2 valueSupplier22 = (ValueSupplier2) obj;
                valueSupplier22.getClass();
                WsClientHolder wsClientHolder2 = WsClientHolder.INSTANCE;
                // Differs from mode 2 only in using FunctionReference2 references and
                // ContextFactory modes 6 and 7.
                Logger2.observe(new FunctionReference2(0, wsClientHolder2, WsClientHolder.class, "acquireExternalActivityConnectionLease", "acquireExternalActivityConnectionLease()V", 0, 0, 7), new FunctionReference2(0, wsClientHolder2, WsClientHolder.class, "releaseExternalActivityConnectionLease", "releaseExternalActivityConnectionLease()V", 0, 0, 8), new ContextFactory(context, 6), new ContextFactory(context, 7), valueSupplier22);
                return dt6.a;
            case 4:
                Instant instant = (Instant) obj;
                // A null Instant yields null; otherwise its epoch milliseconds are formatted with
                // DateUtils under the fixed flag value.
                return instant != null ? DateUtils.formatDateTime(context, instant.toEpochMilli(), 524305) : null;
            default:
                String url2 = (String) obj;
                url2.getClass();
                try {
                    // Reached for every mode outside 0 to 4; the intent carries no Custom Tab
                    // extras, and any exception from starting it is ignored.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url2)));
                } catch (Exception unused2) {
                }
                return dt6.a;
        }
    }
}
