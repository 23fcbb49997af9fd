/*
 * Sets Loading, fetches client actions on ioDispatcher, then publishes them as Success. An
 * exception from the fetch goes to the caller before Success is set.
 */
package ru.belnovia.dbo.client.android.ui.publicservices

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.protocol.clientaction.OpenUrlClientActionMto
import unnamed.GetClientActionsCoroutine

suspend fun PublicServicesViewModel.loadActions() {
    state.value = ServicesState.Loading
    val result = withContext(ioDispatcher, GetClientActionsCoroutine(this, null) as suspend CoroutineScope.() -> List<OpenUrlClientActionMto>)
    state.value = ServicesState.Success(result)
}
