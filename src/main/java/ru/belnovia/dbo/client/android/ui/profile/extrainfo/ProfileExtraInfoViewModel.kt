/*
 * Fetches the user's identity list through the injected messenger and publishes progress as
 * ExtraInfoState values in state LiveData. Construction injects dependencies first and then starts
 * the first load, and update can be called again to reload. Errors go to exceptionHandler and then
 * reset the state to Idle.
 */
package ru.belnovia.dbo.client.android.ui.profile.extrainfo

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withContext
import ru.belnovia.dbo.client.protocol.user.GetUserIdentityListRequest
import ru.belnovia.dbo.client.protocol.user.GetUserIdentityListResponse
import unnamed.BaseViewModel
import unnamed.CachedEntry
import unnamed.ErrorHandler
import unnamed.ExtraInfoExceptionHandler
import unnamed.InjectionHelper
import unnamed.Messenger
import unnamed.TypedExtraAnnotation
import unnamed.launchFrom

class ProfileExtraInfoViewModel() : BaseViewModel(0) {

    @TypedExtraAnnotation
    private lateinit var messenger: Messenger

    val exceptionHandler: ErrorHandler = ExtraInfoExceptionHandler()
    /**
     * Starts as Error; update changes it to Loading once its coroutine runs.
     */
    val state = MutableLiveData<ExtraInfoState>(ExtraInfoState.Error)

    /**
     * Init blocks run in declaration order, so messenger is injected before update reads it.
     */
    init {
        InjectionHelper.injectInstance(this, ProfileExtraInfoViewModel::class.java, this)
    }

    init {
        update()
    }

    fun update() {
        // On failure, the error is reported and the state drops to Idle rather than Error.
        val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
            launchFrom {
                this@ProfileExtraInfoViewModel.exceptionHandler.onError(throwable)
                state.value = ExtraInfoState.Idle
            }
        }
        launchInScope(exceptionHandler) {
            state.value = ExtraInfoState.Loading
            // The blocking send runs on ioDispatcher, and the state writes around it stay in the
            // launching scope.
            val response = withContext(ioDispatcher) { messenger.sendAndWait<GetUserIdentityListResponse>(GetUserIdentityListRequest(), CachedEntry()) }
            state.value = ExtraInfoState.Loaded(response.identities.toList())
        }
    }
}
