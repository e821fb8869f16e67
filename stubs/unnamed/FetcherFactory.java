// Stand-in for coil's OkHttpNetworkFetcherFactory: fetches a FetchSource's bytes through the network client it is given.
package unnamed;

import java.io.IOException;

import kotlin.LazyKt;
import okhttp3.Request;

public class FetcherFactory {
    /** The StoreWrapper (network client) the fetches go through, built on the first fetch. */
    public final kotlin.Lazy<Object> networkClient;

    public FetcherFactory(ValueSupplier2 networkClient) {
        this.networkClient = LazyKt.lazy(networkClient);
    }

    public byte[] fetch(FetchSource source) throws IOException {
        Request request = new Request.Builder().url(source.uri).build();
        return ((StoreWrapper) networkClient.getValue()).executeRequest(request);
    }
}
