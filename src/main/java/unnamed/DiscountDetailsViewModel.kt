/*
 * Keeps the screen state of one promotion in LiveData and reloads it through the injected
 * messenger. The first state holds the promotion passed in: it is marked successful when present
 * and has no verdict otherwise, and a null promotion starts a load at once. Each load publishes
 * the current content with the loading flag set, fetches on the IO dispatcher and publishes the
 * result on the main thread. On failure it reports the error through ErrorController and keeps the
 * old content.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.protocol.product.GetPromotionRequest
import ru.belnovia.dbo.client.protocol.product.PromotionMto

/**
 * Details of one promotion: shows the promotion the screen was opened with, and loads it by id when
 * it was opened without one and on every refresh.
 */
class DiscountDetailsViewModel(discount: PromotionMto?, private val discountId: String) : ViewModel() {

    @TypedExtraAnnotation
    private lateinit var messenger: Messenger

    val controller = ErrorController()

    val state = MutableLiveData(DiscountDetailsScreenState(discount, if (discount != null) true else null, false))

    init {
        // This must stay before refresh: messenger is lateinit and is filled only here, and the
        // load reads it.
        InjectionHelper.injectInstance(this, DiscountDetailsViewModel::class.java, this)
        if (discount == null) {
            refresh()
        }
    }

    /**
     * A failed load keeps the promotion already shown and marks the state unsuccessful.
     */
    fun refresh() {
        // If the LiveData holds null, an empty state is used in its place.
        val current = state.value ?: DiscountDetailsScreenState()
        state.value = DiscountDetailsScreenState(current.discount, current.successful, true)
        viewModelScope.launch {
            try {
                val promotion = withContext(Dispatchers.IO) {
                    messenger.sendAndWait<PromotionMto>(GetPromotionRequest(discountId), CachedEntry())
                }
                state.value = DiscountDetailsScreenState(promotion, true, false)
            } catch (e: Exception) {
                controller.showError(e)
                // current was captured before the launch, so a failed load restores the content
                // that was shown when refresh began, not anything published since.
                state.value = DiscountDetailsScreenState(current.discount, false, false)
            }
        }
    }

    /**
     * Shows load failures on the screen bound to it; failures before a screen binds are not shown.
     */
    class ErrorController : ErrorBinder {
        private var screen: WeakReference<Fragment>? = null

        override fun bind(screen: Fragment) {
            this.screen = WeakReference(screen)
        }

        fun showError(error: Throwable) {
            // Returns without showing anything when no screen is bound, when the screen has been
            // collected, or when it has no context.
            val context = screen?.get()?.context ?: return
            // An error without a message falls back to the generic cannot-load text.
            ErrorPresenter(context).show(error.message ?: context.getString(R.string.cannot_load_data))
        }
    }
}
