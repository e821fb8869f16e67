/*
 * Holds what is needed to reach one host and port: resolver, socket factories, TLS verifier,
 * pinning policy, proxy authenticator and selector, and the protocol and connection-spec lists.
 * The constructor rejects nulls for the required parts. It builds httpUrl from the host and port,
 * with the scheme chosen by whether a TLS factory was given, and passes both lists through
 * ListUtil.immutableCopy. equals splits into a host comparison plus equalsNonHost, and hashCode
 * folds the same values into one number.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.List;
import java.util.Objects;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public final class Address {
    public final List connectionSpecs;
    public final PinningPolicy certificatePinner;
    public final SSLSocketFactory sslSocketFactory;
    public final HostnameVerifier hostnameVerifier;
    public final ActionSink httpUrl;
    public final AuthResponder proxyAuthenticator;
    public final ProxySelector proxySelector;
    public final List protocols;
    public final SocketFactory socketFactory;
    public final NameResolver url;

    public Address(String host, int port, NameResolver dns, SocketFactory socketFactory, SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier, PinningPolicy certificatePinner, AuthResponder proxyAuthenticator, List protocols, List connectionSpecs, ProxySelector proxySelector) {
        // Each getClass call throws NullPointerException on a null argument, so host, dns,
        // socketFactory, proxyAuthenticator, protocols, connectionSpecs and proxySelector are
        // required, while the TLS factory, verifier and pinner may be null.
        host.getClass();
        dns.getClass();
        socketFactory.getClass();
        proxyAuthenticator.getClass();
        protocols.getClass();
        connectionSpecs.getClass();
        proxySelector.getClass();
        this.url = dns;
        this.socketFactory = socketFactory;
        this.sslSocketFactory = sslSocketFactory;
        this.hostnameVerifier = hostnameVerifier;
        this.certificatePinner = certificatePinner;
        this.proxyAuthenticator = proxyAuthenticator;
        this.proxySelector = proxySelector;
        UrlBuilder builder = new UrlBuilder();
        // A non-null SSLSocketFactory makes the scheme https; null gives http.
        builder.scheme(sslSocketFactory != null ? "https" : "http");
        builder.host(host);
        builder.port(port);
        ActionSink builtUrl = builder.build();
        this.httpUrl = builtUrl;
        this.protocols = ListUtil.immutableCopy(protocols);
        this.connectionSpecs = ListUtil.immutableCopy(connectionSpecs);
    }

    public final boolean equalsNonHost(Address that) {
        that.getClass();
        // Compares the resolver, authenticator, both lists, proxy selector, TLS factory, verifier
        // and pinner, but only the port of httpUrl, so the host part is left to equals.
        return Objects2.areEqual(this.url, that.url) && Objects2.areEqual(this.proxyAuthenticator, that.proxyAuthenticator) && Objects2.areEqual(this.protocols, that.protocols) && Objects2.areEqual(this.connectionSpecs, that.connectionSpecs) && Objects2.areEqual(this.proxySelector, that.proxySelector) && Objects2.areEqual(this.sslSocketFactory, that.sslSocketFactory) && Objects2.areEqual(this.hostnameVerifier, that.hostnameVerifier) && Objects2.areEqual(this.certificatePinner, that.certificatePinner) && this.httpUrl.port == that.httpUrl.port;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Address)) {
            return false;
        }
        Address address = (Address) obj;
        return Objects2.areEqual(this.httpUrl, address.httpUrl) && equalsNonHost(address);
    }

    @Override
    public final int hashCode() {
        // Chains the httpUrl text hash with the other fields using multiplier 31; the three fields
        // that may be null go through Objects.hashCode, which gives 0 for null.
        return Objects.hashCode(this.certificatePinner) + ((Objects.hashCode(this.hostnameVerifier) + ((Objects.hashCode(this.sslSocketFactory) + ((this.proxySelector.hashCode() + StringUtils3.mixHash(StringUtils3.mixHash((this.proxyAuthenticator.hashCode() + ((this.url.hashCode() + StringUtils3.mixStringHash(this.httpUrl.text, 527, 31)) * 31)) * 31, 31, this.protocols), 31, this.connectionSpecs)) * 961)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        ActionSink actionSink = this.httpUrl;
        // Shows only host, port and proxy selector, e.g. Address{host:443, proxySelector=...}.
        return "Address{" + actionSink.host + ":" + actionSink.port + ", " + ("proxySelector=" + this.proxySelector) + "}";
    }
}
