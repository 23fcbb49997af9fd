package unnamed

import kotlinx.coroutines.flow.distinctUntilChanged

// Combines the state of every tracker that applies to the spec and reports each change.
private suspend fun listen(
    constraintsTracker: ConstraintsTracker,
    spec: Item,
    emitter: ConstraintsListener
) = CombinedConstraintsFlow(
    constraintsTracker
        .trackers
        .filter { it.accepts(spec) }
        .map { it.track() }
        .toList()
        .toTypedArray()
)
    .distinctUntilChanged()
    .collect(ConstraintsEmitter(emitter, spec))
