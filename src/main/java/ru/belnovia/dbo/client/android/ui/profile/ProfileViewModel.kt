/*
 * Loads the user's settings into a LiveData screen state and saves edited settings through the
 * messenger. Construction injects dependencies and then calls update() straight away. update()
 * sets loading, fetches on ioDispatcher and publishes Loaded or, on failure, Empty.
 * updateUserSettings hands off to updateSettings, which drives the separate intents LiveData
 * through Loading and Saved.
 */
package ru.belnovia.dbo.client.android.ui.profile

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.android.AndroidApplication
import ru.belnovia.dbo.client.android.UserSession
import ru.belnovia.dbo.client.protocol.user.GetUserSettingsResponse
import ru.belnovia.dbo.client.protocol.user.UpdateUserSettingsRequest
import ru.belnovia.dbo.client.protocol.user.UserSettingsMto
import unnamed.BaseViewModel
import unnamed.CachedEntry
import unnamed.ThrowableCallback
import unnamed.TypedExtraAnnotation
import unnamed.AppInject
import unnamed.InjectionHelper
import unnamed.Messenger
import unnamed.Navigator
import unnamed.ProfileErrorHandler
import unnamed.ThemeService
import unnamed.UserSettingsFetchCoroutine
import unnamed.launchFrom

class ProfileViewModel: BaseViewModel(0) {

    @AppInject
    lateinit var application: AndroidApplication

    @TypedExtraAnnotation
    lateinit var messenger: Messenger

    @TypedExtraAnnotation
    lateinit var navigationManager: Navigator

    @TypedExtraAnnotation
    lateinit var themeService: ThemeService
        private set

    @TypedExtraAnnotation
    lateinit var userSession: UserSession
        private set

    val errors: ThrowableCallback = ProfileErrorHandler()


    /**
     * Every change copies the current value, so while state.value is null, setLoading and update
     * leave it unchanged.
     */
    val state: MutableLiveData<ProfileScreenState> = MutableLiveData(ProfileScreenState())

    /**
     * Kept apart from state so that saving never disturbs the loaded content.
     */
    val intents: MutableLiveData<ProfileUpdateState> = MutableLiveData(ProfileUpdateState.Idle.INSTANCE)

    fun setLoading(value: Boolean) {
        state.value = state.value?.let { ProfileScreenState.copy(it, value, null, 2) }
    }


    fun update() {
        // On any failure the error is reported, loading is cleared and the content falls back to
        // Empty, so the screen never stays on a spinner.
        val updateErrorHandler = CoroutineExceptionHandler { _, t ->
            launchFrom { errors.onError(t)
                         setLoading(false)
                         state.value = state.value?.let { ProfileScreenState.copy(it, false, ProfileContentState.Empty.INSTANCE, 1) } }
        }
        launchInScope(updateErrorHandler) {
            setLoading(true)

            // The fetch runs on ioDispatcher, and state is written only after control returns to
            // the launching context.
            val settings = withContext(ioDispatcher) {
                loadUserSettings()
            }.userSettings
            state.value = state.value?.let { ProfileScreenState.copy(it, false, ProfileContentState.Loaded(settings), 1) }
            setLoading(false)
        }
    }

    /**
     * Runs UserSettingsFetchCoroutine as a suspend lambda on the calling scope.
     */
    private suspend fun CoroutineScope.loadUserSettings(): GetUserSettingsResponse =
        (UserSettingsFetchCoroutine(this@ProfileViewModel, null) as suspend CoroutineScope.() -> GetUserSettingsResponse)(this)

    fun saveSettings(settings: UserSettingsMto) {
        // Only updateSettings calls this, and always inside withContext(ioDispatcher).
        messenger.sendAndWait<Any>(UpdateUserSettingsRequest(settings), CachedEntry())
    }

    /**
     * A failed save reports the error and publishes Error with the notification flag that was asked
     * for.
     */
    fun updateUserSettings(settings: UserSettingsMto) {
        // Failures go to UpdateSettingsFailureHandler along with the settings that failed to save.
        val updateErrorHandler = CoroutineExceptionHandler { _, t ->
            launchFrom { UpdateSettingsFailureHandler(this@ProfileViewModel, t, settings, null).invokeSuspend(Unit) }
        }
        launchInScope(updateErrorHandler) {
            updateSettings(settings)
        }
    }

    /**
     * Injection must come before update(), which relies on the injected fields. The init block
     * comes after the property initializers, so state and intents already exist when update()
     * runs.
     */
    init {
        InjectionHelper.injectInstance(this, ProfileViewModel::class.java, this)

        update()
    }
}
