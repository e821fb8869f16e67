/*
 * Completes a shared future in one of two ways, chosen by kind. Kind 0 reports itself as
 * immediate; it turns its value into an exception and pushes that exception into the future. Any
 * other kind completes the future with Unit. When the future carries an asynchronous result
 * object, the exception is first written into that object's result slot with compare-and-set
 * loops, so concurrent writers to the slot are handled. The future is finished directly only when
 * no such object exists.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;

public final class FutureCompletion extends CompletionHandler {

	public final int kind;
	public final FutureState future;

	public FutureCompletion(FutureState state, int kind) {
		this.kind = kind;
		this.future = state;
	}

	@Override
	public final boolean isImmediate() {
		// Only kind 0 is immediate; every other value, including negative ones, is not.
		switch (this.kind) {
			case 0:
					return true;
			default:
					return false;
		}
	}

	@Override
	public final void complete(Throwable th) {
		switch (this.kind) {
			case 0:
				{
						FutureState state = this.future;
						Throwable exception = state.toThrowable(value());
						if (state.hasAsyncResult()) {
							AsyncResult result = (AsyncResult) state.result;
							AtomicReferenceFieldUpdater updater = AsyncResult.resultUpdater;
							// Store the exception if no result is set yet; otherwise clear a pending non-exception value
							retry: while (true) {
								Object current = updater.get(result);
								Marker noResult = AsyncMarkers.NO_RESULT;
								if (Objects2.equal(current, noResult)) {
									// The slot still holds the no-result marker, so retry swapping
									// in the exception until it succeeds or another thread changes
									// the slot, in which case the outer loop re-reads it.
									do {
										if (updater.compareAndSet(result, noResult, exception)) {
											return;
										}
									} while (updater.get(result) == noResult);
									continue;
								}
								// An exception already sits in the slot, so this completion
								// returns without touching the future.
								if (current instanceof Throwable) {
									return;
								}
								// A plain value is present: clear it to null and fall through to
								// record the exception on the future; if the value changes during
								// the swap, the outer loop examines it again.
								do {
									if (updater.compareAndSet(result, current, null)) {
										break retry;
									}
								} while (updater.get(result) == current);
							}
						}
						state.setException(exception);
						// With an async result, finishing is not done here; without one, the
						// future is finished right after the exception is set.
						if (!state.hasAsyncResult()) {
							state.finish();
						}
					return;
				}
			default:
				this.future.setValue(Unit.INSTANCE);
					return;
		}
	}
}
