package unnamed;

import android.app.Activity;
import android.content.Context;

import com.elvonix.messaging.ErrorResponse;
import com.elvonix.messenger.support.SafeSendListener;
import com.elvonix.messenger.support.WaitForResponseSendListener;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.UserSession;
import com.google.common.base.Preconditions;

/**
 * Реализация {@link Messenger}.
 */
public final class MessengerImpl implements Messenger {

    /**
     * Логгер класса.
     */
    public static final Logger2 logger = LoggerFactory.getLogger(MessengerImpl.class);

    /**
     * Слушатели ошибок.
     */
    public final CopyOnWriteArrayList<MessageListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Таймаут для отправки.
     */
    public int timeoutMs = 60000;

    /**
     * Зависимость, NotNull.
     */
    public final Context context;

    /**
     * Зависимость, NotNull.
     */
    public final ExchangeClient client;

    /**
     * Зависимость, NotNull.
     */
    public final UserSession userSession;

    /**
     * Зависимость для деактивации сессии.
     */
    public final SessionManager2 sessionCleaner;

    /**
     * Зависимость для отображения диалогов.
     */
    public final UiHelper uiHelper;

    /**
     * Исполнитель фоновых задач отправки.
     */
    public final ExecutorService executor;

    /**
     * Клиентские колбэки.
     */
    public final ClientCallbacks callbacks;

    /**
     * Конструктор.
     *
     * @param context          контекст, not null
     * @param client           преобразователь объектов в сетевое представление, not null
     * @param userSession      сессия пользователя, not null
     * @param sessionCleaner   зависимость для работы с сессией
     * @param uiHelper         утилитные методы UI
     */
    public MessengerImpl(Context context, ExchangeClient client, UserSession userSession,
                         SessionManager2 sessionCleaner, UiHelper uiHelper) {
        // Only client, userSession and context are checked; sessionCleaner and uiHelper may be
        // null here, and the send failure path and error dialog path would then fail when they
        // reach them.
        Preconditions.checkNotNull(client, "ObjectExchangeClient must not be null!");
        Preconditions.checkNotNull(userSession, "UserSession must not be null!");
        Preconditions.checkNotNull(context, "context must not be null!");
        this.context = context;
        this.client = client;
        this.userSession = userSession;
        this.sessionCleaner = sessionCleaner;
        this.uiHelper = uiHelper;
        // Five worker threads bound the number of concurrent sends; further SendTasks wait in the
        // pool's unbounded queue rather than being rejected.
        executor = Executors.newFixedThreadPool(5);
        callbacks = new ClientCallbacks(this);
    }

    @Override
    public final void send(final Object request, final SendListener sendListener, final CachedEntry sendParams) {
        // All three arguments are validated on the caller's thread, so a null fails fast before
        // onStart is called or a task is queued.
        Preconditions.checkNotNull(request, "request is null!");
        Preconditions.checkNotNull(sendListener, "SendListener is null!");
        Preconditions.checkNotNull(sendParams, "SendParams is null!");
        // The listener is wrapped before onStart, so a throwing client listener cannot break the
        // send call or the background task.
        SafeSendListener safeSendListener = new SafeSendListener(sendListener, logger);
        // onStart runs synchronously on the caller's thread, before the request is handed to the
        // executor.
        safeSendListener.onStart();
        SendTask sendTask = new SendTask(request, safeSendListener, sendParams);
        executor.execute(sendTask);
    }

    @Override
    public final <T> T sendAndWait(final Object requestMeta, final CachedEntry sendParams) {
        // The message resource passed here is the same one mapException uses for WrappedException.
        WaitForResponseSendListener listener = new WaitForResponseSendListener(context.getString(2131886976));
        send(requestMeta, listener, sendParams);
        // This blocks the calling thread for up to timeoutMs (60000 by default). The unchecked
        // cast means a wrong T only fails at the caller's use site.
        return (T) listener.waitFor(timeoutMs);
    }

    @Override
    public final void sendWithDefaults(final Object requestMeta, final SendListener sendListener) {
        // A fresh CachedEntry is created per call, so default parameters are never shared between
        // requests.
        send(requestMeta, sendListener, new CachedEntry());
    }

