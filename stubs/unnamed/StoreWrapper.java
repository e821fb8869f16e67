// Stand-in for coil's OkHttpNetworkClient: runs a request with an okhttp Call.Factory and hands back the body.
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class StoreWrapper {
    public final Call.Factory callFactory;

    public StoreWrapper(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    /** The body's bytes; a response outside 2xx is an IOException. */
    public byte[] executeRequest(Request request) throws IOException {
        try (Response response = callFactory.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            return response.body().bytes();
        }
    }
}
