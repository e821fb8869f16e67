// Stand-in for okhttp's OkHttpClient.Builder under an obfuscated name: c is its interceptors (the
// builder's own list, so what is added there is in the client va4 builds).
package unnamed;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class ua4 {
    public final OkHttpClient.Builder builder;
    public final List<Interceptor> c;

    public ua4(OkHttpClient.Builder builder) {
        this.builder = builder;
        this.c = builder.interceptors();
    }
}
