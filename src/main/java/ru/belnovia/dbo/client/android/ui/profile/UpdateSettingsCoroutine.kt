/*
 * Saves settings for ProfileViewModel off the caller's thread and publishes Loading and then Saved
 * on intents.
 */
package ru.belnovia.dbo.client.android.ui.profile

import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.protocol.user.UserSettingsMto

internal suspend fun ProfileViewModel.updateSettings(settings: UserSettingsMto) {
    intents.value = ProfileUpdateState.Loading.INSTANCE
    withContext(ioDispatcher) {
        saveSettings(settings)
    }
    // If saveSettings throws, this line is skipped and intents stays at Loading.
    intents.value = ProfileUpdateState.Saved.INSTANCE
}
