/*
 * The messenger is injected from the init block, so it is ready before any load. loadDetails
 * suspends while the request runs on ioDispatcher. refresh starts a load in the view model's
 * scope, with a handler that turns a thrown exception into the Failed state.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.protocol.payment.basket.DetailedPaymentBasketMto
import ru.belnovia.dbo.client.protocol.payment.basket.GetDetailedPaymentBasketRequest

/**
 * View model of the basket details screen: loads one basket and hands its states (loading, loaded,
 * failed) to the screen through [detailsFlow].
 */
class BasketDetailsViewModel : BaseViewModel() {

    /**
     * Filled by InjectionHelper in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @TypedExtraAnnotation
    private lateinit var messenger: Messenger

    /**
     * Writable only inside the module; the screen observes the read-only detailsFlow.
     */
    internal val _detailsFlow: MutableLiveData<BasketDetailsState> = MutableLiveData()

    val detailsFlow: LiveData<BasketDetailsState>
        get() = _detailsFlow

    init {
        InjectionHelper.injectInstance(this, BasketDetailsViewModel::class.java, this)
    }

    /**
     * Fetches the basket with its operations off the main thread.
     */
    suspend fun loadDetails(basketId: String): DetailedPaymentBasketMto = withContext(ioDispatcher) {
        // withContext returns the messenger's answer and resumes the caller on the caller's own
        // dispatcher.
        messenger.sendAndWait<DetailedPaymentBasketMto>(GetDetailedPaymentBasketRequest(basketId), CachedEntry())
    }

    /**
     * Loads the basket again; a failed load moves the screen to Failed.
     */
    fun refresh(basketId: String) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            _detailsFlow.value = BasketDetailsState.Failed(throwable)
        }
        launchInScope(handler) {
            update(basketId)
        }
    }
}
