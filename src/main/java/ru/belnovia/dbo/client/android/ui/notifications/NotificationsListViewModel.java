/*
 * View model for the notifications list. Its constructor injects the messenger and server
 * settings, builds a history request sender around the messenger and at once starts loading the
 * first page. Progress is published through uiState, which starts as IdleState; the failure path
 * in LoadErrorHandler reports to errorHandler and sets ErrorState. Injection must run before the
 * messenger is read, or construction fails.
 */
package ru.belnovia.dbo.client.android.ui.notifications;

import androidx.lifecycle.MutableLiveData;

import com.welrotec.dbo.client.protocol.PageMto;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.protocol.message.GetMessageListRequest;
import ru.belnovia.dbo.client.protocol.message.GetMessageListResponse;

import unnamed.BaseViewModel;
import unnamed.CachedEntry;
import unnamed.ExceptionHandler;
import unnamed.HistoryRequestSender;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.NotificationsErrorHandler;
import unnamed.ServerSettings;
import unnamed.TypedExtraAnnotation;

public final class NotificationsListViewModel extends BaseViewModel {
    public static final int INITIAL_CODE = 0;

    @TypedExtraAnnotation
    private Messenger messenger;

    @TypedExtraAnnotation
    private ServerSettings serverSettings;

    /**
     * Read by LoadErrorHandler, which hands it the load failure before the state is switched to
     * error.
     */
    public final NotificationsErrorHandler errorHandler = new NotificationsErrorHandler();

    public final HistoryRequestSender repository;

    /**
     * Starts as IdleState, so observers get a value before any load finishes.
     */
    public final MutableLiveData<NotificationsState> uiState;

    public NotificationsListViewModel() {
        super(0);
        MutableLiveData mutableLiveData = new MutableLiveData(NotificationsState.IdleState.INSTANCE);
        this.uiState = mutableLiveData;

        // Fills the annotated messenger and serverSettings fields; it must come before the null
        // check below.
        InjectionHelper.injectInstance(this, NotificationsListViewModel.class, this);

        Messenger messenger = this.messenger;

        // A missing messenger aborts construction, because repository and the first load both need
        // it.
        if (messenger != null) {
            this.repository = new HistoryRequestSender(messenger);
            // Runs after repository is assigned, so the load can rely on it.
            loadNotifications();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
            // Never reached, since the call above always throws; it lets the compiler see that
            // this branch ends without assigning the final repository.
            throw null;
        }
    }

    /**
     * Only checks that injection set serverSettings, and throws an
     * UninitializedPropertyAccessException naming it otherwise; the value itself is not read here.
     */
    public final void checkServerSettings() {
        if (this.serverSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serverSettings");
            throw null;
        }
    }

    public final void loadNotifications() {

        // Fails before launching, so no coroutine starts when the settings are missing.
        checkServerSettings();
        ExceptionHandler handler = new ExceptionHandler(this);
        // The page loader runs inside the view model's scope, with the handler built above given
        // to launchInScope alongside it.
        launchInScope(
                handler,
                (scope, continuation) -> LoadNotificationsContinuationKt.loadNotificationsPage(
                        this,
                        true,
                        10,
                        continuation
                )
        );
    }

    /**
     * The customer's messages from the first on, count of them (the loaded ones and the next page,
     * as the history's paging asks); blocks until the server answers, so it runs on the IO
     * dispatcher.
     */
    public final GetMessageListResponse fetchMessageList(int count) {
        // messenger is non-null here because the constructor refuses a null one; a new CachedEntry
        // is made for every request.
        return messenger.sendAndWait(new GetMessageListRequest(null, new PageMto(0, count)), new CachedEntry());
    }
}
