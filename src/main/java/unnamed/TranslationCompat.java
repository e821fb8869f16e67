/*
 * Static wrappers over Android view translation: both text helpers use the same "android:text"
 * key, so a value set on a request is read back from the response under that key.
 * newRequestBuilder creates a builder for an autofill id and virtual child id; noOp does nothing.
 */
package unnamed;

import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class TranslationCompat {
   public static void noOp() {
   }

   public static void setTranslatedText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
      builder.setValue("android:text", value);
   }

   public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
      return response.getValue("android:text");
   }

   public static ViewTranslationRequest.Builder newRequestBuilder(AutofillId id, long virtualChildId) {
      return new ViewTranslationRequest.Builder(id, virtualChildId);
   }
}
