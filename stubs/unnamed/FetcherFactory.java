// Stand-in for coil's OkHttpNetworkFetcherFactory: fetches a FetchSource's bytes with the supplied okhttp Call.Factory.
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class FetcherFactory {
    public final ValueSupplier2 callFactory;

    public FetcherFactory(ValueSupplier2 callFactory) {
        this.callFactory = callFactory;
    }

    public byte[] fetch(FetchSource source) throws IOException {
        Request request = new Request.Builder().url(source.uri).build();
        try (Response response = ((Call.Factory) callFactory.execute()).newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + source.uri);
            }
            return response.body().bytes();
        }
    }
}
