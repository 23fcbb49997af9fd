package ru.belnovia.dbo.client.android.ui.profile

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.android.AndroidApplication
import ru.belnovia.dbo.client.android.UserSession
import unnamed.BaseViewModel
import unnamed.ErrorReporter
import unnamed.Inject
import unnamed.AppInject
import unnamed.InjectionHelper
import unnamed.Messenger
import unnamed.MutableLiveData
import unnamed.NavigationManager
import unnamed.ProfileErrorHandler
import unnamed.ThemeService

class ProfileViewModel: BaseViewModel(0) {

    @AppInject
    private lateinit var application: AndroidApplication

    @Inject
    private lateinit var messenger: Messenger

    @Inject
    private lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var themeService: ThemeService
        private set

    @Inject
    lateinit var userSession: UserSession
        private set

    val errors: ErrorReporter = ProfileErrorHandler()


    val state: MutableLiveData<ProfileScreenState> = MutableLiveData(ProfileScreenState())

    val intents: MutableLiveData<ProfileUpdateState> = MutableLiveData(ProfileUpdateState.Idle)

    private fun setLoading(value: Boolean) {
        // If state holds null, the copy is skipped and the value stays null.
        state.value = state.value?.copy(loading = value)
    }


    fun update() {
        // On any failure the spinner is cleared and the content falls back to Empty, so the screen
        // never stays stuck in loading.
        val updateErrorHandler = CoroutineExceptionHandler { _, t ->
            launchFrom { errors.onError(t)
                         setLoading(false)
                         state.value = state.value?.copy(contentState = ProfileContentState.Empty) }
        }
        launchInScope(updateErrorHandler) {
            setLoading(true)

            // Only the load runs on ioDispatcher; the state writes after it return to the scope's
            // own context.
            val settings = withContext(ioDispatcher) {
                loadUserSettings()
            }.userSettings
            state.value = state.value?.copy(contentState = ProfileContentState.Loaded(settings))
            setLoading(false)
        }
    }

    init {
        // Injection has to run before update(), because update() reaches lateinit fields that are
        // otherwise unset and would throw.
        InjectionHelper.injectInstance(this, ProfileViewModel::class.java, this)

        update()
    }
}
