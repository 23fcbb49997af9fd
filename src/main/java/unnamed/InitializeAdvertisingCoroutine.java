/*
 * The body of a coroutine block. invoke calls addAdvertising with the model's product advertising
 * id and place, typed as product, and returns Unit.INSTANCE, so it completes without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ru.belnovia.dbo.client.protocol.advertising.AdvertisingTypeMto;

/**
 * Tells the server that the product advertising of the details screen is shown.
 */
public final class InitializeAdvertisingCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AdvertisingViewModel viewModel;

    public InitializeAdvertisingCoroutine(AdvertisingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The service is reached through a static accessor that takes the view model.
        AdvertisingViewModel.getAdvertisementService(viewModel)
                .addAdvertising(viewModel.productAdvertisingId, viewModel.advertisingPlace, AdvertisingTypeMto.product);
        return Unit.INSTANCE;
    }
}
