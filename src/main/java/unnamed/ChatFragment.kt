/*
 * Hosts a chat screen: it builds a binding from the inflated layout, connects a reversed
 * RecyclerView to a paged adapter, and routes send actions, paging requests, activity results and
 * permission results to the presenter or the input view. onCreateView must run first, because
 * onViewCreated reads the binding it sets. onViewCreated then creates the registries, adapters and
 * viewContext that onStart, onStop and onDestroyView use. Between onStart and onStop, the
 * presenter's session is published in the shared ChatSessionHolder under a lock on that holder.
 * onDestroyView undoes the registrations and drops the binding.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welrotec.android.support.ui.ProgressPanel
import com.welrotec.dbo.client.protocol.resource.ResourceMto

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView
import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageMto

class ChatFragment : Screen() {

  lateinit var activityResultListenerRegistry: ActivityResultRegistry
  lateinit var permissionRegistry: PermissionManager

  /**
   * reloadable wraps messagesLoader and is the adapter actually set on the RecyclerView. It adds
   * id ordering, 20-item pages and the empty-view toggle.
   */
  lateinit var reloadable: LoadMoreAdapter<ChatMessageMto, HolderBase<ChatMessageMto>>
  /**
   * Null until onViewCreated, and it stays null if the binding was missing then. NextPartListener
   * and onDestroyView check for that.
   */
  var messagesLoader: ChatMessageAdapter<ChatMessageMto, HolderBase<ChatMessageMto>>? = null
  lateinit var layoutManager: LinearLayoutManager
  lateinit var viewContext: BaseViewContext<ChatViewModel>

  @JvmField var binding: ChatBinding? = null

  /**
   * This field and the one below are lateinit and never assigned in this class. They must be set
   * before onStart reads them, or the access throws.
   */
  @TypedExtraAnnotation
  private lateinit var notificationIdProvider: NotificationIdProvider

  @TypedExtraAnnotation
  private lateinit var sessionHolderService: ChatSessionHolder

  /**
   * Forwards every result to the registry, which hands it to the listeners registered in
   * onViewCreated, such as the input view.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    activityResultListenerRegistry.dispatchResult(requestCode, resultCode, data)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = layoutInflater.inflate(R.layout.fr_chat, null, false)
    // id always holds the ID of the view being looked up, so when a lookup fails the exception
    // below names the first missing view. The header and the swipe layout are only checked for
    // presence and are not kept in the binding.
    var id = 2131362014
    val recyclerView = ViewFinder.findViewByIdRecursive(2131362014, view) as RecyclerView?
    if (recyclerView != null) {
      id = 2131362016
      val textView = ViewFinder.findViewByIdRecursive(2131362016, view) as AppCompatTextView?
      if (textView != null) {
        val root = view as CoordinatorLayout
        id = 2131362163
        val emptyView = ViewFinder.findViewByIdRecursive(2131362163, view) as CustomStateTextView?
        if (emptyView != null) {
          id = 2131362249
          if (ViewFinder.findViewByIdRecursive(2131362249, view) as AppScreenHeader? != null) {
            id = 2131362287
            val inputMessageView = ViewFinder.findViewByIdRecursive(2131362287, view) as InputMessageView?
            if (inputMessageView != null) {
              id = 2131362601
              val progressPanel = ViewFinder.findViewByIdRecursive(2131362601, view) as ProgressPanel?
              if (progressPanel != null) {
                id = 2131362626
                if (ViewFinder.findViewByIdRecursive(2131362626, view) as SwipeRefreshLayout? != null) {
                  binding = ChatBinding(root, recyclerView, textView, emptyView, inputMessageView, progressPanel)
                  return root
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup above returned null; the resource name comes from the last ID
    // stored in id.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    InjectionHelper.injectInstance(this, ChatFragment::class.java, this)
    activityResultListenerRegistry = ActivityResultRegistry(Retained(this))
    permissionRegistry = PermissionManager(BindingHolder(this))

    layoutManager = LinearLayoutManager(context)
    // Laying out in reverse keeps the newest messages (the first rows) at the bottom and the list
    // opens scrolled down.
    layoutManager.setReverseLayout(true)

    binding?.recyclerView?.setLayoutManager(layoutManager)

    // messagesLoader is created only when the binding exists; otherwise LoadMoreAdapter is built
    // around null.
    if (binding != null) {
      val fileDownloader = ChatFileDownloader(binding!!.progressPanel)
      messagesLoader = ChatMessageAdapter(permissionRegistry, fileDownloader)
    }
    // itemComparator orders rows by message id, pageSize is 20 items, and loader is the
    // NextPartListener that asks the presenter for earlier messages.
    reloadable = LoadMoreAdapter(messagesLoader)
      .apply { itemComparator = MessageComparator() }
      .apply { pageSize = 20 }
      .apply { loader = NextPartListener() }
    // Calling updateEmptyView right after setting the view makes it reflect the adapter's content
    // from the start, before any data arrives.
    reloadable.setEmptyView(binding?.emptyView)
    reloadable.updateEmptyView()

    if (binding != null) {
      binding!!.recyclerView.setAdapter(reloadable)
    }

    //Регистрируем поле ввода в диспетчере результатов активити
    if (binding != null) {
      val messageView = binding!!.inputMessageView
      // Both registrations let the results this fragment forwards in onActivityResult and
      // onRequestPermissionsResult reach the input view. onDestroyView later unregisters it from
      // the activity-result registry.
      if (messageView != null) {
        activityResultListenerRegistry.register(messageView)

        //Отслеживаем событие на получения разрешения
        permissionRegistry.register(messageView)

        //Устанавливаем реакцию на нажатие кнопки отправки
        messageView.setSubmitMessageListener(AttachmentSubmitListener())
      }
    }
    viewContext = BaseViewContext(ChatViewModel::class.java, this)
    //Восстанавливаем сохранённый презентер либо создаём новый и подключаем к нему фрагмент
    viewContext.attach(savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // viewContext is assigned only in onViewCreated, so the key is saved only after that. The key
    // is what lets attach find the saved presenter when the fragment is recreated.
    if (::viewContext.isInitialized) {
      outState.putString(BaseViewContext.KEY, viewContext.key)
    }
  }

  override fun onStart() {
    super.onStart()
    // The timeout handler runs only while the fragment is started; onStop stops it.
    viewContext.presenter.timeoutHandler.start()

    // The lock is the holder object itself, the same one onStop locks when clearing the session,
    // so the two assignments never overlap.
    synchronized(sessionHolderService) {
      sessionHolderService.session = viewContext.presenter.session
    }

    val notificationManager =
      context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Cancels the notification whose id the provider returns for ChatNotificationPublisher.
    notificationManager.cancel(notificationIdProvider.id(ChatNotificationPublisher::class.java))
  }

  override fun onStop() {
    super.onStop()
    viewContext.presenter.timeoutHandler.stop()

    synchronized(sessionHolderService) {
      sessionHolderService.session = null
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Guarded because viewContext is set only in onViewCreated. If that never ran, every step here
    // is skipped and binding is left as it was.
    if (::viewContext.isInitialized) {
      messagesLoader?.messageActions?.release()
      viewContext.presenter.pendingView.handler = null
      activityResultListenerRegistry.unregister(binding?.inputMessageView)
      viewContext.detach()

      //Освобождаем ссылку на разметку
      binding = null
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    permissionRegistry.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  class MessageComparator : Comparator<ChatMessageMto> {

    /**
     * Orders by message id, ascending: ids 5 and 9 give a negative result, so 5 sorts first, and
     * equal ids compare as 0.
     */
    override fun compare(first: ChatMessageMto, second: ChatMessageMto): Int {
      return first.getId().compareTo(second.getId())
    }
  }

  inner class AttachmentSubmitListener : SubmitMessageListener {

    override fun onSubmit(source: InputMessageView, text: String?, attachments: List<ResourceMto>) {
      //Предварительно спрячем клавиатуру
      ViewUtils.hideKeyboardFromView(source)

      //Теперь мы можем либо отправить сообщение, либо загрузить аттачмент вместе с сообщением
      if (attachments.isNotEmpty()) {
        // Only the first attachment is sent, with the typed text passed in the same sendFile call,
        // and any further attachments are ignored. With no attachments and null text, nothing is
        // sent.
        val attachment = attachments[0]
        val message = viewContext.presenter
        message.sendFile(attachment.getName(), text, attachment.getContent())
      } else if (text != null) {
        val message = viewContext.presenter
        message.sendText(text, null)
      }
    }
  }

  inner class NextPartListener : OnIntPairChangeListener {

    /**
     * Both ints are ignored. The request uses the id of the last item in messagesLoader. With the
     * reverse layout and the newest messages first, that is the oldest message shown, so
     * loadPrevious asks for what comes before it.
     */
    override fun onChanged(first: Int, second: Int) {
      val loader = messagesLoader
      if (loader != null) {
        val message = viewContext.presenter
        val item = loader.getItems()[loader.items.size - 1]
        val lastEntryId = item.id
        message.loadPrevious(lastEntryId)
      }
    }
  }
}
