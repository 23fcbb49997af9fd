/*
 * Shows a paged list of notification messages that can switch between a main mode and a checkable
 * edit mode. onViewCreated wires a load-more adapter around a message list adapter, adds list
 * decorations, toolbar buttons and pull-to-refresh, then observes the view model's uiState. A
 * loading state shows the progress panel, a loaded state submits the items and updates the header,
 * and an error state asks the adapter to show its error. Refreshing clears the list, reloads and
 * returns to main mode, while LoadMoreListener fetches further pages through
 * loadNotificationsPage.
 */
package ru.belnovia.dbo.client.android.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper

import java.util.Comparator

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.broadcast.NotificationEvent
import ru.belnovia.dbo.client.android.databinding.NotificationsListFragmentBinding
import ru.belnovia.dbo.client.protocol.message.MessageMto

import unnamed.ErrorBinder
import unnamed.ActionsPopupMenu
import unnamed.AdapterRefresher
import unnamed.CheckableListRefresher
import unnamed.BeanResolver
import unnamed.BindingBuilder
import unnamed.Converter
import unnamed.ErrorPresenter
import unnamed.ExceptionHandler
import unnamed.FileStorage
import unnamed.GroupedCornerDecoration
import unnamed.TouchListener
import unnamed.ItemTypeDividerDecoration
import unnamed.MessageListAdapter
import unnamed.OnIntPairChangeListener
import unnamed.SpaceItemDecoration
import unnamed.LoadMoreAdapter
import unnamed.ScreenEvent
import unnamed.ScreenFragment
import unnamed.ViewState
import unnamed.ViewProperties
import unnamed.setOnRefreshAction
import unnamed.viewBinding

