package ru.belnovia.dbo.client.android.ui.publicservices

import kotlinx.coroutines.withContext

/**
 * Sets Loading first so the screen shows progress during the IO call; a thrown error leaves state
 * at Loading.
 */
suspend fun PublicServicesViewModel.loadActions() {
    state.value = ServicesState.Loading
    val result = withContext(ioDispatcher) { messenger.getClientActions() }
    state.value = ServicesState.Success(result)
}
