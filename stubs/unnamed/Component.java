// Stand-in for coil's ImageLoader: runs a request through the interceptors, the matching fetcher and the first decoder.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;
import java.util.Map;

public final class Component {
    public final Context context;
    public final ComponentSet components;
    public final Map extras;
    /** The builder the loader was built from. */
    public final Builder owner;

    public Component(Context context, ComponentSet components, Map extras, Builder owner) {
        this.context = context;
        this.components = components;
        this.extras = extras;
        this.owner = owner;
    }

    public Bitmap execute(Object data) throws IOException {
        for (Object interceptor : components.interceptors) {
            data = ((RequestInterceptor) interceptor).intercept(data);
        }
        for (Object item : components.fetchers) {
            FactoryBinding binding = (FactoryBinding) item;
            if (binding.type.isInstance(data)) {
                byte[] bytes = binding.factory.fetch((FetchSource) data);
                for (Object decoder : components.decoders) {
                    return ((DecoderBinding) decoder).factory.decode(bytes);
                }
                throw new IOException("No decoder registered");
            }
        }
        throw new IOException("No fetcher for " + data);
    }
}
