// Stand-in for kotlin's Continuation under an obfuscated name (Evaluator's argument).
package unnamed;

import kotlin.coroutines.Continuation;

public interface qe1 extends Continuation<Object> {
}
