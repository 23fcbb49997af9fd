/*
 * Keeps the auto-payment list screen state in LiveData and fetches the list through an injected
 * Messenger. Callers bracket each load with setLoading(true) and setLoading(false), and the
 * counter keeps the loading flag on while any load is still pending.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger
import ru.belnovia.dbo.client.android.ui.payments.autopayment.AutoPaymentsListScreenState
import ru.belnovia.dbo.client.protocol.payment.GetAutoPaymentListRequest
import ru.belnovia.dbo.client.protocol.payment.GetAutoPaymentListResponse

/**
 * View model of the auto-payment list screen: the screen state (loading flag and list content)
 * and the request for the customer's auto payments; a failed load goes to [errorHandler].
 */
class AutoPaymentsListViewModel : BaseViewModel() {

    /**
     * Set by InjectionHelper in init; calling requestAutoPayments before that throws
     * UninitializedPropertyAccessException.
     */
    @TypedExtraAnnotation
    private lateinit var messenger: Messenger

    /**
     * Counts loads in flight, so the progress stays on until the last one finishes.
     */
    private val loadCounter = AtomicInteger(0)

    val errorHandler = PaymentErrorHandler()

    val state: MutableLiveData<AutoPaymentsListScreenState> = MutableLiveData(AutoPaymentsListScreenState())

    init {
        // Must run at construction, so messenger is set before any request.
        InjectionHelper.injectInstance(this, AutoPaymentsListViewModel::class.java, this)
    }

    fun setLoading(loading: Boolean) {
        // Example: two loads start (1, then 2) and one ends (1), so loading stays true; the second
        // ends (0) and it turns false.
        val counterValue = if (loading) loadCounter.incrementAndGet() else loadCounter.decrementAndGet()
        // Copies the current state with the new flag and unchanged content; if state holds null,
        // nothing is set. LiveData's value setter must be called on the main thread.
        state.value = state.value?.let { AutoPaymentsListScreenState.copy(it, counterValue > 0, it.contentState, 2) }
    }

    /**
     * Blocks until the server answers; run it on [ioDispatcher].
     */
    fun requestAutoPayments(): GetAutoPaymentListResponse =
        messenger.sendAndWait(GetAutoPaymentListRequest(), CachedEntry())
}
