package ru.belnovia.dbo.client.android.ui.publicservices

import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.protocol.action.ClientActionPlaceMto
import ru.belnovia.dbo.client.protocol.action.GetClientActionListRequest
import ru.belnovia.dbo.client.protocol.action.GetClientActionListResponse
import unnamed.CachedEntry

/**
 * Sets Loading first so the screen shows progress during the IO call; a thrown error leaves state
 * at Loading.
 */
suspend fun PublicServicesViewModel.loadActions() {
    state.value = ServicesState.Loading
    val result = withContext(ioDispatcher) { PublicServicesViewModel.accessMessenger(this@loadActions).sendAndWait<GetClientActionListResponse>(GetClientActionListRequest(ClientActionPlaceMto.GOSUSLUGI), CachedEntry()).actions.toList() }
    state.value = ServicesState.Success(result)
}
