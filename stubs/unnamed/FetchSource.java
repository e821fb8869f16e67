// Stand-in for coil's Uri: the data an image request loads from.
package unnamed;

public class FetchSource {
    public final String uri;

    public FetchSource(String uri) {
        this.uri = uri;
    }
}
