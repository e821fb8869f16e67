// Stand-in for okhttp3.HttpUrl.Builder under an obfuscated name: e is parse, b is build; UrlBuilder holds them.
package unnamed;

public final class zn2 extends UrlBuilder {
    public zn2 e(ao2 base, String input) {
        parse(base, input);
        return this;
    }

    public ao2 b() {
        return build();
    }
}
