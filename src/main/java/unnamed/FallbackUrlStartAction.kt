/*
 * Waits the entry's positive timestamp in milliseconds, then runs its payload if still valid, or
 * marks it dirty.
 */
package unnamed

import kotlinx.coroutines.delay

class FallbackUrlStartAction(val timer: StoredEntry) {
    suspend operator fun invoke() {
        if (0L < timer.timestamp) delay(timer.timestamp)
        if (timer.valid) timer.payload.invoke()
        else timer.dirty = true
    }
}
