// Stand-in for a kotlinx.coroutines channel of flags that a lambda sends to.
package unnamed;

public interface FlagSink {
    Object send(Boolean flag);
}
