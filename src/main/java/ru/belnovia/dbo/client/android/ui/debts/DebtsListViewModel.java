/*
 * Holds the debts list screen's state and starts loading it. The constructor creates errors and
 * sets state to DebtsState.None. It then injects messenger and serverSettings, builds a
 * HistoryRequestSender from the messenger and at once calls loadDebts, so a load starts as soon as
 * the object exists. loadDebts and refresh both check serverSettings first. They then launch
 * loadDebtsSuspend with pageSize and send failures to a DebtsExceptionHandler bound to this view
 * model.
 */
package ru.belnovia.dbo.client.android.ui.debts;

import androidx.lifecycle.MutableLiveData;

import unnamed.BaseViewModel;
import unnamed.DebtsExceptionHandler;
import unnamed.HistoryRequestSender;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.MutableDebtsErrorFlow;
import unnamed.ServerSettings;
import unnamed.ThrowableCallback;
import unnamed.TypedExtraAnnotation;

public final class DebtsListViewModel extends BaseViewModel {

    /**
     * Built once in the constructor from the injected messenger and never reassigned.
     */
    public final HistoryRequestSender repository;

    public final ThrowableCallback errors;
    public final MutableLiveData<DebtsState> state;

    /**
     * The number of debts asked for at once.
     */
    public final int pageSize = 10;

    @TypedExtraAnnotation
    private ServerSettings serverSettings;

    @TypedExtraAnnotation
    private Messenger messenger;

    public DebtsListViewModel() {
        super(0);
        errors = new MutableDebtsErrorFlow();
        state = new MutableLiveData<>(DebtsState.None.INSTANCE);
        InjectionHelper.injectInstance(this, DebtsListViewModel.class, this);
        // Injection must have set messenger by now; without it no repository can be built, so
        // construction fails here instead of later.
        if (messenger == null) {
            throw new IllegalStateException("lateinit property messenger has not been initialized");
        }
        repository = new HistoryRequestSender(messenger);
        // Runs only after every field is assigned, so the launched load sees a complete object.
        loadDebts();
    }

    /**
     * Throws IllegalStateException when injection left serverSettings unset; otherwise returns
     * with no effect.
     */
    public final void requireServerSettings() {
        if (serverSettings == null) {
            throw new IllegalStateException("lateinit property serverSettings has not been initialized");
        }
    }

    /**
     * Run loading
     */
    public final void loadDebts() {
        // The check comes before the launch, so a missing serverSettings fails before any
        // coroutine starts.
        requireServerSettings();
        // Passes true and pageSize, which is 10, on to loadDebtsSuspend.
        launchInScope(new DebtsExceptionHandler(this), (scope, continuation) -> LoadDebtsSuspendKt.loadDebtsSuspend(this, true, pageSize, continuation));
    }

    /**
     * Loads the debts again from the first page.
     */
    public final void refresh() {
        loadDebts();
    }
}
