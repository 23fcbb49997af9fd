/*
 * Shows three fixed payment actions above a list of recipient categories loaded from the server,
 * with an error text when loading fails. The host must call setUp before reloadData, because
 * reloadData and the response handling read the progress panel, refresh layout and categories
 * adapter that setUp stores. reloadData sends the category request through the messenger.
 * CategoriesCallback receives the result and hands it to updateCategories, which fills the adapter
 * and switches the list and the error text between visible and gone.
 */
package ru.belnovia.dbo.client.android.ui.payments.view

import com.elvonix.messenger.weak.AbstractWeakSendListener

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.welrotec.android.support.ui.ProgressPanel
import com.welrotec.dbo.client.protocol.PageMto
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.payments.PaymentActionItem
import ru.belnovia.dbo.client.protocol.payment.GetRecipientCategoryListRequest
import ru.belnovia.dbo.client.protocol.payment.GetRecipientCategoryListResponse
import ru.belnovia.dbo.client.protocol.payment.RecipientCategoryMto
import unnamed.CallbackFactory
import unnamed.CategoriesAdapter
import unnamed.InjectionHelper
import unnamed.Messenger
import unnamed.OpenCategoryFunction
import unnamed.OpenPaymentBasketsAction
import unnamed.OpenRecipientsAction
import unnamed.OpenTemplatesAction
import unnamed.PaymentActionsAdapter
import unnamed.RefreshOnTopScrollListener
import unnamed.RemoteErrorException
import unnamed.TypedExtraAnnotation
import unnamed.UserPaymentsBinding

/**
 * View для отображения кнопок действий с платежами и списком категорий получателей.
 */
class UserPaymentsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = NO_FLAGS) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated into this FrameLayout during construction, so the child views already exist when
   * setUp runs.
   */
  private val binding = UserPaymentsBinding.inflateInThis(context, this)

  /**
   * This class never assigns it, so reloadData throws UninitializedPropertyAccessException until
   * it is filled from outside, for example by the injection in init.
   */
  @TypedExtraAnnotation
  lateinit var messenger: Messenger

  /**
   * These getters read through binding on every access and keep no references of their own.
   */
  private val actionsList get() = binding.actionsList
  private val categoriesList get() = binding.categoriesList
  private val errorText get() = binding.errorText

  /**
   * These lateinit fields are assigned only in setUp, so reloadData or updateCategories called
   * before setUp fails on first access.
   */
  private lateinit var progressPanel: ProgressPanel
  private lateinit var swipeRefreshLayout: SwipeRefreshLayout
  private lateinit var categoriesAdapter: CategoriesAdapter

  /**
   * Each read builds a new list with new action objects, in the order templates, fill, basket;
   * setUp reads it once.
   */
  private val actions
    get() = listOf(
        PaymentActionItem(R.drawable.ic_payment_template, R.string.user_payments_action_templates,
            OpenTemplatesAction(context)),
        PaymentActionItem(R.drawable.ic_payment_fill, R.string.user_payments_action_fill,
            OpenRecipientsAction(context)),
        PaymentActionItem(R.drawable.ic_payment_basket, R.string.user_payments_action_basket,
            OpenPaymentBasketsAction(context)))

  init {
    InjectionHelper.injectInstance(this@UserPaymentsView, UserPaymentsView::class.java, this@UserPaymentsView)
  }

  fun setUp(progressPanel: ProgressPanel, swipeRefreshLayout: SwipeRefreshLayout,
      openCategory: OpenCategoryFunction) {
    this.progressPanel = progressPanel
    this.swipeRefreshLayout = swipeRefreshLayout

    // One decoration instance serves both lists, and turning off the last-item divider leaves no
    // line under the final row of either list.
    val decoration = MaterialDividerItemDecoration(context, LinearLayoutManager.VERTICAL)
    decoration.isLastItemDecorated = false
    actionsList.addItemDecoration(decoration)
    categoriesList.addItemDecoration(decoration)

    // The adapter is created and initialized before it is attached, and it is kept in a field so
    // updateCategories can replace its items later.
    categoriesAdapter = CategoriesAdapter(openCategory)
    categoriesAdapter.initialize()
    categoriesList.adapter = categoriesAdapter

    actionsList.adapter = PaymentActionsAdapter(context).also { it.setItems(actions) }

    binding.scrollView.setOnScrollChangeListener(RefreshOnTopScrollListener(swipeRefreshLayout))
  }

  /**
   * Requests the recipient categories; progress and the refresh indicator follow the request.
   */
  fun reloadData() {
    // Each call sends a new request; the callback is built with this view and with the two
    // indicators stored by setUp.
    messenger.sendWithDefaults(GetRecipientCategoryListRequest(PageMto.NO_PAGING),
        CallbackFactory.create(CategoriesCallback(), this, progressPanel, swipeRefreshLayout))
  }

  /**
   * Класс, обрабатывающий ответ от сервера по запросу списка категорий получателей.
   */
  @VisibleForTesting
  internal class CategoriesCallback : AbstractWeakSendListener<UserPaymentsView,
      GetRecipientCategoryListRequest, GetRecipientCategoryListResponse>() {

    /**
     * The cause is not used for the display: every failure passes null and false, which hides the
     * list and shows the error text.
     */
    override fun onError(view: UserPaymentsView, request: GetRecipientCategoryListRequest,
        cause: Throwable) {
      val noCategoriesAvailable = cause is RemoteErrorException
      updateCategories(view, null, false)
    }

    /**
     * A null response or null categories also becomes null, so the error text shows just as it
     * does on failure; an empty list hides both the list and the error text.
     */
    override fun onSuccess(view: UserPaymentsView, response: GetRecipientCategoryListResponse?) {
      val categories = response?.categories?.toList()
      updateCategories(view, categories, true)
    }
  }

  companion object {
    private const val NO_FLAGS = 0

    /**
     * Обновление списка категорий на экране.
     */
    @VisibleForTesting
    fun updateCategories(view: UserPaymentsView,
        categories: List<RecipientCategoryMto>?, areCategoriesAvailable: Boolean) {
      // Null is turned into an empty list so that stale items are cleared. The adapter always
      // receives a fresh copy.
      view.categoriesAdapter.setItems((categories ?: listOf()).toList())

      // Example: a successful response with zero categories gives GONE here, and the next check
      // also hides errorText, leaving nothing visible.
      view.categoriesList.visibility =
          if (categories.isNullOrEmpty() || !areCategoriesAvailable) View.GONE else View.VISIBLE

      // Only null decides this, whatever the value of areCategoriesAvailable.
      view.errorText.visibility = when {
        categories != null -> View.GONE
        else -> View.VISIBLE
      }
      // The text is set on every update, even when the error view is hidden.
      view.errorText.text = view.errorText.context.getString(R.string.categories_request_failure)
    }
  }
}
