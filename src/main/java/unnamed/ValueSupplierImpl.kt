package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Zero-argument lambdas merged into one class; kinds 21 and 22 make ReceiptViewModel's event streams (state events, side effects). */
class ValueSupplierImpl(val kind: Int) : ValueSupplier2 {
    override fun execute(): Any? = when (kind) {
        21, 22 -> MutableSharedFlow<Any?>()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
