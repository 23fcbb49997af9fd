/*
 * Screen states for the profile extra-info view, where only Loaded carries data: the list of user
 * identities.
 */
package ru.belnovia.dbo.client.android.ui.profile.extrainfo

import ru.belnovia.dbo.client.protocol.user.UserIdentityMto

sealed class ExtraInfoState {
    object Idle : ExtraInfoState()
    class Loaded(val identities: List<UserIdentityMto>) : ExtraInfoState()
    object Loading : ExtraInfoState()
    object Error : ExtraInfoState()
}
