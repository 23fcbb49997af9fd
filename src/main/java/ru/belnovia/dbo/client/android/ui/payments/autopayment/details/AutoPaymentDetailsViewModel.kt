/*
 * Loads one auto payment through messenger and publishes it as screen state. loadDetails raises
 * the loading counter, fetches on ioDispatcher, stores Loaded and lowers the counter. On failure,
 * the handler reports through actions.onError, stores Empty and lowers the counter. Loading starts
 * in init, right after injection.
 */
package ru.belnovia.dbo.client.android.ui.payments.autopayment.details

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.protocol.payment.AutoPaymentMto
import ru.belnovia.dbo.client.protocol.payment.DeleteAutoPaymentRequest
import ru.belnovia.dbo.client.protocol.payment.GetAutoPaymentRequest
import unnamed.AutoPaymentDetailsActions
import unnamed.AutopaymentDetailsErrorHandler
import unnamed.BaseViewModel
import unnamed.CachedEntry
import unnamed.InjectionHelper
import unnamed.Messenger
import unnamed.TypedExtraAnnotation
import unnamed.launchFrom

class AutoPaymentDetailsViewModel(val autoPaymentId: String) : BaseViewModel() {

    @TypedExtraAnnotation
    private lateinit var messenger: Messenger

    /**
     * Counts loads in flight. Example: two overlapping refreshes take it to 2; when the first
     * finishes it drops to 1, so loading stays true; the second brings it to 0.
     */
    private val loadCounter = AtomicInteger(0)
    val actions: AutoPaymentDetailsActions = AutopaymentDetailsErrorHandler()
    val state: MutableLiveData<AutoPaymentDetailsScreenState> = MutableLiveData(AutoPaymentDetailsScreenState())

    init {
        // Sets messenger, which loadDetails uses straight away.
        InjectionHelper.injectInstance(this, AutoPaymentDetailsViewModel::class.java, this)
        loadDetails()
    }

    private fun applyResult(contentState: AutoPaymentDetailsState) {
        // Keeps the loading flag from being changed here; setLoading owns it. The update is
        // skipped if state has no value, though it starts with one.
        state.value = state.value?.let { AutoPaymentDetailsScreenState.copy(it, false, contentState, 1) }
    }

    fun setLoading(loading: Boolean) {
        val counterValue = if (loading) loadCounter.incrementAndGet() else loadCounter.decrementAndGet()
        state.value = state.value?.let { AutoPaymentDetailsScreenState.copy(it, counterValue > 0, it.contentState, 2) }
    }

    fun loadDetails() {
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            launchFrom {
                actions.onError(throwable)
                // Empty makes the fragment show the error text. The following setLoading(false)
                // balances the increment made before the failed fetch.
                applyResult(AutoPaymentDetailsState.Empty.INSTANCE)
                setLoading(false)
            }
        }

        launchInScope(errorHandler) {
            setLoading(true)
            // sendAndWait blocks until the server answers, so it runs off the calling dispatcher.
            val autoPayment = withContext(ioDispatcher) { messenger.sendAndWait<AutoPaymentMto>(GetAutoPaymentRequest(autoPaymentId), CachedEntry()) }
            applyResult(AutoPaymentDetailsState.Loaded(autoPayment))
            setLoading(false)
        }
    }

    /**
     * Deletes this auto payment on the server; blocks until it answers, so it runs on
     * [ioDispatcher].
     */
    fun deleteAutoPaymentRequest(): Any =
        messenger.sendAndWait(DeleteAutoPaymentRequest(autoPaymentId), CachedEntry())
}
