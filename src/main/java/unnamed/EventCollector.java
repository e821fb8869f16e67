/*
 * Receives each emitted value with a continuation and returns an Object result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface EventCollector {
    Object emit(Object obj, Continuation continuation);
}
