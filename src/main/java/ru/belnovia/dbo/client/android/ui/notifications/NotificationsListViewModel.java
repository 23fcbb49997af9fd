package ru.belnovia.dbo.client.android.ui.notifications;

import unnamed.BaseViewModel;
import unnamed.ErrorHandler;
import unnamed.ExceptionHandler;
import unnamed.HistoryRequestSender;
import unnamed.Inject2;
import unnamed.Injector;
import unnamed.Messenger;
import unnamed.MutableLiveData;
import unnamed.NotificationsErrorHandler;
import unnamed.Preconditions;
import unnamed.ServerSettings;

public final class NotificationsListViewModel extends BaseViewModel {
    public static final int INITIAL_CODE = 0;

    @Inject2
    private Messenger messenger;

    @Inject2
    private ServerSettings serverSettings;

    public final ErrorHandler errorHandler = new NotificationsErrorHandler();

    public final HistoryRequestSender repository;

    public final MutableLiveData<NotificationsState> uiState;

    /**
     * Starts in IdleState, then loads right away once injection has filled messenger.
     */
    public NotificationsListViewModel() {
        super(0);
        MutableLiveData mutableLiveData = new MutableLiveData(NotificationsState.IdleState.INSTANCE);
        this.uiState = mutableLiveData;

        // Must run before messenger is read; without injection the constructor throws an
        // uninitialized-property exception.
        Injector.injectInstance(this, NotificationsListViewModel.class, this);

        Messenger messenger = this.messenger;

        if (messenger != null) {
            this.repository = new HistoryRequestSender(messenger);
            loadNotifications();
        } else {
            Preconditions.throwUninitializedPropertyAccessException("messenger");
            throw null;
        }
    }

    public final void checkServerSettings() {
        if (this.serverSettings == null) {
            Preconditions.throwUninitializedPropertyAccessException("serverSettings");
            throw null;
        }
    }

    public final void loadNotifications() {

        // Fails fast if serverSettings was not injected, before any coroutine is launched.
        checkServerSettings();
        ExceptionHandler handler = new ExceptionHandler(this);
        // Failures in the launched load are routed through ExceptionHandler rather than thrown to
        // the caller.
        launch(
                handler,
                new LoadNotificationsContinuation(
                        true,
                        this,
                        10,
                        null
                )
        );
    }
}
