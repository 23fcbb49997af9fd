/*
 * Runs the client login screen as an operation-driven flow. onCreate finds every required view,
 * throwing if one is missing, then wires the operation frame with its progress, result,
 * permission, error and notifier collaborators, and starts the login operation on a fresh start.
 * startLoginOperation builds the invocation from the device id and the stored credential and
 * biometric flags. OperationCallback then styles the header for each received step and decides on
 * finish whether to navigate, show the error panel or close with a result. The lifecycle overrides
 * forward pause, resume, activity results, save/restore and permission results to the frame
 * through viewHolder, so viewHolder must be built in onCreate before any of them runs.
 */
package ru.belnovia.dbo.client.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;

import com.google.common.base.Preconditions;
import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.operation.OperationInvocation;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

import java.util.Arrays;
import java.util.HashMap;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.UserSession;
import ru.belnovia.dbo.client.android.login.AuthCredentialStorage;
import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationFrame;
import ru.belnovia.dbo.client.android.ui.operation.ExecuteOperationFrame;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.protocol.user.LoginOperation;

import unnamed.Aspect;
import unnamed.AppInitializer;
import unnamed.ActivityCallback;
import unnamed.AppException;
import unnamed.AppInject;
import unnamed.BiometricHelper2;
import unnamed.DefaultNotifier;
import unnamed.DelegatingLayoutListener;
import unnamed.DefaultValueMap;
import unnamed.DeviceInfo;
import unnamed.Encoder;
import unnamed.ErrorLayoutBinding;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.LoginCallback;
import unnamed.LoginViewHolder;
import unnamed.Navigator;
import unnamed.NetworkException;
import unnamed.OperationUiHelper;
import unnamed.PermissionManager;
import unnamed.Redirect;
import unnamed.RemoteErrorException;
import unnamed.StageEventDispatcher;
import unnamed.StartForResultContext;
import unnamed.StepNavigator;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

/**
 * Активити авторизации клиента.
 */
public final class LoginActivity extends ConfigurationFragmentActivity {

    /**
     * Used only by startLoginOperation, to log the four capability flags before they go into the
     * invocation.
     */
    public static final Logger2 LOG = LoggerFactory.getLogger(LoginActivity.class);

    /**
     * Read by proceedAfterLogin: its class decides whether AppInitializer runs, and the object
     * itself is the navigation target.
     */
    @Inject
    private Redirect redirectCommand;

    /**
     * Checked in onFinished: a successful operation leads to the redirect only when this session
     * reports it is authorized.
     */
    @TypedExtraAnnotation
    private UserSession userSession;

    @TypedExtraAnnotation
    private DeviceInfo deviceInfoProvider;

    /**
     * Both token checks on this storage are read twice per start, once for the log line and once
     * for the invocation.
     */
    @TypedExtraAnnotation
    private AuthCredentialStorage authCredentialStorage;

    @TypedExtraAnnotation
    private Navigator navigationManager;

    @SuppressWarnings({"unused", "WeakerAccess"})
    @AppInject
    private AndroidApplication application;

    /**
     * Built once in onCreate. Every lifecycle override and callback dereferences it without a null
     * check.
     */
    public LoginViewHolder viewHolder;

    /**
     * Created over the progress panel in onCreate and used only by proceedAfterLogin to follow the
     * redirect.
     */
    public StepNavigator navigator;
    /**
     * Picks the header's left-button icon and its visibility. It is set to true on start and on
     * error, and per step from StepOptions.backButtonVisible.
     */
    public boolean leftButtonVisible;

