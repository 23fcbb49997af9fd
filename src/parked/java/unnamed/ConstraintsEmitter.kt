/*
 * Collects constraint statuses and forwards each, paired with its fixed spec, to the listener.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ConstraintsEmitter(
    private val emitter: ConstraintsListener,
    private val spec: Item
) : FlowCollector<ConstraintStatus> {
    override suspend fun emit(value: ConstraintStatus) {
        emitter.emit(spec, value)
    }
}
