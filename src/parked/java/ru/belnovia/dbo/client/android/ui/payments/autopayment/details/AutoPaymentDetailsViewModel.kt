package ru.belnovia.dbo.client.android.ui.payments.autopayment.details

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withContext
import unnamed.AppMessenger
import unnamed.AutoPaymentDetailsActions
import unnamed.AutopaymentDetailsErrorHandler
import unnamed.BaseViewModel
import unnamed.Inject2
import unnamed.Injector

class AutoPaymentDetailsViewModel(val autoPaymentId: String) : BaseViewModel() {

    @Inject2
    private lateinit var messenger: AppMessenger

    /**
     * Counts loads in flight so overlapping loads keep the spinner on until all finish: two starts
     * give 1 then 2, one finish gives 1 (still loading), the next gives 0 (hidden).
     */
    private val loadCounter = AtomicInteger(0)
    val actions: AutoPaymentDetailsActions = AutopaymentDetailsErrorHandler()
    val state: MutableLiveData<AutoPaymentDetailsScreenState> = MutableLiveData(AutoPaymentDetailsScreenState())

    init {
        Injector.injectInstance(this, AutoPaymentDetailsViewModel::class.java, this)
        // The first load starts when the view model is built, so the screen does not need to
        // request it.
        loadDetails()
    }

    private fun applyResult(contentState: AutoPaymentDetailsState) {
        // state starts with a value, so the copy always applies.
        state.value = state.value?.copy(contentState = contentState)
    }

    private fun setLoading(loading: Boolean) {
        val counterValue = if (loading) loadCounter.incrementAndGet() else loadCounter.decrementAndGet()
        state.value = state.value?.copy(loading = counterValue > 0)
    }

    fun loadDetails() {
        // On failure the error is passed to actions, content becomes Empty, and the counter is
        // decremented to balance the setLoading(true) from the same load.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            launchFrom(this) {
                actions.handleError(throwable)
                applyResult(AutoPaymentDetailsState.Empty)
                setLoading(false)
            }
        }

        launchFrom2(errorHandler) {
            setLoading(true)
            val autoPayment = withContext(ioDispatcher) { messenger.fetchAutoPayment(autoPaymentId) }
            applyResult(AutoPaymentDetailsState.Loaded(autoPayment))
            setLoading(false)
        }
    }
}
