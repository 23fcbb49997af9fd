/*
 * Builds the application's object graph once, when the process starts: settings, user session, the
 * public and secured navigators, the network client and messenger, storage and timers. All of
 * these are registered in a registry that is then handed to the injector. Activities reach the
 * application through the static instance and either wait for initialized or register an
 * OnInitListener. They switch navigation through setCurrentNavigator, reset and exit. onCreate
 * runs in a strict order because later steps read fields and registry entries set by earlier ones.
 * It also hooks up crash reporting and an idle timer that clears an authorized session when it
 * fires.
 */
package ru.belnovia.dbo.client.android;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGenerator;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import ru.belnovia.dbo.client.android.login.AuthCredentialStorage;
import ru.belnovia.dbo.client.android.ui.MainActivity;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;

import unnamed.AccountIdListHolder;
import unnamed.AdvertisementService;
import unnamed.AdvertisementServiceImpl;
import unnamed.ChatSessionHolder;
import unnamed.IdleService;
import unnamed.IdleTimer;
import unnamed.MyOfficeSettingsState;
import unnamed.NotificationIdProvider;
import unnamed.Timer;
import unnamed.ActivityNavigationConfig;
import unnamed.AesCipherSpec;
import unnamed.ActivityNavigator;
import unnamed.AppProperties;
import unnamed.DeviceInfo;
import unnamed.DevicePropertyFiller;
import unnamed.ExchangeClient;
import unnamed.FileKeyValueStorage;
import unnamed.FileStorage;
import unnamed.FcmTokenManager;
import unnamed.FingerprintStorage;
import unnamed.FingerprintTokenStorage;
import unnamed.CrashReportHandler;
import unnamed.CrashReporter;
import unnamed.IdGenerator;
import unnamed.InternalStorage;
import unnamed.KeyConfig;
import unnamed.LayeredCacheStore;
import unnamed.InjectionHelper;
import unnamed.InjectorConfig;
import unnamed.LazyRootDetector;
import unnamed.LifecycleManager;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.MessageConnector;
import unnamed.Messenger;
import unnamed.MessengerImpl;
import unnamed.Navigator;
import unnamed.NotificationService;
import unnamed.ObjectExchangeClient;
import unnamed.OtpMessageDispatcher;
import unnamed.ParserFactory;
import unnamed.PasswordEncryptedStorage;
import unnamed.PushMessageDispatcher;
import unnamed.GeofenceService;
import unnamed.PushMessageHandler;
import unnamed.PushTokenProvider;
import unnamed.QuerySpec;
import unnamed.RedirectRouter;
import unnamed.RequestBuilder;
import unnamed.ResourceSaveStateService;
import unnamed.SafeStorage;
import unnamed.ServerSettings;
import unnamed.ServiceRegistry;
import unnamed.SessionManager2;
import unnamed.SessionState;
import unnamed.StringKeyProvider;
import unnamed.SessionService;
import unnamed.ThemeService;
import unnamed.TokenStorageImpl;
import unnamed.ControlCallback;
import unnamed.GooglePayApi;
import unnamed.GooglePayCardRequester;
import unnamed.GooglePayManager;
import unnamed.UiHelper;
import unnamed.WrappedRuntimeException;

/**
 * Приложение: создаёт и связывает настройки, сессию пользователя, навигаторы и реестр сервисов,
 * из которого они внедряются в активити и фрагменты.
 */
public class AndroidApplication extends Application implements androidx.work.Configuration.Provider {

    /**
     * Set at the start of onCreate and never cleared. It is volatile so other threads see the
     * assignment, but it is null until onCreate runs.
     */
    public static volatile AndroidApplication instance;

    public final Logger2 logger = LoggerFactory.getLogger(AndroidApplication.class);

    /**
     * Признак завершённой инициализации; до неё активити навигации перезапускают LauncherActivity.
     */
    public volatile boolean initialized = false;

    /**
     * Признак того, что LauncherActivity уже перезапущена; меняется под блокировкой приложения.
     */
    public boolean launcherRestarted = false;

