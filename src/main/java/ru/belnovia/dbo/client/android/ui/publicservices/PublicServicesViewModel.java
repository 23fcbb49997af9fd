/*
 * View model that starts loading public service actions as soon as it is built, and exposes the
 * outcome through the state LiveData, which starts as Loading. The launch is given
 * LoadActionsExceptionHandler, and errors are reported through errorHandler.
 */
package ru.belnovia.dbo.client.android.ui.publicservices;

import androidx.lifecycle.MutableLiveData;

import unnamed.BaseViewModel;
import unnamed.DefaultThrowableCallback;
import unnamed.InjectionHelper;
import unnamed.LoadActionsExceptionHandler;
import unnamed.Messenger;
import unnamed.ThrowableCallback;
import unnamed.TypedExtraAnnotation;

public final class PublicServicesViewModel extends BaseViewModel {
    @TypedExtraAnnotation
    private Messenger messenger;

    /**
     * LoadActionsFailureHandler reads this to report load errors.
     */
    public final ThrowableCallback errorHandler;
    public final MutableLiveData<ServicesState> state;

    public PublicServicesViewModel() {
        super(0);
        DefaultThrowableCallback callback = new DefaultThrowableCallback();
        this.errorHandler = callback;
        this.state = new MutableLiveData<>(ServicesState.Loading.INSTANCE);
        // Injection runs before the launch, so the messenger is already assigned when the loading
        // coroutine reads it through accessMessenger.
        InjectionHelper.injectInstance(this, PublicServicesViewModel.class, this);
        launchInScope(new LoadActionsExceptionHandler(this), (scope, continuation) -> LoadActionsCoroutineKt.loadActions(this, continuation));
    }

    // Gives the loading coroutine access to the injected messenger
    public static final Messenger accessMessenger(PublicServicesViewModel viewModel) {
        return viewModel.messenger;
    }
}
