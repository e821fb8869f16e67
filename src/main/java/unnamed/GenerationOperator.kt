package unnamed

import java.util.function.LongUnaryOperator

/** Raises a generation to [generation], never lowering it; kind 3 issues the next one above both. */
open class GenerationOperator(private val generation: Long, private val kind: Int) : LongUnaryOperator {
    override fun applyAsLong(operand: Long): Long = if (kind == 3) maxOf(operand, generation) + 1 else maxOf(operand, generation)
}

/** The reply gate's name for the same operator. */
class TimestampOperator(timestamp: Long, kind: Int) : GenerationOperator(timestamp, kind)

/** Raises the last issued mark to a stored reply's. */
class StoredTimestampOperator(stored: StoredNotification) : GenerationOperator(stored.postedAt, 0)