    /**
     * Признак того, что LauncherActivity прошла проверку разрешений и открыла главный экран.
     */
    public volatile boolean launched = false;

    /**
     * Copy-on-write, so listeners can be added from any thread while onCreate iterates. A listener
     * added after that loop is never called by this class.
     */
    public final CopyOnWriteArrayList<OnInitListener> onInitListeners = new CopyOnWriteArrayList<>();

    /**
     * Created with the object, so it exists before onCreate, but it stays empty until onCreate
     * registers services.
     */
    public final ServiceRegistry serviceRegistry = new ServiceRegistry();

    public AppProperties configuration;

    public UserSession userSession;

    public ActivityNavigator publicNavigator;

    public ActivityNavigator securedNavigator;

    /**
     * Volatile because the injector reads it while setCurrentNavigator writes it. It starts as the
     * public navigator.
     */
    public volatile Navigator currentNavigator;

    public ObjectExchangeClient exchangeClient;

    public Messenger messenger;

    public SessionManager2 sessionManager;

    /**
     * Настройки в файлах внутреннего хранилища: способы хранения токена входа, токен push-уведомлений.
     */
    public SafeStorage settingsStorage;

    public Handler handler;

    public static AndroidApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published first so code run during the rest of onCreate can already use getInstance.
        instance = this;
        // Bound to the main looper, so anything posted through it runs on the UI thread. It is
        // passed to the session manager and the UI helper.
        handler = new Handler(Looper.getMainLooper());

        configuration = new AppProperties(this);
        userSession = new UserSession();

        // Публичный навигатор открывает главное активити для гостя, защищённый - для
        // авторизованного клиента.
        publicNavigator = new ActivityNavigator(new ActivityNavigationConfig(PublicSection.class, PublicSection.MAIN)
                .put(PublicSection.MAIN, MainActivity.class));
        securedNavigator = new ActivityNavigator(new ActivityNavigationConfig(SecuredSection.class, SecuredSection.DASHBOARD)
                .put(SecuredSection.DASHBOARD, MainAuthActivity.class));
        // Every launch starts on the guest side until setCurrentNavigator or reset changes it.
        currentNavigator = publicNavigator;

        // Все запросы идут POST-ом на адрес сервера из настроек; идентификаторы сообщений
        // начинаются с префикса, уникального для запуска приложения.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .readTimeout(configuration.getNetworkReadTimeout(), TimeUnit.MILLISECONDS)
                .build();
        // The OkHttp client above sets only the read timeout, taken in milliseconds from settings,
        // and leaves its other timeouts at library defaults. The connector combines it with the
        // server address and protocol version.
        MessageConnector connector = new MessageConnector(this, httpClient, configuration.getServerUrl(),
                configuration.getProtocolVersion(), false);
        // createResponseCache runs here, during onCreate, so the response cache is emptied and
        // given a new key once per launch.
        exchangeClient = new ObjectExchangeClient(connector, new ParserFactory(),
                new ObjectExchangeClient.IdGenerator(IdGenerator.generateId()), configuration.getProtocolVersion(),
                userSession, createResponseCache());
        sessionManager = new SessionManager2(this, handler);
        // Без авторизации защищённые активити закрываются, отложенный выход выполняется на первом
        // возобновлённом активити.
        publicNavigator.callbacks = sessionManager.new ResumeCallback();
        // Both callbacks are inner instances of the session manager, so it must be created before
        // either navigator receives them.
        securedNavigator.callbacks = sessionManager.new LogoutResumeCallback();
        UiHelper uiHelper = new UiHelper(this, handler);
        MessengerImpl messengerImpl = new MessengerImpl(this, exchangeClient, userSession, sessionManager, uiHelper);
        // Каждое сообщение серверу несёт версию приложения и данные устройства.
        DeviceInfo deviceInfo = new DeviceInfo(this);
        // Added before the messenger is published in the registry, so no message can be sent
        // through it without this listener.
        messengerImpl.listeners.add(new DevicePropertyFiller(configuration, deviceInfo, new LazyRootDetector(this)));
        messenger = messengerImpl;

