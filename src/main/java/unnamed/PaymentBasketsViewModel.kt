/*
 * loadBaskets turns loading on in errorState, fetches the basket list on ioDispatcher and
 * publishes the wrapped baskets to rawBaskets. A failure anywhere in the launched block goes to
 * the exception handler, which turns loading off and reports the failure. messenger is filled by
 * InjectionHelper in init and is read from outside through the companion accessor.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.android.ui.paymentbasket.list.RawBasketWithTemplates
import ru.belnovia.dbo.client.protocol.payment.basket.GetPaymentBasketListResponse

/**
 * View model of the baskets list: loads the client's baskets and hands them to the screen through
 * [rawBaskets]; progress, the empty-list text and failures reach the screen through [errorState].
 */
class PaymentBasketsViewModel : BaseViewModel() {

    @TypedExtraAnnotation
    private var messenger: Messenger? = null

    val errorState = PaymentBasketErrorHandler()

    val rawBaskets: MutableLiveData<List<RawBasketWithTemplates>> = MutableLiveData()

    init {
        InjectionHelper.injectInstance(this, PaymentBasketsViewModel::class.java, this)
    }

    fun loadBaskets() {
        errorState.showLoading(true)
        // The handler is installed on the launch, so a thrown error ends with loading off and the
        // failure state shown.
        val handler = CoroutineExceptionHandler { _, throwable ->
            errorState.showLoading(false)
            errorState.showLoadFailed()
            errorState.onError(throwable)
        }
        launchInScope(handler) {
            // withContext suspends until the response arrives and then continues the block in the
            // launching context.
            val response = withContext(ioDispatcher, BasketsListCoroutine(this@PaymentBasketsViewModel, null) as suspend CoroutineScope.() -> GetPaymentBasketListResponse)
            // A null basket list becomes an empty one, so the empty state follows instead of a
            // failure.
            val baskets = response.paymentBaskets.orEmpty().map { RawBasketWithTemplates(it) }
            // Loading is turned off before the empty flag and the data are published.
            errorState.showLoading(false)
            errorState.showEmpty(baskets.isEmpty())
            rawBaskets.value = baskets
        }
    }

    companion object {
        @JvmStatic
        fun getMessenger(viewModel: PaymentBasketsViewModel): Messenger? = viewModel.messenger
    }
}
