/*
 * Bundles a next-step action and a finish action that takes a Boolean into one value with
 * structural equality. Two strategies holding equal actions therefore compare equal, hash alike
 * and print alike.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;

/**
 * Pair of actions used by the fallback operation flow.
 */
public final class FallbackOperationStrategy {
    /** Action to move to next fallback operation step. */
    public final Function0<Unit> nextStepAction;
    /**
     * Action to finish the operation.
     */
    public final Function1<Boolean, Unit> finishAction;

    /**
     * The activity's next-step action and the fallback callback are stored in fields of the Kotlin
     * function types, so later code calls them only as plain functions.
     */
    public FallbackOperationStrategy(AspectExecuteOperationActivity.NextStepAction nextStepAction, FallbackUrlCallback finishAction) {
        this.nextStepAction = nextStepAction;
        this.finishAction = finishAction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FallbackOperationStrategy)) {
            return false;
        }
        FallbackOperationStrategy other = (FallbackOperationStrategy) o;
        return Intrinsics.areEqual(this.nextStepAction, other.nextStepAction) && Intrinsics.areEqual(this.finishAction, other.finishAction);
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 scheme with nextStepAction weighted, which keeps the hash
        // in line with equals, since both fields take part in it.
        return this.finishAction.hashCode() + (this.nextStepAction.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "FallbackOperationStrategy(nextStepAction=" + this.nextStepAction + ", finishAction=" + this.finishAction + ")";
    }
}
