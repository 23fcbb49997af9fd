/*
 * A coroutine block that the view model's scope runs; it delegates the whole load to update in
 * AdvertisingDetailsUpdateCoroutineKt.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the product advertising of the details screen when it was opened by id only.
 */
public final class AdvertisingDetailsUpdateCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AdvertisingViewModel viewModel;

    public AdvertisingDetailsUpdateCoroutine(AdvertisingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The scope is not used; passing the continuation lets update suspend and later resume the
        // caller with its result.
        return AdvertisingDetailsUpdateCoroutineKt.update(viewModel, continuation);
    }
}
