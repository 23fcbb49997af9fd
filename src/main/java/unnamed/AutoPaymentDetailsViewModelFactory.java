/*
 * ViewModelProvider factory that ignores the requested class and always builds an
 * AutoPaymentDetailsViewModel for the stored id.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsViewModel;

/**
 * Builds the details view model of one auto payment.
 */
public final class AutoPaymentDetailsViewModelFactory implements ViewModelProvider.Factory {

    public final String autoPaymentId;

    public AutoPaymentDetailsViewModelFactory(String autoPaymentId) {
        this.autoPaymentId = autoPaymentId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Callers must request AutoPaymentDetailsViewModel; this unchecked cast is never compared
        // with modelClass.
        return (T) new AutoPaymentDetailsViewModel(autoPaymentId);
    }
}
