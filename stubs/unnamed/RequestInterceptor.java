// Stand-in for coil's request interceptor step: a String model becomes a FetchSource, other data passes on.
package unnamed;

public final class RequestInterceptor {
    public Object intercept(Object data) {
        return data instanceof String ? new FetchSource((String) data) : data;
    }
}
