// Stand-in for a type StreamController names (its library isn't served here); its members are not
// called.
package unnamed;

public final class StreamConfig {
}