    /**
     * Each lookup first stores its id in missingId, so if a lookup returns null, control skips to
     * the throw with the id of the first missing view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent because the root itself becomes the content view, cast to
        // ProgressPanel further down.
        View rootView = getLayoutInflater().inflate(2131558569, null, false);
        // Идентификатор элемента разметки, отсутствие которого попадёт в сообщение исключения
        int missingId = 2131361943;
        ImageView logo = (ImageView) ViewFinder.findViewByIdRecursive(2131361943, rootView);
        if (logo != null) {
            missingId = 2131362249;
            AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, rootView);
            if (header != null) {
                missingId = 2131362341;
                View bindingView = ViewFinder.findViewByIdRecursive(2131362341, rootView);
                if (bindingView != null) {
                    ErrorLayoutBinding binding = ErrorLayoutBinding.bind(bindingView);
                    missingId = 2131362354;
                    LinearLayout buttonsLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362354, rootView);
                    if (buttonsLayout != null) {
                        missingId = 2131362355;
                        LinearLayout scrollLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362355, rootView);
                        if (scrollLayout != null) {
                            missingId = 2131362529;
                            AspectExecuteOperationFrame operationFrame =
                                    (AspectExecuteOperationFrame) ViewFinder.findViewByIdRecursive(2131362529, rootView);
                            // Reached only when all six views were found. This branch ends with
                            // return, so the throw below never runs on success.
                            if (operationFrame != null) {
                                // The same panel is passed twice to LoginViewHolder, filling two of its
                                // slots.
                                ProgressPanel progressPanel = (ProgressPanel) rootView;
                                viewHolder = new LoginViewHolder(binding, logo, buttonsLayout, scrollLayout,
                                        progressPanel, progressPanel, operationFrame, header);

                                setContentView(progressPanel);
                                // Injection must come before startLoginOperation, which reads the
                                // injected deviceInfoProvider and authCredentialStorage.
                                InjectionHelper.injectInstance(this, LoginActivity.class, this);
                                navigator = new StepNavigator(viewHolder.progressPanel);
                                ExecuteOperationFrame frame = viewHolder.operationFrame;
                                frame.progress = viewHolder.progressPanel;
                                // The wrapped LayoutChangeListener hides or shows the bottom panel
                                // when the content height changes.
                                frame.builderProvider = new DelegatingLayoutListener(new LayoutChangeListener());
                                frame.startForResultContext = new StartForResultContext(this);
                                frame.permissionRequester = new ActivityCallback(this);
                                // OperationCallback receives every step and the finish event for
                                // this frame's operation.
                                frame.errorHandler = new OperationCallback();
                                frame.eventDispatcher = new StageEventDispatcher(this);
                                frame.notifier = new DefaultNotifier(this);
                                frame.lifecycle = new Encoder(this);
                                // Starts only on a fresh launch. On recreation the process comes
                                // back through onRestoreInstanceState instead of being started
                                // twice.
                                if (savedInstanceState == null) {
                                    startLoginOperation();
                                }

                                // The retry button and the action view both run the whole start
                                // sequence again with a new invocation.
                                viewHolder.errorLayout.retryButton.setOnClickListener(button -> startLoginOperation());

                                viewHolder.header.setOnLeftButtonClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

                                viewHolder.actionView.setOnClickListener(view -> startLoginOperation());

                                // Вешаем обработчик системной кнопки "Назад". Обработчик один - закрыть активити.
                                getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

                                    @Override
                                    public final void handleOnBackPressed() {
                                        // Back always closes the screen with RESULT_CANCELED,
                                        // whatever step is showing.
                                        setResultAndFinish(false);
                                    }
                                });
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id of the first missing view into its resource name for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * true gives RESULT_OK and false gives RESULT_CANCELED. It finishes in both cases.
     */
    public final void setResultAndFinish(boolean success) {
        setResult(success ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    public final void startLoginOperation() {
        LOG.debug("Checking login method compatibilities. Biometric scanner available: '{}' " +
                "Biometric scanner active: '{}' Fingerprint token available: '{}' Pin token available: '{}' ",
                BiometricHelper2.isEnrolled(this), BiometricHelper2.isReady(this),
                authCredentialStorage.hasFingerprintToken(), authCredentialStorage.hasPinToken());

        // Plugins are attached before startOperation, and onRestoreInstanceState uses the same
        // list, so a restored process has the same aspects.
        viewHolder.operationFrame.attachPlugins(Arrays.asList(
                Aspect.LOGIN, Aspect.RESET_LOGIN_TOKEN, Aspect.UPDATE_LOGIN_TOKEN,
                Aspect.HIDE_OTP_NOTIFICATIONS, Aspect.SAVE_SCROLL_POSITION_FOR_STEP));
        // The device id and the four capability flags are read again here rather than reused from
        // the log call, so both reflect the state at call time.
        OperationInvocation invocation = LoginOperation.create(
                deviceInfoProvider.getDeviceId(), BiometricHelper2.isEnrolled(this),
                BiometricHelper2.isReady(this), authCredentialStorage.hasFingerprintToken(),
                authCredentialStorage.hasPinToken());
        viewHolder.operationFrame.startOperation(invocation.getOperationId(), invocation.getParametersArray());
        ExecuteOperationFrame frame = viewHolder.operationFrame;
        // startOperation must have created frame.operationProcess; if it did not, this fails with the
        // given message before start() is called.
        Preconditions.checkNotNull(frame.operationProcess, "operation has not been initialized");
        // The process starts only after the frame has created it. The header reset below runs
        // after start().
        frame.operationProcess.start();

        // Resets the header for a new attempt: no title, left button shown with its visible-state
        // icon, bottom panel shown.
        leftButtonVisible = true;
        viewHolder.header.setTitle(null);
        viewHolder.header.setLeftButtonSrc(leftButtonVisible ? 2131230909 : 2131231302);
        viewHolder.header.setLeftButtonVisibility(leftButtonVisible);
        ViewUtils.setVisibleOrGone(true, viewHolder.bottomPanel);
        // Resets the progress panel and notifier for the new operation.
        viewHolder.operationFrame.progress = viewHolder.progressPanel;
        viewHolder.operationFrame.notifier = new DefaultNotifier(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        viewHolder.operationFrame.pauseOperation();
    }

    @Override
    public final void onResume() {
        super.onResume();
        viewHolder.operationFrame.resumeOperation();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        viewHolder.operationFrame.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the frame after the superclass is destroyed. The activity does nothing with it
        // afterwards.
        viewHolder.operationFrame.release();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The frame writes its own state, including the flag read back in onRestoreInstanceState.
        viewHolder.operationFrame.saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        Preconditions.checkNotNull(savedInstanceState, "'savedInstanceState must not be null'");
        super.onRestoreInstanceState(savedInstanceState);
        // Plugins are re-attached only when the saved bundle says a process was initialized, so
        // restoreState finds them in place. With no process, only restoreState runs.
        if (savedInstanceState.getBoolean(ExecuteOperationFrame.INITIALIZED_PROCESS_BUNDLE_KEY)) {
            viewHolder.operationFrame.attachPlugins(Arrays.asList(
                    Aspect.LOGIN, Aspect.RESET_LOGIN_TOKEN, Aspect.UPDATE_LOGIN_TOKEN,
                    Aspect.HIDE_OTP_NOTIFICATIONS, Aspect.SAVE_SCROLL_POSITION_FOR_STEP));
        }
        viewHolder.operationFrame.restoreState(savedInstanceState);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ExecuteOperationFrame frame = viewHolder.operationFrame;
        // Permission results go on only when an operation exists and its current stage has a
        // permission manager; otherwise they are dropped.
        if (frame.operationProcess != null) {
            // currentStage is read only once operationProcess exists. A stage without a permission
            // handler drops the result.
            PermissionManager permissionManager = frame.currentStage.permissionHandler;
            if (permissionManager != null) {
                permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Callback for the login operation: it maps each received step to header and panel state and
     * maps the finish to a result.
     */
    public final class OperationCallback implements LoginCallback {

        @Override
        public final void onStepReceived(OperationMetaMto operation) {
            // A new step always replaces the error panel with the operation frame, including after
            // a retry.
            ViewUtils.setVisibleOrGone(false, (View) viewHolder.errorLayout.errorScroll);
            ViewUtils.setVisibleOrGone(true, viewHolder.operationFrame);

            ParameterMetaMto resultParameter = OperationUiHelper.findParameter(operation, "result");
            // The header is restyled unless the operation is completed with a "result" parameter
            // equal to true. For example, an incomplete step is restyled, and so is a completed
            // one whose result is missing or false.
            if (!operation.isCompleted() || (
                    resultParameter == null || !(Boolean) resultParameter.getValue())) {
                viewHolder.header.showTitle();
                // Looks up the step hint in STEP_OPTIONS, with DEFAULT_STEP given as the fallback.
                // For example, "loginPinStep" gives PIN_STEP, and a hint not in the map gives
                // DEFAULT_STEP.
                StepOptions options = new StepOptionsMap(StepOptionsMap.STEP_OPTIONS, StepPresets.DEFAULT_STEP)
                        .get(operation.getHint());
                String title = operation.getTitle();
                leftButtonVisible = options.backButtonVisible;
                viewHolder.header.setTitle(options.showTitle ? title : null);
                if (options.showTitle) viewHolder.header.showTitle();
                // The logo is replaced only when the preset has one. Otherwise the header keeps
                // its current logo.
                if (options.logo != null) viewHolder.header.setLogo(options.logo);
                viewHolder.header.setLeftButtonSrc(leftButtonVisible ? 2131230909 : 2131231302);
                viewHolder.header.setLeftButtonVisibility(leftButtonVisible);
                // The bottom panel follows the preset's logoVisible flag, not its showTitle flag.
                ViewUtils.setVisibleOrGone(options.logoVisible, viewHolder.bottomPanel);
            }
            // Every step gets a new notifier bound to this activity.
            viewHolder.operationFrame.notifier = new DefaultNotifier(LoginActivity.this);
        }

        /**
         * Three outcomes: success with an authorized session navigates through proceedAfterLogin;
         * failure shows the error panel or cancels; success without authorization finishes with
         * RESULT_OK and no redirect.
         */
        @Override
        public final void onFinished(boolean success, Exception e) {
            if (success && userSession.isAuthorized()) {
                proceedAfterLogin(LoginActivity.this);
            } else if (!success) {
                // Показать стартовый экран
                ViewUtils.setVisibleOrGone(e != null, (View) viewHolder.errorLayout.errorScroll);
                ViewUtils.setVisibleOrGone(false, viewHolder.operationFrame);
                viewHolder.header.showTitle();
                // Если было исключение, то переводим экран  в состоянии ошибки
                if (e != null) {
                    // Defaults to a generic string resource. The exception's own message is shown
                    // only for the three listed exception types.
                    String msg = getString(2131886405);
                    if (e instanceof AppException || e instanceof RemoteErrorException || e instanceof NetworkException)
                        msg = e.getMessage();
                    viewHolder.errorLayout.errorText.setText(msg);
                    leftButtonVisible = true;
                    viewHolder.header.setTitle(null);
                    viewHolder.header.setLeftButtonSrc(leftButtonVisible ? 2131230909 : 2131231302);
                    viewHolder.header.setLeftButtonVisibility(leftButtonVisible);
                    ViewUtils.setVisibleOrGone(true, viewHolder.bottomPanel);
                } else {
                    // Иначе выходим
                    setResultAndFinish(false);
                }
                // Если операция прошла успешно, то выходим
            } else {
                // Reached when the operation succeeded but userSession is not authorized.
                setResultAndFinish(true);
            }
        }
    }

    /**
     * finish() only schedules closing the activity, so the initializer and navigation below still
     * run with this activity.
     */
    public static void proceedAfterLogin(LoginActivity activity) {
        activity.setResultAndFinish(true);

        // AppInitializer runs unless the redirect's class is listed in NO_INIT_REDIRECTS.
        if (!StepNavigator.NO_INIT_REDIRECTS.contains(activity.redirectCommand.getClass())) {
            new AppInitializer().execute();
        }

        activity.navigator.navigate(activity, activity.redirectCommand);
    }

    /**
     * Maps a step hint to its header preset. The map is built with a fallback for any hint not
     * listed.
     */
    public static final class StepOptionsMap extends DefaultValueMap<String, StepOptions> {

        public static final HashMap<String, StepOptions> STEP_OPTIONS;

        static {
            HashMap<String, StepOptions> map = new HashMap<>();
            Preconditions.checkNotNull(map, "Map must not be null!");
            // Only these two hints have presets of their own. Every other hint uses DEFAULT_STEP.
            map.put("loginPasswordStep", StepPresets.PASSWORD_STEP);
            map.put("loginPinStep", StepPresets.PIN_STEP);
            STEP_OPTIONS = map;
        }

        public StepOptionsMap(HashMap<String, StepOptions> map, StepOptions defaultStep) {
            super(map, defaultStep);
        }
    }

    /**
     * Shared header presets. OperationCallback reads backButtonVisible, showTitle, logo and
     * logoVisible from them.
     */
    public static final class StepPresets {
        public static final StepOptions DEFAULT_STEP = new StepOptions(true, null, true, false);
        public static final StepOptions PASSWORD_STEP = new StepOptions(false, null, true, true);
        public static final StepOptions PIN_STEP = new StepOptions(false, 2131230932, true, false);
    }

    /**
     * Shows the bottom panel only while the resized view plus the panel fit inside the content
     * container.
     */
    public final class LayoutChangeListener implements View.OnLayoutChangeListener {

        @Override
        public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Only height changes are acted on. Layout passes that move or widen the view are
            // ignored.
            if (((bottom - top) != (oldBottom - oldTop))) {
                // b is true only if view height plus panel height is no more than both the
                // container's height and its measured height. For example, 800 + 100 against 1000
                // shows the panel, and 950 + 100 against 1000 hides it.
                boolean b = !(((bottom - top) + viewHolder.bottomPanel.getHeight() > ((View) viewHolder.contentContainer).getHeight() ||
                        ((bottom - top) + viewHolder.bottomPanel.getHeight() > ((View) viewHolder.contentContainer).getMeasuredHeight())));

                ViewUtils.setVisibleOrGone(b, viewHolder.bottomPanel);
            }
        }
    }
}
