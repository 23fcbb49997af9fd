/*
 * Serves as a suspend function that fetches the client app config through the icon worker's
 * messenger and returns the icon id that config holds.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.belnovia.dbo.client.android.ui.changeicon.IconChangeWorker
import ru.belnovia.dbo.client.protocol.app.ApplicationIconIdMto
import ru.belnovia.dbo.client.protocol.app.GetClientAppConfigRequest
import ru.belnovia.dbo.client.protocol.app.GetClientAppConfigResponse

/**
 * Asks the server for the client app config and gives the launcher icon it names, or null when it
 * names none.
 */
class WorkerAction(private val worker: IconChangeWorker) : suspend (CoroutineScope) -> ApplicationIconIdMto? {

    override suspend fun invoke(scope: CoroutineScope): ApplicationIconIdMto? {
        // The call suspends until the reply arrives; a fresh request and CachedEntry are made on
        // every invocation.
        val response: GetClientAppConfigResponse =
            worker.messenger.sendAndWait(GetClientAppConfigRequest(), CachedEntry())
        return response.appIconId
    }
}
