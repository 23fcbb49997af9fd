/*
 * Supplies the lifecycle ViewModelProvider with AdvertisingViewModel instances built from three
 * values fixed at construction: the product, its advertising id and the placement. create ignores
 * the requested class and the extras and casts the new model to T. So a request for any other
 * ViewModel type fails with ClassCastException only where the caller uses the result.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.protocol.advertising.AdvertisingPlaceMto;
import ru.belnovia.dbo.client.protocol.advertising.ProductAdvertisingMto;

public final class AdvertisingViewModelFactory implements ViewModelProvider.Factory {
    public final ProductAdvertisingMto product;
    public final AdvertisingPlaceMto advertisingPlace;
    public final String productAdvertisingId;

    /**
     * The product may be null, but the id and the placement are checked first, so a null there
     * fails here rather than inside the view model.
     */
    public AdvertisingViewModelFactory(ProductAdvertisingMto productAdvertisingMto, String str, AdvertisingPlaceMto advertisingPlaceMto) {
        Intrinsics.checkNotNullParameter(str, "productAdvertisingId");
        Intrinsics.checkNotNullParameter(advertisingPlaceMto, "advertisingPlace");
        this.product = productAdvertisingMto;
        this.productAdvertisingId = str;
        this.advertisingPlace = advertisingPlaceMto;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls, CreationExtras variables) {
        // Each call builds a new model, so instances are never shared between providers.
        return (T) new AdvertisingViewModel(product, productAdvertisingId, advertisingPlace);
    }
}
