// Stand-in for kotlinx.coroutines' Job under an obfuscated name, as its callers test it: G() is isCompleted (yx2 implements it).
package unnamed;

public interface qx2 {
    Object G();
}
