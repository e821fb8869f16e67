// Stand-in for coil's Uri: the data an image request loads from.
package unnamed;

public final class FetchSource {
    public final String uri;

    public FetchSource(String uri) {
        this.uri = uri;
    }
}