    /**
     * Обрабатывает ответ о недействительной сессии путем сохранения этого состояния в UserSession.
     *
     * @param jee      исключение, возвращенное сервером
     * @param sendSessionId  текущий id сессии пользователя
     */
    public final void handleInvalidSession(RemoteErrorException jee, String sendSessionId) {
        // Only invalid-session errors change the session state. Any other server error leaves it
        // untouched.
        if (ViewFinder.isInvalidSessionError(jee)) {
            logger.info("Invalid session response received inside MessengerImpl");
            String id = jee.getMessage();
            // The session id captured before the exchange is passed, not the current one, so a
            // session replaced during the request is not the one marked.
            userSession.invalidate(sendSessionId, id);
            // A session that the server no longer knows ends here too, on the main thread, as the
            // idle timeout ends it: the secured screens close.
            if (sendSessionId != null) {
                sessionCleaner.handler.post(sessionCleaner::clearSession);
            }
            // The loop body is empty, so registered error listeners receive no call from this
            // method.
            for (MessageListener listener : listeners) {
                // слушатели здесь не уведомляются
            }
        }

    }

    /**
     * Показывает пользователю диалог ошибки: сразу, если есть активная Activity, иначе откладывает показ.
     *
     * @param errorCode код ошибки
     * @param errorMessage сообщение об ошибке
     */
    public final void showErrorDialog(String errorCode, String errorMessage) {
        UiHelper uiHelper = this.uiHelper;
        AndroidApplication application = uiHelper.application;
        // The dialog needs a live Activity. If none is current, the alert is queued on the
        // activity tracker and shown later.
        Activity activity = application.getCurrentNavigator().getActivity();
        if (ActivityStateChecker.isAlive(activity)) {
            ShowAlertTask task = new ShowAlertTask(uiHelper, activity);
            // Posting to the handler moves the dialog onto that handler's thread, because this
            // method is reached from a SendTask on an executor thread.
            uiHelper.handler.post(task);
        } else {
            application.getCurrentNavigator().addPendingAction(new PendingAlertTask(uiHelper));
        }
        // The loop body is empty, so errorCode and errorMessage are not passed to any listener.
        for (MessageListener listener : listeners) {
            // слушатели здесь не уведомляются
        }
    }

    /**
     * Отображает исключение из-за сбоя соединения как некоторое общее исключение
     * из мира приложения на основе локализованных текстов приложения,
     * сохраняя причину в качестве родительского исключения.
     *
     * @param exception исключение, возникающее при сбое соединения
     * @return исключение, понятное приложению
     */
    public final AppException mapException(NetworkException exception) {
        // The checks run in order and the last return is the fallback, so any NetworkException
        // subtype not listed gets the generic message.
        if (exception instanceof WrappedException) {
            return new ProcessingException2(context.getString(2131886976), exception);
        }
        if (exception instanceof OfflineException) {
            return new BaseException(context.getString(2131886742), exception);
        }
        if (exception instanceof UnknownException) {
            // Only the unknown case becomes a ServerException, with the code "uncategorized" and a
            // null id.
            return new RemoteErrorException("uncategorized", null, context.getString(2131886973), exception);
        }
        return new BaseException(context.getString(2131886973), exception);
    }

    /**
     * Фоновая задача для выполнения отправки
     */
    public final class SendTask implements Runnable {

        /**
         * Зависимость, NotNull.
         */
        public final Object request;

        /**
         * Зависимость, NotNull.
         */
        public final SendListener listener;

        /**
         * Зависимость, NotNull.
         */
        public final CachedEntry params;

        /**
         * Конструктор.
         *
         * @param requestMeta  not null
         * @param sendListener not null
         * @param sendParams   параметры отправки
         */
        public SendTask(Object requestMeta, SafeSendListener sendListener, CachedEntry sendParams) {
            request = requestMeta;
            listener = sendListener;
            params = sendParams;
        }

