/*
 * Coroutine block for the details screen's advertising request.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ru.belnovia.dbo.client.protocol.advertising.GetProductAdvertisingByIdRequest;
import ru.belnovia.dbo.client.protocol.advertising.ProductAdvertisingMto;

/**
 * Asks the server for the product advertising of the details screen by its id and waits for it.
 */
public final class FetchProductAdvertisingJob implements Function2<CoroutineScope, Continuation<? super ProductAdvertisingMto>, Object> {
    public final AdvertisingViewModel viewModel;

    public FetchProductAdvertisingJob(AdvertisingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super ProductAdvertisingMto> continuation) {
        // sendAndWait runs inside invoke and its answer is returned directly; the continuation is
        // not passed on, so the calling thread waits for the reply. A fresh CachedEntry goes with
        // each request, and an answer of another type throws ClassCastException.
        return (ProductAdvertisingMto) AdvertisingViewModel.getMessenger(viewModel)
                .sendAndWait(new GetProductAdvertisingByIdRequest(viewModel.productAdvertisingId), new CachedEntry());
    }
}
