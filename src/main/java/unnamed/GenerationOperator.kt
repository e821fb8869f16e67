package unnamed

import java.util.function.LongUnaryOperator

/** Raises a generation to [generation], never lowering it. */
class GenerationOperator(private val generation: Long, kind: Int) : LongUnaryOperator {
    override fun applyAsLong(operand: Long): Long = maxOf(operand, generation)
}
