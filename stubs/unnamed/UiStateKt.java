// Stand-in for kotlinx.coroutines' ensureActive and kotlin.io's InputStream.copyTo under the name UiStateKt.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.CoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlinx.coroutines.JobKt;

public final class UiStateKt {
    private UiStateKt() {
    }

    /** Throws the job's cancellation when the context's job is no longer active. */
    public static void checkActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    /** Copies the whole stream, returning the number of bytes copied. */
    public static long copyTo(InputStream input, OutputStream output) throws IOException {
        return ByteStreamsKt.copyTo(input, output, 8192);
    }
}