        @Override
        public final void run() {
            boolean success = false;
            // Wrapping again protects against exceptions thrown from callbacks. The
            // SendFailedException branch deliberately calls the unwrapped listener field instead.
            SendListener sendListener = new SafeSendListener(listener, MessengerImpl.logger);
            String prefix = "Request: " + request.getClass().getSimpleName();
            String id = String.valueOf(Thread.currentThread().getId());
            Stopwatch sw = new Stopwatch();
            sw.checkpoints = new HashMap<>();
            sw.logger = Stopwatch.LOGGER;
            // These checks guard the stopwatch's log tag, id and prefix before its fields are set.
            Preconditions.checkNotNull(MessengerImpl.logger, "logTag is null!");
            Preconditions.checkNotNull(id, "StepTracer id must not be null!");
            Preconditions.checkNotNull(prefix, "prefix is null!");
            sw.logger = MessengerImpl.logger;
            // The worker thread id tags every log line of this request, so interleaved requests
            // can be told apart.
            sw.name = id;
            sw.group = prefix;
            MessengerImpl.logger.info(sw.formatMessage("Start"));
            sw.addCheckpoint("start");
            // An empty value stays only if reading the session id throws, in which case the error
            // branch that uses it is never reached.
            String sendSessionId = "";

            try {
                sendSessionId = userSession.sessionId;
                Object responseObj = ((MessengerImpl)MessengerImpl.this).client.exchange(request, params, ((MessengerImpl)MessengerImpl.this).callbacks, sw);
                // The exchange signals a server-side failure by returning an ErrorResponse rather
                // than throwing. Any other object counts as success.
                success = !(responseObj instanceof ErrorResponse);
                if (success) {
                    sendListener.onSuccess(responseObj);
                } else {
                    ErrorResponse response = (ErrorResponse)responseObj;
                    RemoteErrorException jee = ViewFinder.toErrorResult(response);
                    MessengerImpl.logger.error(sw.formatMessage("%s, remoteId: '%s'", new Object[]{(jee.getMessage() + " " + response), jee.getId()}), jee);
                    // The listener is told of the error before the invalid-session state is
                    // recorded.
                    sendListener.onError(request, jee);
                    ((MessengerImpl)MessengerImpl.this).handleInvalidSession(jee, sendSessionId);
                }
            } catch (SendFailedException sendFailed) {
                MessengerImpl.logger.error(sw.formatMessage(sendFailed.getMessage()), sendFailed);
                // A send failure posts the session clearing to the main thread before the listener
                // hears of the error.
                sessionCleaner.handler.post(sessionCleaner::clearSession);
                // The cause is re-wrapped with an empty message, and onError goes to the singly
                // wrapped listener field.
                listener.onError(request, new SendFailedException("", sendFailed));
            } catch (NetworkException networkException) {
                networkException.getMessage();
                AppException mappedException = ((MessengerImpl)MessengerImpl.this).mapException(networkException);
                MessengerImpl.logger.error(sw.formatMessage(mappedException.getMessage()), mappedException);
                sendListener.onError(request, mappedException);
            } catch (VersionMismatchException je) {
                MessengerImpl.logger.error(sw.formatMessage(je.getMessage()), je);
                String message = context.getString(2131886503);
                sendListener.onError(request, new ModelLoadException(message, je));
                // Only a protocol version mismatch produces a user-facing dialog, in addition to
                // the listener error.
                showErrorDialog(je.localVersion, je.remoteVersion);
            } catch (Throwable e) {
                // The empty string prefix turns a null message into the text "null" instead of
                // failing.
                MessengerImpl.logger.error(sw.formatMessage("" + e.getMessage()), e);
                String message = context.getString(2131886973);
                sendListener.onError(request, new AppException(message, e));
            } finally {
                // This runs on every path, including failures, so onFinish is always delivered
                // exactly once per task. The elapsed time is measured from the "start" mark.
                MessengerImpl.logger.info(sw.formatMessage("End. %s Time: %d", new Object[]{success ? "OK" : "FAILED", sw.elapsedSince("start")}));
                sendListener.onFinish(success);
            }
        }
    }


    /**
     * Клиентские колбэки.
     */
    public static final class ClientCallbacks {

        /**
         * Мессенджер, чьи слушатели видят сообщения обмена.
         */
        public final MessengerImpl owner;

        public ClientCallbacks(MessengerImpl owner) {
            this.owner = owner;
        }
    }
}