        serviceRegistry.register(AndroidApplication.class, this);
        serviceRegistry.register(AppProperties.class, configuration);
        serviceRegistry.register(UserSession.class, userSession);
        serviceRegistry.register(DeviceInfo.class, deviceInfo);
        // Must stay above the push token line. createAuthCredentialStorage assigns
        // settingsStorage, which FcmTokenManager receives next; moving this call down would hand
        // that manager null.
        serviceRegistry.register(AuthCredentialStorage.class, createAuthCredentialStorage());
        // Токен push-уведомлений хранится в тех же файлах настроек.
        serviceRegistry.register(PushTokenProvider.class, new FcmTokenManager(this, settingsStorage));
        // Страницы списков, которые экраны запрашивают у сервера.
        serviceRegistry.register(ServerSettings.class, new ServerSettings(20));
        serviceRegistry.register(AccountIdListHolder.class, new AccountIdListHolder());
        serviceRegistry.register(OtpMessageDispatcher.class, new OtpMessageDispatcher());
        serviceRegistry.register(ExchangeClient.class, exchangeClient);
        serviceRegistry.register(Messenger.class, messenger);
        serviceRegistry.register(AdvertisementService.class, new AdvertisementServiceImpl(messenger));
        // Code that injects a CoroutineDispatcher gets the IO dispatcher.
        serviceRegistry.register(CoroutineDispatcher.class, Dispatchers.getIO());
        serviceRegistry.register(SessionManager2.class, sessionManager);
        serviceRegistry.register(UiHelper.class, uiHelper);
        serviceRegistry.register(NotificationService.class, new NotificationService());
        serviceRegistry.register(StringKeyProvider.class, new RedirectRouter(configuration.getDeeplinkBasePath()));
        serviceRegistry.register(LifecycleManager.class, new LifecycleManager());
        serviceRegistry.register(ResourceSaveStateService.class, new ResourceSaveStateService());
        ThemeService themeService = new ThemeService(this);
        serviceRegistry.register(ThemeService.class, themeService);
        // One ThemeService instance answers both ThemeService and SessionService lookups, so both
        // see the same state.
        serviceRegistry.register(SessionService.class, themeService);
        serviceRegistry.register(ChatSessionHolder.class, new ChatSessionHolder());
        serviceRegistry.register(NotificationIdProvider.class, new NotificationIdProvider());
        serviceRegistry.register(MyOfficeSettingsState.class, new MyOfficeSettingsState());
        serviceRegistry.register(GeofenceService.class, new GeofenceService(messenger));
        // Логи для отправки из контактов банка собираются в той же папке, что и отчёты о сбоях.
        CrashReporter crashReporter = new CrashReporter(this);
        // The same reporter is registered here and handed to the crash handler below. That handler
        // is installed with the previous default handler captured first, so it can pass the crash
        // on.
        serviceRegistry.register(CrashReporter.class, crashReporter);
        // После сбоя отчёт сохраняется, а уведомление открывает его отправку на адрес поддержки;
        // затем сбой обрабатывает прежний обработчик.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, Thread.getDefaultUncaughtExceptionHandler(),
                crashReporter, new String[]{configuration.properties.getProperty("supportEmail", "")}));
        // Простой: таймер бездействия перезапускается касанием любого окна навигационных экранов.
        Timer idleTimer = new IdleTimer(this, () -> IdleTimer.class.getName());
        // The touch listener returns false, so it only observes: the touched view still receives
        // the event and handles it as usual.
        serviceRegistry.register(IdleService.class, new IdleService(view -> view.setOnTouchListener((v, event) -> {
            idleTimer.cancel();
            return false;
        }), idleTimer));
        // Сессия начинается - таймер простоя запускается на её срок из данных пользователя (в секундах);
        // по истечении срока сессия авторизованного клиента завершается.
        userSession.listeners.add(sessionInfo -> {
            // The session timeout is in seconds; a timeout of 300 becomes a delay of 300,000 ms
            // before the timer starts.
            idleTimer.setDelay(TimeUnit.SECONDS.toMillis(sessionInfo.getSessionTimeout()));
            idleTimer.start();
        });
        // Registered as not exported, so only broadcasts from inside the app reach it. On timeout
        // it stops the timer and clears the session only when the user is authorized, leaving a
        // guest session alone.
        ContextCompat.registerReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                idleTimer.stop();
                if (userSession.isAuthorized()) {
                    sessionManager.clearSession();
                }
            }
        }, new IntentFilter(Timer.TIMEOUT_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);

        // Один процесс - одно приложение: внедрение начинается с чистой конфигурации.
        InjectionHelper.injectorConfig = new InjectorConfig();
        // The injector gets this application as its context and the registry as its first service
        // source.
        InjectionHelper.injectorConfig.context = this;
        InjectionHelper.injectorConfig.serviceInjector.services.add(serviceRegistry);
        // Обработчики push-сообщений получают свои сервисы при создании, поэтому диспетчер
        // создаётся после настройки внедрения.
        serviceRegistry.register(PushMessageDispatcher.class, new PushMessageDispatcher());
        // Reads the dispatcher back from the registry, so it must be registered on the line
        // before.
        serviceRegistry.register(PushMessageHandler.class, new PushMessageHandler(this, messenger, serviceRegistry.get(PushMessageDispatcher.class)));
        // Навигатор внедряется тот, что текущий в момент внедрения.
        InjectionHelper.injectorConfig.serviceInjector.services.add(
                (extra, type) -> type == Navigator.class ? getCurrentNavigator() : null);

        logger.info("Application initialized. Server '{}'", configuration.getServerUrl());
        // Set only after every service is registered and the injector is configured, so code that
        // checks the flag never sees a half-built registry.
        initialized = true;
        // Listeners run on the thread that runs onCreate, in the order they were added.
        for (OnInitListener listener : onInitListeners) {
            listener.onReady();
        }
    }

    /**
     * Кэш ответов сервера: в памяти и на диске, в каталоге кэша приложения, зашифрованный ключом
     * этого запуска; файлы прошлых запусков этим ключом не прочесть, поэтому они удаляются.
     */
    private LayeredCacheStore createResponseCache() {
        File directory = new File(getCacheDir(), "responses");
        // listFiles returns null when the folder does not exist yet, as on first launch, and then
        // deletion is skipped. A file that fails to delete is passed over.
        File[] staleFiles = directory.listFiles();
        if (staleFiles != null) {
            for (File file : staleFiles) {
                file.delete();
            }
        }
        // The folder is created after the cleanup, so the cache starts empty on every launch.
        directory.mkdirs();
        try {
            KeyConfig keyConfig = new AesCipherSpec();
            // The algorithm and key size come from AesCipherSpec. A fresh key is generated on each
            // call, and onCreate calls this once per launch.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(keyConfig.getAlgorithm());
            keyGenerator.init(keyConfig.getKeySize());
            return new LayeredCacheStore(new QuerySpec(directory, keyGenerator.generateKey()));
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is turned into an unchecked exception, which aborts onCreate.
            throw new WrappedRuntimeException("Can't create the response cache key", e);
        }
    }

    /**
     * Хранилище токенов входа по ПИН-коду и отпечатку: токены лежат во внутреннем хранилище
     * приложения, список способов защиты и префикс ключей - в файлах настроек.
     */
    private AuthCredentialStorage createAuthCredentialStorage() {
        InternalStorage internalStorage = new InternalStorage(this);
        FileKeyValueStorage settingsFiles = new FileKeyValueStorage();
        // Settings files sit under the secured/settings subfolder and are serialized by a
        // ParserFactory, the same type the exchange client uses.
        settingsFiles.rootDir = internalStorage.getSubFolder("secured", "settings");
        settingsFiles.serializer = new ParserFactory();
        // This method also sets the settingsStorage field, so calling it a second time would
        // replace the shared settings storage.
        settingsStorage = new SafeStorage(settingsFiles, settingsFiles.serializer);
        // Fingerprint tokens live in their own secured/fingerprint folder, while
        // password-protected tokens use the internal storage's secured area.
        TokenStorageImpl tokenStorage = new TokenStorageImpl(this,
                new FingerprintTokenStorage(new FingerprintStorage(new FileStorage(internalStorage.getSubFolder("secured", "fingerprint")))),
                new PasswordEncryptedStorage(internalStorage.securedStorage));
        return new AuthCredentialStorage(tokenStorage, settingsStorage);
    }

    /** Фоновые задачи (смена иконки, таймер бездействия): WorkManager создаётся при первом обращении. */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // Builds a new configuration on each call, naming the app's package as the default
        // process.
        return new androidx.work.Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }

    public final AppProperties getConfiguration() {
        return configuration;
    }

    public final UserSession getUserSession() {
        return userSession;
    }

    public final SessionState getSessionState() {
        // Reads the state field of the current session object at the moment of the call.
        return userSession.state;
    }

    /**
     * Новый пакет запросов, отправляемых серверу вместе.
     */
    public final RequestBuilder createRequestBuilder() {
        // Each call gives a new builder, and all builders send through the one shared messenger.
        return new RequestBuilder(messenger);
    }

    /**
     * Google Pay for the add-card screen; it is available only where Google Play services are.
     */
    public final GooglePayApi createGooglePayPresenter(Activity activity, GooglePayCardRequester cardRequester,
                                                       ControlCallback controlCallback) {
        // Only a result of 0 counts as available. Any other status passes false, and a manager is
        // still returned.
        boolean available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == 0;
        return new GooglePayManager(cardRequester, controlCallback, available);
    }

    public final void setLaunched(boolean launched) {
        this.launched = launched;
    }

    public final Navigator getCurrentNavigator() {
        return currentNavigator;
    }

    public final Navigator getPublicNavigator() {
        return publicNavigator;
    }

    public final Navigator getSecuredNavigator() {
        return securedNavigator;
    }

    /**
     * Делает навигатор текущим и открывает его корневое активити.
     *
     * @param recreate пересоздать уже открытое корневое активити
     */
    public final void setCurrentNavigator(Navigator navigator, boolean recreate) {
        // Any navigator other than the secured one is logged as public.
        logger.info("Current navigator: '{}'", navigator == securedNavigator ? "secured" : "public");
        Navigator previous = currentNavigator;
        currentNavigator = navigator;
        if (previous != navigator) {
            // Новый навигатор открывает своё корневое активити из активити, которое сейчас на экране.
            navigator.setContext(previous.getContext());
        }
        // Runs on every call, even without a switch, so passing the current navigator with
        // recreate set to true rebuilds its root activity.
        navigator.restartRoot(recreate);
    }

    /**
     * Возвращает оба навигатора к их корневым разделам и открывает главный экран гостя.
     */
    public final void reset(boolean recreate) {
        // Both navigators are refreshed to their roots before the switch, so the secured side also
        // starts from its root the next time it becomes current.
        securedNavigator.refreshRootActivity();
        publicNavigator.refreshRootActivity();
        setCurrentNavigator(publicNavigator, recreate);
    }

    /**
     * Сворачивает приложение, открывая домашний экран устройства.
     */
    public final void openHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Needed because startActivity is called on the Application, not on an Activity; Android
        // rejects such a start without this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Закрывает все активити приложения.
     */
    public final void exit() {
        Activity activity = currentNavigator.getActivity();
        // No activity may be attached, for example before any screen has opened, and then nothing
        // is closed. Otherwise finishAffinity closes that activity and those below it in its task.
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    /**
     * Слушатель завершения инициализации приложения.
     */
    public interface OnInitListener {
        /**
         * Called once for each listener, from onCreate, after initialization completes.
         */
        void onReady();
    }

    /**
     * Разделы главного экрана гостя.
     */
    public enum PublicSection {
        /**
         * MAIN is the root section that the public navigator opens.
         */
        MAIN,
        SECURITY,
        DISCOUNTS,
        CONTACTS
    }

    /**
     * Разделы главного экрана авторизованного клиента.
     */
    public enum SecuredSection {
        /**
         * DASHBOARD is the root that the secured navigator opens; the other sections are not
         * mapped to activities here.
         */
        DASHBOARD,
        PAYMENTS,
        CASHBACK,
        CHAT,
        MORE
    }
}
