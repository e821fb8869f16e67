// Stand-in for coil's Extras: values by key, equal when their data is.
package unnamed;

import java.util.Map;

public final class RequestExtras {
    public final Map data;

    public RequestExtras(Map data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RequestExtras && data.equals(((RequestExtras) other).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return "Extras(data=" + data + ')';
    }
}
