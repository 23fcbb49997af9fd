/*
 * Fetches one page of messages at the given offset on the view model's ioDispatcher, optionally
 * showing the loading state first, then publishes the page as a loaded state.
 */
package ru.belnovia.dbo.client.android.ui.notifications

import kotlinx.coroutines.withContext

import ru.belnovia.dbo.client.protocol.message.MessageMto

internal suspend fun NotificationsListViewModel.loadNotificationsPage(
  showProgress: Boolean,
  offset: Int
) {
  if (showProgress) {
    uiState.value = NotificationsState.LoadingState.INSTANCE
  }
  val response = withContext(ioDispatcher) {
    fetchMessageList(offset)
  }
  uiState.value = NotificationsState.LoadedState(response.messages.toList<MessageMto>())
}
