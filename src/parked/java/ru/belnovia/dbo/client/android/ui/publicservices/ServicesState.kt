package ru.belnovia.dbo.client.android.ui.publicservices

/**
 * Screen states for the public services list.
 */
sealed class ServicesState {

    object Error : ServicesState()

    object Loading : ServicesState()

    class Success(val actionsList: List<ClientActionMto>) : ServicesState()
}
