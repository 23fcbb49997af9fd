/*
 * Runs the login screen as a server-driven operation. onCreateView binds the layout into a
 * LoginViewHolder, and onViewCreated wires the ExecuteOperationFrame and then either starts or
 * restores the flow. startLoginOperation attaches the login plugins, sends a LoginOperation built
 * from the device id and the biometric and stored-token flags, and resets the header. The frame
 * reports through ErrorHandler2, which maps each step's hint through StepStateMap to StepOptions
 * that set the header title, logo, left button, bottom panel and pinStepActive; when the flow
 * finishes, ErrorHandler2 shows an error, restarts, or returns RESULT_OK to the activity.
 * Lifecycle, activity-result and permission callbacks go to the frame, and viewHolder exists only
 * between onCreateView and onDestroyView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.common.base.Preconditions;
import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.operation.OperationInvocation;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

import java.util.Arrays;
import java.util.HashMap;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.UserSession;
import ru.belnovia.dbo.client.android.login.AuthCredentialStorage;
import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.MainActivity;
import ru.belnovia.dbo.client.android.ui.StepOptions;
import ru.belnovia.dbo.client.android.ui.changeicon.IconChangeWorker;
import ru.belnovia.dbo.client.android.ui.changeicon.SwitchIconChangeModeWorker;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationFrame;
import ru.belnovia.dbo.client.android.ui.operation.ExecuteOperationFrame;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.user.LoginOperation;

public class LoginFragment extends BackHandlingFragment {

    public static final Logger2 LOG = LoggerFactory.getLogger(LoginFragment.class);

    /**
     * None of these fields is assigned in this class; the injectInstance call in onCreateView runs
     * before any of them is read.
     */
    @AppInject
    private AndroidApplication application;
    @TypedExtraAnnotation
    private UserSession userSession;
    @TypedExtraAnnotation
    private DeviceInfo deviceInfoProvider;
    @TypedExtraAnnotation
    private AppProperties properties;
    @TypedExtraAnnotation
    private AuthCredentialStorage authCredentialStorage;

    /**
     * Set once all views are found in onCreateView and cleared in onDestroyView, so it is null
     * outside that span.
     */
    public LoginViewHolder viewHolder;
    /**
     * Mirrors backButtonVisible of the current step's StepOptions. When true, the header shows its
     * left button and onBackPressed restarts the login.
     */
    public boolean pinStepActive;

    static {
        MainActivity.class.toString();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The icon change worker is enqueued each time the view is created, not just once per
        // process; once the mode is on, the icon the server names is set.
        OneTimeWorkRequest iconWork = new OneTimeWorkRequest.Builder(SwitchIconChangeModeWorker.class).build();
        // IconChangeWorker is chained after SwitchIconChangeModeWorker, so WorkManager runs it
        // only after the first request completes successfully.
        WorkManager.getInstance(requireContext()).beginWith(iconWork).then(new OneTimeWorkRequest.Builder(IconChangeWorker.class).build()).enqueue();
        View root = getLayoutInflater().inflate(R.layout.fragment_login, null, false);

        // Поиск обязательных представлений макета; отсутствие любого из них приводит к исключению.
        int missingId = 2131361943;
        // missingId is advanced just before each lookup, so when a lookup yields null it still
        // holds that view's id and the exception below names it.
        ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(2131361943, root);
        if (imageView != null) {
            missingId = 2131362182;
            View errorView = ViewFinder.findViewByIdRecursive(2131362182, root);
            if (errorView != null) {
                ErrorLayoutBinding errorLayout = ErrorLayoutBinding.bind(errorView);
                missingId = 2131362249;
                AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, root);
                if (header != null) {
                    missingId = 2131362354;
                    LinearLayout firstLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362354, root);
                    if (firstLayout != null) {
                        missingId = 2131362355;
                        LinearLayout secondLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362355, root);
                        if (secondLayout != null) {
                            missingId = 2131362529;
                            AspectExecuteOperationFrame frame = (AspectExecuteOperationFrame) ViewFinder.findViewByIdRecursive(2131362529, root);
                            if (frame != null) {
                                // The inflated root itself must be a ProgressPanel, or this cast
                                // throws ClassCastException; it fills two slots of the holder.
                                ProgressPanel panel = (ProgressPanel) root;
                                viewHolder = new LoginViewHolder(errorLayout, imageView, firstLayout, secondLayout, panel, panel, frame, header);
                                // Reached only after every required view was found; a missing view
                                // throws before any injection happens.
                                InjectionHelper.injectInstance(this, LoginFragment.class, this);

                                ((CustomStateButton) viewHolder.errorLayout.retryButton).setOnClickListener(new ClickHandler4(5, this));
                                viewHolder.header.setOnLongClickListener(new HeaderLongClickListener(this));
                                viewHolder.actionView.setOnClickListener(new ClickHandler4(5, this));
                                viewHolder.header.setOnLeftButtonClickListener(new ClickHandler5(7, this));

                                return viewHolder.root;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static void openDebugMenuIfEnabled(LoginFragment fragment) {
        Context context = fragment.getContext();
        AppProperties properties = fragment.properties;
        // The debug property defaults to true when absent. Boolean.valueOf yields true only for
        // true in any letter case, so values such as yes or 1 keep the menu closed.
        if (Boolean.valueOf(properties.properties.getProperty("debug", Boolean.TRUE.toString()))) {
            new ActivityLauncher2(context, DebugMenuActivity.class).start();
        }
    }

    public static AndroidApplication getApplication(LoginFragment fragment) {
        return fragment.application;
    }

    /**
     * Lets ErrorHandler2 read the injected session.
     */
    public static UserSession getUserSession(LoginFragment fragment) {
        return fragment.userSession;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Relies on viewHolder from onCreateView, which the framework calls first.
        LoginViewHolder holder = viewHolder;
        ExecuteOperationFrame frame = holder.operationFrame;
        frame.progress = holder.progressPanel;
        frame.builderProvider = new DelegatingLayoutListener(new ButtonLayoutListener());
        frame.startForResultContext = new Encoder(this);
        frame.permissionRequester = new BindingHolder(this);
        frame.errorHandler = new ErrorHandler2();
        // This host targets the fragment and replaces the Encoder assigned to
        // startForResultContext above; the frame keeps this one.
        Encoder fragmentHost = new Encoder();
        Preconditions.checkNotNull(this, "fragment must be not null!");
        fragmentHost.target = this;
        frame.startForResultContext = fragmentHost;
        frame.notifier = new DefaultNotifier(requireContext());
        frame.lifecycle = new Encoder(requireActivity());

        // No saved state means a fresh start. With saved state, the flow is rebuilt only if the
        // frame had marked its process initialized; otherwise this method starts nothing.
        if (savedInstanceState == null) {
            startLoginOperation();
        } else {
            boolean isInitialized = savedInstanceState.getBoolean(ExecuteOperationFrame.INITIALIZED_PROCESS_BUNDLE_KEY);
            if (isInitialized) {
                // Same plugin list as in startLoginOperation, attached before restoreState; a
                // change to one list needs the same change to the other to keep restored and fresh
                // flows alike.
                viewHolder.operationFrame.attachPlugins(Arrays.asList(
                        Aspect.LOGIN,
                        Aspect.RESET_LOGIN_TOKEN,
                        Aspect.UPDATE_LOGIN_TOKEN,
                        Aspect.HIDE_OTP_NOTIFICATIONS,
                        Aspect.SAVE_SCROLL_POSITION_FOR_STEP
                ));
                viewHolder.operationFrame.restoreState(savedInstanceState);
            }
        }
    }

    @SuppressLint({"MissingSuperCall"})
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is not called, which the SuppressLint covers, so every result goes only to the
        // frame.
        viewHolder.operationFrame.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ExecuteOperationFrame frame = viewHolder.operationFrame;
        // Permission results are dropped when no operation process exists or its stage has no
        // permission handler.
        if (frame.operationProcess != null) {
            PermissionManager handler = frame.currentStage.permissionHandler;
            if (handler != null) {
                handler.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Back is consumed only during a step whose StepOptions show the back button, and the
        // login then restarts through cancelLogin.
        if (pinStepActive) {
            cancelLogin();
            return true;
        }
        return false;
    }

    public final void startLoginOperation() {
        // These four flags are logged here and queried again for the invocation below.
        Object[] args = {BiometricHelper2.isEnrolled(requireContext()), BiometricHelper2.isReady(requireContext()),
                authCredentialStorage.hasFingerprintToken(), authCredentialStorage.hasPinToken()};
        LOG.debug("Checking login method compatibilities. Biometric scanner available: '{}' Biometric scanner active: '{}' Fingerprint token available: '{}' Pin token available: '{}' ", args);

        viewHolder.operationFrame.attachPlugins(Arrays.asList(
                Aspect.LOGIN,
                Aspect.RESET_LOGIN_TOKEN,
                Aspect.UPDATE_LOGIN_TOKEN,
                Aspect.HIDE_OTP_NOTIFICATIONS,
                Aspect.SAVE_SCROLL_POSITION_FOR_STEP
        ));

        OperationInvocation dataInvocation = LoginOperation.create(
                deviceInfoProvider.getDeviceId(),
                BiometricHelper2.isEnrolled(requireContext()),
                BiometricHelper2.isReady(requireContext()),
                authCredentialStorage.hasFingerprintToken(),
                authCredentialStorage.hasPinToken()
        );

        // startOperation must create operationProcess; if it stays null, checkNotNull throws
        // NullPointerException with the given message before start is called.
        viewHolder.operationFrame.startOperation(dataInvocation.getOperationId(), dataInvocation.getParametersArray());
        ExecuteOperationFrame frame = viewHolder.operationFrame;
        Preconditions.checkNotNull(frame.operationProcess, "operation has not been initialized");
        frame.operationProcess.start();

        // Resets the header for a new run. With pinStepActive false, the second icon id is chosen
        // and the left button is hidden; the title is cleared and the bottom panel is shown.
        pinStepActive = false;
        viewHolder.header.setTitle(null);
        viewHolder.header.setLeftButtonSrc(pinStepActive ? 2131230909 : 2131231302);
        viewHolder.header.setLeftButtonVisibility(pinStepActive);
        ViewUtils.setVisibleOrGone(true, viewHolder.bottomPanel);
        viewHolder.operationFrame.progress = viewHolder.progressPanel;
        viewHolder.operationFrame.notifier = new DefaultNotifier(requireContext());
    }

    public final class ErrorHandler2 implements LoginCallback {

        @Override
        public final void onFinished(boolean success, Exception exception) {
            // Results that arrive after the activity is gone are ignored.
            if (!ActivityStateChecker.isAlive(getActivity())) {
                return;
            }
            if (!success) {
                if (viewHolder == null) return;
                // The error panel shows only when there is an exception; a failure without one
                // goes to startLoginOperation below instead.
                ViewUtils.setVisibleOrGone(exception != null, (ScrollView) viewHolder.errorLayout.errorScroll);
                ViewUtils.setVisibleOrGone(false, viewHolder.operationFrame);
                viewHolder.header.showTitle();
                if (exception != null) {
                    String generalMessage = LoginFragment.this.getString(R.string.general_error);

                    String messageText;
                    // Only AppException, NetworkException and RemoteErrorException show their own
                    // message; any other exception shows the general error string.
                    if (exception instanceof AppException || exception instanceof NetworkException || exception instanceof RemoteErrorException) {
                        messageText = exception.getMessage();
                    } else {
                        messageText = generalMessage;
                    }

                    ((CustomStateTextView) viewHolder.errorLayout.errorText).setText(messageText);

                    // Same header reset as in startLoginOperation, so the error screen has no back
                    // button.
                    pinStepActive = false;
                    viewHolder.header.setTitle(null);
                    viewHolder.header.setLeftButtonSrc(pinStepActive ? 2131230909 : 2131231302);
                    viewHolder.header.setLeftButtonVisibility(pinStepActive);
                    ViewUtils.setVisibleOrGone(true, viewHolder.bottomPanel);
                } else {
                    startLoginOperation();
                }
            } else if (LoginFragment.getUserSession(LoginFragment.this).isAuthorized()) {
                // Success with an authorized session runs AppInitializer and finishes the activity
                // with RESULT_OK; if getActivity() is null, nothing is finished.
                new AppInitializer().execute();
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            } else {
                // Success without an authorized session restarts the login through cancelLogin.
                cancelLogin();
            }
        }

        @Override
        public final void onStepReceived(OperationMetaMto operationMeta) {
            // Steps reported after onDestroyView find viewHolder null and are dropped.
            if (viewHolder == null) return;
            ViewUtils.setVisibleOrGone(false, (ScrollView) viewHolder.errorLayout.errorScroll);
            ViewUtils.setVisibleOrGone(true, viewHolder.operationFrame);

            ParameterMetaMto param = OperationUiHelper.findParameter(operationMeta, "result");
            // A completed step whose result parameter is true leaves the header as it is; any
            // other step, including one without that parameter, applies its StepOptions.
            if (!operationMeta.isCompleted() || param == null || !(Boolean) param.getValue()) {
                viewHolder.header.showTitle();

                // The step hint picks the options, with STATE_DEFAULT passed as the fallback. For
                // hint loginPinStep, the title is hidden, the logo is set, the bottom panel is
                // gone and pinStepActive is false.
                StepOptions state = new StepStateMap(StepStateMap.stepStates, LoginStepStates.STATE_DEFAULT).get(operationMeta.getHint());
                String title = operationMeta.getTitle();
                // Of the three states in LoginStepStates, only STATE_PASSWORD_STEP has
                // backButtonVisible true.
                pinStepActive = state.backButtonVisible;
                viewHolder.header.setTitle(!state.showTitle ? null : title);
                if (state.showTitle) {
                    viewHolder.header.showTitle();
                }

                // Without a logo in the options, the header keeps the logo it already had.
                if (state.logo != null) {
                    viewHolder.header.setLogo(state.logo);
                }
                viewHolder.header.setLeftButtonSrc(pinStepActive ? 2131230909 : 2131231302);
                viewHolder.header.setLeftButtonVisibility(pinStepActive);
                ViewUtils.setVisibleOrGone(state.logoVisible, viewHolder.bottomPanel);
            }
            // These are refreshed for every step, including completed ones.
            viewHolder.operationFrame.progress = viewHolder.progressPanel;
            viewHolder.operationFrame.notifier = new DefaultNotifier(getContext());
        }
    }

    public final class ButtonLayoutListener implements View.OnLayoutChangeListener {
        @Override
        public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            int newHeight = bottom - top;
            int oldHeight = oldBottom - oldTop;
            // Events that leave the height unchanged are ignored.
            if (newHeight != oldHeight) {
                // The bottom panel stays only if its height plus the new height fits in the
                // content container by both actual and measured height. For example, a 200 panel
                // and a new height of 900 against a 1000 container give 1100, so the panel is
                // gone.
                boolean isEnoughSpace = !(LoginFragment.this.viewHolder.bottomPanel.getHeight() + newHeight > LoginFragment.this.viewHolder.contentContainer.getHeight() ||
                        LoginFragment.this.viewHolder.bottomPanel.getHeight() + newHeight > LoginFragment.this.viewHolder.contentContainer.getMeasuredHeight());
                ViewUtils.setVisibleOrGone(isEnoughSpace, LoginFragment.this.viewHolder.bottomPanel);
            }
        }
    }

    /**
     * A long press on the header opens the debug menu when it is enabled.
     */
    public static final class HeaderLongClickListener implements View.OnLongClickListener {

        public final LoginFragment fragment;

        public HeaderLongClickListener(LoginFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final boolean onLongClick(View view) {
            openDebugMenuIfEnabled(fragment);
            // Returning true consumes the long press whether or not the menu opened.
            return true;
        }
    }

    /**
     * Used by onBackPressed and by ErrorHandler2 for an unauthorized success; hides the error
     * panel and the frame, then starts a new login operation.
     */
    public final void cancelLogin() {
        ViewUtils.setVisibleOrGone(false, (ScrollView) viewHolder.errorLayout.errorScroll);
        ViewUtils.setVisibleOrGone(false, viewHolder.operationFrame);
        viewHolder.header.showTitle();
        startLoginOperation();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // viewHolder is null after onDestroyView, so nothing is saved then.
        if (viewHolder != null) {
            viewHolder.operationFrame.saveState(outState);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        viewHolder.operationFrame.resumeOperation();
        // For an authorized session, makes the secured navigator current if it is not already; the
        // check compares references.
        if (userSession.isAuthorized()) {
            boolean secureNavigatorActive = application.getCurrentNavigator() == application.getSecuredNavigator();
            String message = "SecuredNavigator isActive: " + secureNavigatorActive;
            LoginFragment.LOG.warn(message);
            if (!secureNavigatorActive) {
                application.setCurrentNavigator(application.getSecuredNavigator(), false);
                LoginFragment.LOG.warn("SecuredNavigator: start default root");
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        viewHolder.operationFrame.pauseOperation();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The frame is released before the holder is dropped, because the frame is reached only
        // through viewHolder.
        viewHolder.operationFrame.release();
        viewHolder = null;
    }

    /**
     * StepOptions arguments, as used above: showTitle, logo, logoVisible, backButtonVisible.
     */
    public static final class LoginStepStates {

        /**
         * Shows the title and the bottom panel, with no logo and no back button.
         */
        public static final StepOptions STATE_DEFAULT = new StepOptions(true, null, true, false);
        /**
         * Hides the title and the bottom panel and sets a logo; no back button.
         */
        public static final StepOptions STATE_PIN_STEP = new StepOptions(false, 2131230932, false, false);
        /**
         * Hides the title and the bottom panel and shows the back button; it is the only state
         * here that sets pinStepActive.
         */
        public static final StepOptions STATE_PASSWORD_STEP = new StepOptions(false, null, false, true);
    }

    public static final class StepStateMap extends DefaultValueMap<String, StepOptions> {

        public static final HashMap<String, StepOptions> stepStates;

        static {
            HashMap<String, StepOptions> map = new HashMap<>();
            Preconditions.checkNotNull(map, "Map must not be null!");

            HashMap<String, StepOptions> defaultValue = map;

            // Only these two hints have their own options; this static map is shared by every
            // StepStateMap built in onStepReceived.
            defaultValue.put("loginPasswordStep", LoginStepStates.STATE_PASSWORD_STEP);
            defaultValue.put("loginPinStep", LoginStepStates.STATE_PIN_STEP);

            stepStates = defaultValue;
        }

        public StepStateMap(HashMap<String, StepOptions> map, StepOptions defaultValue) {
            super(map, defaultValue);
        }
    }
}
