/*
 * Carries a supplier of an Executor in a public final field that the constructor sets once.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ExecutorProvider {

    public final
    Supplier2<? extends Executor> executor;

    public ExecutorProvider(@NonNull
                        Supplier2<? extends Executor> executor) {
        this.executor = executor;
    }

}
