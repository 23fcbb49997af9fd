package ru.belnovia.dbo.client.android.ui.profile.extrainfo

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withContext

/**
 * State starts as Error and is moved to Loading by update() on construction.
 */
class ProfileExtraInfoViewModel() : BaseViewModel(0) {

    @Inject2
    private lateinit var messenger: Messenger

    val exceptionHandler: ThrowableCallback = ThrowableCallbackImpl()
    val state = MutableLiveData<ExtraInfoState>(ExtraInfoState.Error)

    init {
        // Injection runs in the first init block so that messenger is set before the second block
        // calls update(); swapping them would hit an uninitialized lateinit.
        Injector.injectInstance(this, ProfileExtraInfoViewModel::class.java, this)
    }

    init {
        update()
    }

    fun update() {
        val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
            launchFrom {
                this@ProfileExtraInfoViewModel.exceptionHandler.onError(throwable)
                state.value = ExtraInfoState.Idle
            }
        }
        // A failure in the fetch reports the throwable and drops the state to Idle, so a stuck
        // Loading spinner is replaced.
        launchInScope(exceptionHandler) {
            state.value = ExtraInfoState.Loading
            val response = withContext(ioDispatcher) { messenger.fetchIdentities() }
            state.value = ExtraInfoState.Loaded(response.identities.toList())
        }
    }
}
