/*
 * Builds a lazy sequence whose first element comes from seed and whose later elements come from
 * nextFunction applied to the previous one; it ends at the first null. Each iterator call starts
 * over with a fresh seed call.
 */
package unnamed

public class IteratingSequence<T : Any>(
    private val seed: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextValue: T? = null
        var state = -2 // -2 - initial, -1 - next value unknown, 0 - done, 1 - next value ready

        private fun computeNext() {
            // The !! holds because state -1 is set only after next returned a non-null value.
            nextValue = if (state == -2) seed() else nextFunction(nextValue!!)
            state = if (nextValue == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                computeNext()
            }
            // Repeated hasNext calls do not advance, since after computeNext the state is 0 or 1.
            return state == 1
        }

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val result = nextValue as T
            // Marks the next value as unknown, so the following call computes it from this result.
            state = -1
            return result

        }
    }
}