@ScreenEvent(NotificationEvent.UPDATE_NOTIFICATIONS)
class NotificationsListFragment : ScreenFragment() {
  /**
   * Outer paging adapter shown by the list; it is assigned in onViewCreated, so reading it earlier
   * throws.
   */
  lateinit var adapter: LoadMoreAdapter<Any, *>
  /**
   * The same MessageListAdapter instance that the outer adapter wraps; its mode decides which
   * edit-mode views are shown.
   */
  lateinit var checkableAdapter: MessageListAdapter
  private val viewModel by lazy { ViewModelProvider(this)[NotificationsListViewModel::class.java] }
  lateinit var toolbarController: FileStorage
  val binding by viewBinding { NotificationsListFragmentBinding.inflate(layoutInflater) }
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = binding.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    toolbarController = FileStorage(ErrorPresenter(requireContext()))
    val binding = binding
    // The also block captures the inner adapter, so mode changes made through checkableAdapter
    // affect the rows that this adapter displays.
    val adapter = LoadMoreAdapter(MessageListAdapter().also { checkableAdapter = it })
    viewModel.checkServerSettings()
    adapter.pageSize = 10
    // The unchecked cast holds only while every submitted item is a MessageMto.
    adapter.itemComparator = MessageIdComparator() as Comparator<Any>
    adapter.loader = LoadMoreListener()
    this.adapter = adapter
    binding.content.adapter = adapter
    binding.header.setActions(binding.layout)
    ItemTouchHelper(TouchListener()).attachToRecyclerView(binding.content)
    // Pull-to-refresh on the refresh view calls invoke, the same full reload used elsewhere.
    setOnRefreshAction(::invoke, this.binding.refresh)
    with(binding) {
      header.setOnLeftButtonClickListener {
        activity?.onBackPressedDispatcher?.onBackPressed()
      }
      showEditModeAction.setOnClickListener {
        setMode(ViewState.CHECKABLE)
      }
      actionButton.setOnClickListener {
        ActionsPopupMenu(requireContext()).apply { addAction(CheckableListRefresher(content, checkableAdapter), 2131886746); addAction(AdapterRefresher(content, checkableAdapter), 2131886754) }.show(actionButton)
      }
      cancelEditModeAction.setOnClickListener {
        setMode(ViewState.MAIN)
      }
    }
    val context = requireContext()
    // The divider and the grouped-corner decoration take the same type list, so both styles apply
    // to the same rows.
    binding.content.addItemDecoration(
        ItemTypeDividerDecoration(
            listOf(2), ContextCompat.getDrawable(context,
                R.drawable.shape_divider_list)!!
        )
    )
    val cornerSize = context.resources.getDimension(R.dimen.notifications_divider_padding)
        .toInt()
    binding.content.addItemDecoration(SpaceItemDecoration(cornerSize))
    binding.content.addItemDecoration(
        GroupedCornerDecoration(
            listOf(2),
            context.resources.getDimensionPixelSize(R.dimen.dimen_8dp).toFloat(),
            ResourcesCompat.getColor(context.resources, R.color.highlighted_item_background, null)
        )
    )
    val errorHandler = viewModel.errorHandler
    if (errorHandler is ErrorBinder) {
      (errorHandler as ErrorBinder).bind(this)
    }
    val uiState = viewModel.uiState
    // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the binding
    // is never touched afterwards.
    uiState.observe(viewLifecycleOwner) { state ->
      val adapter = this.adapter
      when (state) {
        NotificationsState.LoadingState.INSTANCE -> {
          binding.progressPanel.setProgressVisibility(true)
        }
        is NotificationsState.LoadedState -> {
          binding.progressPanel.setProgressVisibility(false)
          adapter.submitItems(state.notifications as List<Any>)
          // The item count is read after submitItems, so the header reflects the new page; for
          // example, an empty page makes stateText visible.
          updateHeader(R.string.notifications_list_header,
              adapter.itemCount > 0)
        }
        NotificationsState.ErrorState.INSTANCE -> {
          binding.progressPanel.setProgressVisibility(false)
          adapter.showError()
          updateHeader(R.string.notifications_list_header_error,
              adapter.itemCount > 0)
        }
        else -> {}
      }
    }
  }

  /**
   * stateText is visible only when the list is empty, and the edit action is visible only when the
   * list has items and the adapter is in main mode.
   */
  fun updateHeader(@StringRes resId: Int, isListVisible: Boolean) {
    with(binding) {
      val header = getString(resId)
      stateText.text = header
      stateText.setVisibility(if (isListVisible) View.GONE else View.VISIBLE)
      showEditModeAction.setVisibility(
          if (isListVisible && checkableAdapter.mode.isMain()) View.VISIBLE else View.GONE
      )
    }
  }

  fun setMode(newMode: ViewState) {
    val adapter = checkableAdapter
    // Modes are compared by identity, so requesting the current mode leaves the adapter and the
    // views untouched.
    if (newMode === adapter.mode) {
      return
    }
    adapter.changeMode(newMode)
    // Rebinds every row of the outer adapter so that all visible items redraw in the new mode.
    this.adapter.notifyDataSetChanged()
    // Updates the edit-mode action and the actions card for the new mode
    with(BindingBuilder<Boolean>(requireActivity())) {
      setBeanClass(Boolean::class.java)
      bindResolvers(BeanResolver(), ViewProperties.createVisibilityEvent(R.id.show_edit_mode_action))
      // When the list is empty, EmptyModeFilter forces the flag to false; for example, main mode
      // with no items keeps the edit action hidden.
      setLastConverter(EmptyModeFilter(isEmpty = this@NotificationsListFragment.adapter.isEmpty()))
      bindResolvers(BeanResolver(), ViewProperties.createVisibilityEvent(R.id.actions_card))
      setLastConverter(Converter<Any, Any> { input -> input as Boolean })
      createBinding().reset(newMode.isMain())
    }
  }

  /**
   * The list is cleared before setMode runs, so the empty-list filter sees an empty adapter and
   * hides the edit action until data arrives.
   */
  override fun invoke() {
    adapter.clear()
    viewModel.loadNotifications()
    setMode(ViewState.MAIN)
  }

  companion object

  class MessageIdComparator : Comparator<MessageMto> {
    override fun compare(left: MessageMto, right: MessageMto): Int {
      return left.id.compareTo(right.id)
    }
  }

  inner class LoadMoreListener : OnIntPairChangeListener {
    /**
     * The page offset is last plus first; for example, first 0 and last 10 request offset 10.
     * Progress is off so the current list stays on screen.
     */
    override fun onChanged(first: Int, last: Int) {
      // Runs in the view model's scope, so the request is not tied to the view and a failure goes
      // to an ExceptionHandler built on it.
      viewModel.launchInScope(ExceptionHandler(viewModel)) {
        viewModel.loadNotificationsPage(
            false, last + first)
      }
    }
  }

  /**
   * Casts its input to Boolean, so any other input type throws ClassCastException.
   */
  class EmptyModeFilter(val isEmpty: Boolean) : Converter<Any, Any> {
    override fun convert(input: Any): Any =
      (input as Boolean) && !isEmpty
  }

}
