/*
 * Finishes a login operation by fetching the user's session info once the login step reports
 * success. attach registers a step logger and a parameter listener on the frame, and onEvent
 * supplies the store that handleError, intercept and isSessionReceived read, so both must run
 * before those. ResultListener writes LOGIN_RESULT_KEY when the step's result is true; intercept
 * or handleError then call requestUserSession, which sends a session-info request and the stored
 * push token in one batch. LoginCallback marks the session received and starts SessionSaveTask,
 * whose onResult clears loginPending and ends the frame.
 */
package unnamed;

import com.elvonix.messenger.weak.AbstractWeakSendListener;
import com.google.common.base.Preconditions;

import com.welrotec.android.support.proguard.KeepMember;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.UserSession;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationFrame;
import ru.belnovia.dbo.client.protocol.push.SendPushTokenRequest;
import ru.belnovia.dbo.client.protocol.user.LoginOperation;
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoMto;
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoRequest;
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoResponse;

public final class SessionLoginHandler implements FramePlugin, ClickCallback2,
        ErrorInterceptor, RenderInterceptor {

    /**
     * Success and error handler for the batch sent by requestUserSession; a new instance is
     * created for each request.
     */
    public static final class LoginCallback extends AbstractWeakSendListener<SessionLoginHandler, Object, Object> {

        public boolean errorHandled;

        public LoginCallback() {
            super();

            errorHandled = false;
        }

        @Override
        public void onSuccess(SessionLoginHandler runner, Object param) {
            ResponseHolder responseHolder = (ResponseHolder) param;
            // A frame no longer attached to a window ignores the response: nothing is marked
            // received and no save runs.
            if (runner.operationFrame.isAttachedToWindow()) {
                // Marked before the background save, so isSessionReceived turns true even while
                // SessionSaveTask is still running.
                runner.sessionStore.putValue(SESSION_RECEIVED_KEY, true);
                UserSessionInfoResponse response = (UserSessionInfoResponse) responseHolder
                        .slot(UserSessionInfoResponse.class)
                        .getValue();
                new SessionSaveTask(runner, response.getUserSessionInfo())
                        .executeOnExecutor(SessionLoginHandler.getUserSession(runner).executor, new Void[0]);
            }
        }

        @Override
        public void onError(SessionLoginHandler runner, Object param, Throwable throwable) {
            boolean serviceError = throwable instanceof RemoteErrorException;
            // Only the first error delivered to this callback is passed to handleThrowable2; later
            // ones are dropped.
            if (!errorHandled) {
                SessionLoginHandler.handleThrowable2(runner, throwable);
                errorHandled = true;
            }
        }
    }

    /**
     * Сохранение параметров текущей сессии пользователя в фоновом потоке
     * под блокировкой объекта '{@link UserSession}'.
     */
    public static final class SessionSaveTask extends TaskBase<SessionLoginHandler, Void, Void> {

        /**
         * Collaborators are read from the handler on the thread that creates the task, before
         * runInBackground starts.
         */
        public final UserSession session;
        public final PushTokenProvider cloudService;
        public final Messenger messenger;
        public final UserSessionInfoMto sessionInfo;

        public SessionSaveTask(SessionLoginHandler runner, UserSessionInfoMto sessionInfo) {
            super(runner);
            this.session = SessionLoginHandler.getUserSession(runner);
            this.cloudService = SessionLoginHandler.getCloudMessagingService(runner);
            this.messenger = SessionLoginHandler.getMessenger(runner);
            this.sessionInfo = sessionInfo;
        }

        @Override
        public final Void runInBackground(Void[] params) {
            // Session fields and listener notification happen under the UserSession lock, so code
            // synchronizing on it sees a complete session; a null sessionInfo fails the check
            // before any field changes.
            synchronized (session) {
                Preconditions.checkNotNull(sessionInfo, "session info must be not null!");
                session.sessionInfo = sessionInfo;
                session.sessionId = UUID.randomUUID().toString();
                session.state = new SessionState();
                UserSession.tracker.track("login");
                for (UserSession.SessionListener listener
                        : (CopyOnWriteArrayList<UserSession.SessionListener>) session.listeners) {
                    listener.onSessionStarted(sessionInfo);
                }
            }
            // Set on the SessionState created above, after the lock is released.
            session.state.loaded = true;
            return null;
        }

        @Override
        public final void onFailure(SessionLoginHandler runner, Exception result) {
            // Reports the failure to the frame and clears loginPending, then clears the
            // half-filled session.
            handleThrowable2(runner, result);
            session.clear();
        }

        @Override
        public final void onResult(SessionLoginHandler runner, Void result) {
            // Clearing loginPending first makes the handler's handleError return false from now
            // on.
            runner.loginPending = false;
            runner.operationFrame.handleError(true, null);
        }

        @Override
        public final void onStarted(SessionLoginHandler runner) {
            runner.operationFrame.getProgress().show();
        }

        @Override
        public final void onFinished(SessionLoginHandler runner) {
            runner.operationFrame.getProgress().hide();
        }
    }

    public final class ResultListener implements ParameterVisitor {

        @Override
        public void onParameter(OperationMetaMto operationMetaMto, ParameterMetaMto parameterMetaMto) {
            // Acts only on the parameter with id "result" whose value is Boolean true while the
            // frame is attached; false or non-Boolean values leave the store unchanged.
            if ("result".equals(parameterMetaMto.getId())) {
                if (parameterMetaMto.getValue() != null
                        && parameterMetaMto.getValue() instanceof Boolean
                        && (Boolean) parameterMetaMto.getValue()
                        && SessionLoginHandler.this.operationFrame.isAttachedToWindow()) {
                    // An optional signatureKey parameter in the same step is copied to the user
                    // session; its value is cast to String.
                    ParameterMetaMto signKey = OperationUiHelper.findParameter(operationMetaMto, "signatureKey");
                    if (signKey != null) {
                        SessionLoginHandler.getUserSession(SessionLoginHandler.this).signatureKey =
                                (String) signKey.getValue();
                    }

                    SessionLoginHandler.this.sessionStore.putValue(LOGIN_RESULT_KEY, (Boolean) parameterMetaMto.getValue());
                }
            }
        }
    }

    public final class StepLogger implements OperationMetaCallback {
        @Override
        public void onOperationMeta(OperationMetaMto operationMetaMto) {
            LOG.info("Operation step has been received. StepId = '{}', StepHint = '{}'",
                    operationMetaMto.getStepId(), operationMetaMto.getHint());
        }
    }

    public static final Logger2 LOG = LoggerFactory.getLogger(SessionLoginHandler.class);

    /**
     * Store key set to true by LoginCallback.onSuccess and read by isSessionReceived.
     */
    public static final String SESSION_RECEIVED_KEY =
            KeyBuilder.build(".USER_SESSION_RECEIVED_KEY", SessionLoginHandler.class);

    /**
     * The value of the step's "result" parameter: true once the login has succeeded.
     */
    public static final String LOGIN_RESULT_KEY =
            KeyBuilder.build(".LOGIN_RESULT_KEY", SessionLoginHandler.class);

    @AppInject
    private AndroidApplication application;
    @TypedExtraAnnotation
    private UserSession userSession;
    @TypedExtraAnnotation
    private PushTokenProvider cloudMessagingService;
    @TypedExtraAnnotation
    private Messenger messenger;

    public AspectExecuteOperationFrame operationFrame;
    public ContextSource sessionStore;
    /**
     * True from requestUserSession until SessionSaveTask.onResult or handleThrowable2; handleError
     * returns it.
     */
    public boolean loginPending;
    /**
     * Only the constructor sets this false, so handleError and intercept start the session request
     * at most once per handler.
     */
    public boolean loginRequested;

    /**
     * Static accessors let the static nested classes reach the private fields of a given handler.
     */
    public static UserSession getUserSession(SessionLoginHandler instance) {
        return instance.userSession;
    }

    public static PushTokenProvider getCloudMessagingService(SessionLoginHandler instance) {
        return instance.cloudMessagingService;
    }

    public static Messenger getMessenger(SessionLoginHandler instance) {
        return instance.messenger;
    }

    /**
     * Clears loginPending and passes any Exception to the frame as a non-cancelled error; an Error
     * is rethrown and any other Throwable is wrapped in IllegalStateException.
     */
    public static void handleThrowable2(SessionLoginHandler instance, Throwable throwable) {
        instance.loginPending = false;
        if (throwable instanceof Exception) {
            instance.operationFrame.handleError(false, (Exception) throwable);
        } else {
            if (throwable instanceof RuntimeException) {
                throw (RuntimeException) throwable;
            } else if (throwable instanceof Error) {
                throw (Error) throwable;
            } else {
                throw new IllegalStateException(
                        "Checked exception of type '" + throwable.getClass()
                                + "' passed to handleThrowable()",
                        throwable
                );
            }
        }
    }

    @KeepMember
    public SessionLoginHandler() {
        super();
        loginPending = false;
        loginRequested = false;

        InjectionHelper.injectInstance(this, SessionLoginHandler.class, this);
    }

    @Override
    public void attach(AspectExecuteOperationFrame frame) {
        operationFrame = frame;
        StepLogger stepLogger = new StepLogger();
        Preconditions.checkNotNull(stepLogger, "OperationMetaListener must be not null!");
        frame.stageListeners.add(stepLogger);
        frame.addParameterListener(new ResultListener());
    }

    @Override
    public void onEvent(ContextSource store) {
        this.sessionStore = store;
    }

    @Override
    public boolean handleError(AspectExecuteOperationFrame frame,
            boolean cancelled, Exception exception) {
        // For the login operation, a recorded true result with no session yet triggers the single
        // request. Example: the first call after success sets loginPending and returns true; once
        // the save finishes, onResult clears it and later calls return false.
        if (LoginOperation.ID.equals(sessionStore.getOperationId())) {
            if (Boolean.TRUE.equals(sessionStore.getValue(LOGIN_RESULT_KEY)) && !isSessionReceived()) {
                if (!loginRequested) {
                    requestUserSession();
                }
            }
        }
        return this.loginPending;
    }

    @Override
    public boolean intercept(AspectExecuteOperationFrame frame,
            OperationMetaMto operationMeta) {
        // A completed login step starts the request and consumes the step, unless the session was
        // already received, already requested or the frame is detached.
        if (operationMeta.isCompleted()) {
            if (LoginOperation.ID.equals(sessionStore.getOperationId())) {
                if (!isSessionReceived()) {
                    if (!loginRequested && frame.isAttachedToWindow()) {
                        requestUserSession();
                        return true;
                    }
                }
            }
        }
        // сессия уже получена: завершить операцию без ошибки
        if (isSessionReceived()) {
            frame.handleError(false, null);
            return true;
        }
        return false;
    }

    /**
     * Проверка, получены ли параметры текущей сессии пользователя.
     *
     * @return true - если параметры текущей сессии уже получены, false - в противном случае.
     */
    public boolean isSessionReceived() {
        Boolean result = (Boolean) sessionStore.getValue(SESSION_RECEIVED_KEY);
        // A missing value, as before any response, counts as not received.
        return result != null && result;
    }

    /**
     * Запрос параметров текущей сессии пользователя с отправкой токена push-уведомлений.
     * <p>
     * При успешном получении параметры сессии сохраняются в фоновом потоке.
     */
    public void requestUserSession() {
        // Both flags are set before sending, so handleError and intercept do not send the request
        // again while the batch is in flight.
        loginPending = true;
        loginRequested = true;

        ResponseHolder responseHolder = new ResponseHolder();
        String pushToken = cloudMessagingService.getStoredToken();
        RequestBuilder requestBuilder = application.createRequestBuilder();
        requestBuilder.add(new UserSessionInfoRequest());
        ResponseSlot sessionSlot = responseHolder.slot(UserSessionInfoResponse.class);
        // Each slot is assigned to requestBuilder.current right after its add; LoginCallback later
        // reads the UserSessionInfoResponse slot from this same responseHolder.
        requestBuilder.current.responseSlot = sessionSlot;
        requestBuilder.add(new SendPushTokenRequest(pushToken));
        ResponseSlot pushSlot = responseHolder.slot(Void.class);
        requestBuilder.current.responseSlot = pushSlot;
        RequestBatch batch = requestBuilder.build();

        final LoginCallback callback = new LoginCallback();
        // The frame's progress indicator is handed to the callback wrapper together with this
        // handler.
        SendListener taskCallback = CallbackFactory.create(callback, this, operationFrame.getProgress());
        batch.submit(new BatchResponseTask<>(batch, responseHolder, taskCallback));
    }

}
