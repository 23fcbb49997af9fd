/*
 * States for the public-services screen, where only Success holds data: the actions to show.
 */
package ru.belnovia.dbo.client.android.ui.publicservices

import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto

sealed class ServicesState {

    object Error : ServicesState()

    object Loading : ServicesState()

    class Success(val actionsList: List<ClientActionMto>) : ServicesState()
}
