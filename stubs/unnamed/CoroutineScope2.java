// Stand-in for kotlin's CoroutineContext under a renamed name (t91 is its obfuscated one).
package unnamed;


public interface CoroutineScope2 extends t91 {
}
