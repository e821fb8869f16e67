// Stand-in for kotlinx.coroutines' Deferred under a renamed name: intercept is await.
package unnamed;

public interface Receiver {
    Object intercept(n81 continuation);
}
