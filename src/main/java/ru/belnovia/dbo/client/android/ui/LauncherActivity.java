/*
 * A startup activity. Once the application is initialized, it takes the user through a chain of
 * permission and device-setting prompts, then opens the root screen through the application's
 * navigator and finishes. The chain starts with the phone state permission, requested through
 * permissionHelper with a rationale dialog from PermissionRationaleHandler.
 * onPhonePermissionResult, marked with @PermissionCheck for that permission, either continues to
 * checkRequirements or shows a retry dialog. checkRequirements is entered again after every step.
 * It asks in turn for location, background location, exemption from battery optimization and
 * auto-start (both on a first launch only), and finally notifications, with a boolean flag per
 * step. The flags are written in onSaveInstanceState, and onCreate reads most of them back to
 * resume the chain after the activity is recreated.
 */
package ru.belnovia.dbo.client.android.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.UserSession;

import unnamed.ActivityCallback;
import unnamed.ActivityStateChecker;
import unnamed.AlertDialogHelper;
import unnamed.AppInject;
import unnamed.AutoStartHelper;
import unnamed.CommonUtils;
import unnamed.DeviceManufacturerHelper;
import unnamed.InjectionHelper;
import unnamed.KeyBuilder;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.MockStubRegistry;
import unnamed.ParameterUtils;
import unnamed.PermissionCheck;
import unnamed.PermissionDelegate;
import unnamed.PermissionManager;
import unnamed.PermissionMessageRegistry;
import unnamed.PermissionRationaleCallback;
import unnamed.PermissionRequest;
import unnamed.PermissionRequester;
import unnamed.PermissionRequirement;
import unnamed.Priority2;
import unnamed.TypedExtraAnnotation;

/**
 * Ekran startowy, który przed uruchomieniem właściwej aplikacji prosi o wymagane uprawnienia.
 */
@PermissionRequirement(Manifest.permission.READ_PHONE_STATE)
@Priority2(61440)
public final class LauncherActivity extends Activity {

    public static final Logger2 LOG = LoggerFactory.getLogger(LauncherActivity.class);

    /**
     * Each key is built by KeyBuilder from a suffix and this class. They are used only as Bundle
     * keys in onSaveInstanceState and onCreate.
     */
    public static final String PERMISSION_DENIED_FLAG = KeyBuilder.build(".PERMISSION_DENIED_FLAG", LauncherActivity.class);
    public static final String PERMISSION_REQUESTED_FLAG = KeyBuilder.build(".PERMISSION_REQUESTED_FLAG", LauncherActivity.class);
    public static final String RATIONALE_CLOSED_FLAG = KeyBuilder.build(".RATIONALE_CLOSED_FLAG", LauncherActivity.class);
    public static final String NOTIFICATION_REQUESTED_FLAG = KeyBuilder.build(".NOTIFICATION_REQUESTED_FLAG", LauncherActivity.class);
    public static final String LOCATION_REQUESTED_FLAG = KeyBuilder.build(".LOCATION_REQUESTED_FLAG", LauncherActivity.class);
    public static final String BACKGROUND_REQUESTED_FLAG = KeyBuilder.build(".BACKGROUND_REQUESTED_FLAG", LauncherActivity.class);
    public static final String POWER_SAVING_REQUESTED_FLAG = KeyBuilder.build(".POWER_SAVING_REQUESTED_FLAG", LauncherActivity.class);
    public static final String AUTO_START_REQUESTED_FLAG = KeyBuilder.build(".AUTO_START_REQUESTED_FLAG", LauncherActivity.class);

    /**
     * These two keys record whether the auto-start and power saving dialogs have already been
     * shown.
     */
    public static final String AUTO_START_RATIONALE_VIEW_FLAG = KeyBuilder.build(".AUTO_START_RATIONALE_VIEW_FLAG", LauncherActivity.class);
    public static final String POWER_SAVING_RATIONALE_VIEW_FLAG = KeyBuilder.build(".POWER_SAVING_RATIONALE_VIEW_FLAG", LauncherActivity.class);

    /**
     * Kept so that onDestroy removes the same instance that onCreate registered.
     */
    public AppInitListener appInitListener;
    @AppInject
    private AndroidApplication application;
    /**
     * Set when the phone state permission is refused. After that, onResume stops restarting the
     * flow and only continues checkRequirements after the battery or auto-start settings step.
     */
    public boolean permissionDenied = false;
    /**
     * Set once the application reports that it is initialized. Until then onResume does nothing.
     */
    public boolean appReady = false;
    public PermissionManager permissionHelper;
    /**
     * True while a phone state request is pending. startPermissionFlow returns early while it is
     * set, so a resume in the middle of the system dialog does not send a second request.
     * onPhonePermissionResult clears it.
     */
    public boolean permissionRequested = false;
    /**
     * Set false when a request starts and true when the rationale button is pressed. If onCreate
     * restores false, a request was interrupted, so it sends the request again.
     */
    public boolean rationaleClosed = true;
    /**
     * Each of these requested flags marks a step as asked or answered, so the next pass through
     * checkRequirements skips that step.
     */
    public boolean locationRequested = false;
    public boolean backgroundRequested = false;
    public boolean notificationRequested = false;
    public boolean powerSavingRequested = false;
    public boolean autoStartRequested = false;
    /**
     * Set when the matching dialog is shown. While the requested flag for that step is still
     * false, checkRequirements returns without showing the dialog again and waits for one of the
     * dialog's listeners.
     */
    public boolean powerSavingRationaleShown = false;
    public boolean autoStartRationaleShown = false;
    public SharedPreferences preferences;
    /**
     * Read from FIRST_LAUNCH, which defaults to true. The battery and auto-start steps run only
     * while it is true. checkRequirements writes false once it gets past them.
     */
    public boolean firstLaunch = false;

    @TypedExtraAnnotation
    private UserSession userSession;

    /**
     * Registered in onCreate. Marks the application as ready and starts the phone state request.
     */
    public final class AppInitListener implements AndroidApplication.OnInitListener {
        @Override
        public void onReady() {
            appReady = true;
            startPermissionFlow();
        }
    }

    /**
     * Cancelling the retry dialog closes the launcher.
     */
    public final class ExitCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(final DialogInterface dialog) {
            finish();
        }
    }

    /**
     * The retry button continues the chain at checkRequirements rather than going back through
     * startPermissionFlow.
     */
    public final class RetryPermissionClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            checkRequirements();
        }
    }

    public final class AutoStartClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            // The step is marked handled before the intent is tried, so the auto-start dialog is
            // not offered again whatever happens next.
            autoStartRequested = true;
            AutoStartHelper.Action action = AutoStartHelper.Action.ACTION_AUTOSTART;
            try {
                Intent intent = AutoStartHelper.createIntent(LauncherActivity.this, action);
                // If the settings screen opens, onResume continues the chain when the user comes
                // back. A null or unresolvable intent, or an exception, falls through to
                // checkRequirements so the chain does not stop.
                if (intent != null && CommonUtils.canResolveActivity(LauncherActivity.this, intent)) {
                    startActivity(intent);
                    return;
                }
            } catch (Exception e) {
                // The exception message is logged under AutoStartHelper's class name.
                Log.e(AutoStartHelper.class.getName(), e.getMessage());
            }
            checkRequirements();
        }
    }

    public final class AutoStartCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(final DialogInterface dialog) {
            // Dismissing the dialog counts as answering it, so the chain moves past auto-start.
            autoStartRequested = true;
            checkRequirements();
        }
    }

    /**
     * Marks power saving as handled and opens the system settings; the flow resumes from onResume
     * when the user returns, or from here when the settings screen cannot be opened.
     */
    public final class BatteryOptimizationClickListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            powerSavingRequested = true;
            try {
                Intent intent = new Intent();
                // If no activity handles this action, startActivity throws
                // ActivityNotFoundException, which is the only exception caught here.
                intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LOG.warn("Cannot open battery optimization setting page", e);
                checkRequirements();
            }
        }
    }

    public final class BatteryOptimizationCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public final void onCancel(DialogInterface dialogInterface) {
            // Dismissing the dialog counts as answering it, so the chain moves past the battery
            // step.
            powerSavingRequested = true;
            checkRequirements();
        }
    }

    /**
     * Builds the rationale from the message registry for the permissions being asked. The cast
     * requires the request to be the PermissionMessageRegistry created in onCreate. An empty
     * message skips the dialog and proceeds straight away. The dialog cannot be cancelled, so only
     * its button continues the request.
     */
    public final class PermissionRationaleHandler implements PermissionRationaleCallback {
        @Override
        public final void onShowRationale(PermissionDelegate permissionDelegate,
                                 String[] permissions, PermissionRequest permissionRequest,
                                 final PermissionRequester.RequestContinuation callback) {
            final CharSequence rationale = ((PermissionMessageRegistry) permissionRequest).buildMessage(permissions);
            if (!TextUtils.isEmpty(rationale)) {
                new AlertDialog.Builder(permissionDelegate.getContext())
                        .setTitle(R.string.permissions_required)
                        .setMessage(rationale)
                        .setPositiveButton(R.string.permissions_continue, new RationaleClickListener(callback))
                        .setCancelable(false)
                        .create()
                        .show();
            } else {
                callback.proceed();
            }
        }

        /**
         * Holds the continuation of one request. On click it marks the rationale as closed before
         * proceeding, so a recreation after this point does not send the request again.
         */
        public final class RationaleClickListener implements DialogInterface.OnClickListener {
            public final PermissionRationaleCallback.Continuation callback;

            public RationaleClickListener(PermissionRequester.RequestContinuation callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(final DialogInterface dialog, final int why) {
                rationaleClosed = true;
                ((PermissionRequester.RequestContinuation) callback).proceed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity);

        // Injection returns a MockStubRegistry, which is passed on to buildRequest below.
        MockStubRegistry mocks = InjectionHelper.injectClass(LauncherActivity.class, this);

        // Fills the static device helper before any step reads it. checkRequirements detects it
        // again before the auto-start step.
        AutoStartHelper.deviceHelper = DeviceManufacturerHelper.detect();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        firstLaunch = preferences.getBoolean("FIRST_LAUNCH", true);

        // The manager reports back through this activity. permissionHelper is built around it with
        // the registry's rationale callback.
        final PermissionManager manager = new PermissionManager(new ActivityCallback(this));
        final PermissionMessageRegistry requestParams = new PermissionMessageRegistry(new PermissionRationaleHandler());
        permissionHelper = ParameterUtils.buildRequest(this, manager, LauncherActivity.class, this, requestParams.callback, mocks);

        // Wraps the manager's existing request handler so that requests go through
        // PermissionRequester with requestParams, which supplies the rationale messages.
        manager.requestHandler = new PermissionRequester(manager.requestHandler, requestParams);

        String msg = getString(R.string.read_phone_state_permission_message);
        // This is the rationale text the handler looks up for the phone state permission.
        requestParams.messages.put(Manifest.permission.READ_PHONE_STATE, msg);

        // When this activity is not the root of its task and was started as MAIN with the LAUNCHER
        // category, the app is already running. In that case the launcher finishes. The return
        // also skips registering the listener.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    intentAction != null &&
                    intentAction.equals(Intent.ACTION_MAIN)) {
                LOG.info("Main Activity is not the root.  Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        }

        // If the application is already initialized, the flow is driven directly below instead of
        // waiting for the listener.
        final AppInitListener listener = new AppInitListener();
        appInitListener = listener;
        Preconditions.checkNotNull(listener, "OnInitListener must be not null");
        application.onInitListeners.add(listener);
        if (application.initialized) {
            appReady = true;
            // A fresh start begins the phone state request. A recreation restores the flags first.
            // The auto-start flag defaults to true here, and the other requested flags default to
            // false.
            if (savedInstanceState == null) {
                startPermissionFlow();
            } else {
                permissionDenied = savedInstanceState.getBoolean(PERMISSION_DENIED_FLAG, false);
                permissionRequested = savedInstanceState.getBoolean(PERMISSION_REQUESTED_FLAG, false);
                rationaleClosed = savedInstanceState.getBoolean(RATIONALE_CLOSED_FLAG, true);
                locationRequested = savedInstanceState.getBoolean(LOCATION_REQUESTED_FLAG, false);
                backgroundRequested = savedInstanceState.getBoolean(BACKGROUND_REQUESTED_FLAG, false);
                powerSavingRequested = savedInstanceState.getBoolean(POWER_SAVING_REQUESTED_FLAG, false);
                autoStartRequested = savedInstanceState.getBoolean(AUTO_START_REQUESTED_FLAG, true);
                powerSavingRationaleShown = savedInstanceState.getBoolean(POWER_SAVING_RATIONALE_VIEW_FLAG, false);
                autoStartRationaleShown = savedInstanceState.getBoolean(AUTO_START_RATIONALE_VIEW_FLAG, false);
                if (application.initialized) {
                    // Restored state chooses where to pick up. With phone state granted, the chain
                    // continues. After an earlier refusal, the retry dialog is shown again. With a
                    // rationale still open, the request is sent again directly, bypassing
                    // startPermissionFlow's permissionRequested check. Otherwise the flow starts
                    // normally.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        checkRequirements();
                    } else if (permissionDenied) {
                        AlertDialogHelper.showDialog(this,
                                getString(R.string.launcher_permission_denied),
                                R.string.permissions_retry_dialog_acceptButton,
                                new RetryPermissionClickListener(),
                                new ExitCancelListener());
                    } else if (!rationaleClosed) {
                        if (ActivityStateChecker.isAlive(this)) {
                            permissionRequested = true;
                            rationaleClosed = false;
                            permissionHelper.request();
                        }
                    } else {
                        startPermissionFlow();
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        application.onInitListeners.remove(appInitListener);
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Codes 1 to 3 are the ones this class passes to ActivityCompat.requestPermissions; any
        // other code belongs to the phone state request handled by permissionHelper.
        switch(requestCode) {
            // For codes 1 and 2 the grant results are not read. The flag marks the step done, and
            // checkRequirements re-reads the live permission state.
            case 1:
                backgroundRequested = true;
                checkRequirements();
                break;
            case 2:
                locationRequested = true;
                checkRequirements();
                break;
            // Notifications are the last step, so whether or not they were granted, the root
            // screen opens just as at the end of checkRequirements.
            case 3:
                notificationRequested = true;
                if (ActivityStateChecker.isAlive(this)) {
                    application.getCurrentNavigator().setContext(this);
                    application.getCurrentNavigator().openRoot();
                    application.setLaunched(true);
                    overridePendingTransition(0, 0);
                    finish();
                }
                break;
            default:
                // Passed to permissionHelper, which handles the phone state request.
                permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @PermissionCheck(Manifest.permission.READ_PHONE_STATE)
    private void onPhonePermissionResult(final int result) {
        // A grant continues the chain. A refusal sets permissionDenied so that onResume stops
        // asking again, and shows a retry dialog whose cancel button exits.
        if (result == PackageManager.PERMISSION_GRANTED) {
            checkRequirements();
        } else {
            permissionDenied = true;
            AlertDialogHelper.showDialog(this,
                    getString(R.string.launcher_permission_denied),
                    R.string.permissions_retry_dialog_acceptButton,
                    new RetryPermissionClickListener(),
                    new ExitCancelListener());
        }
        // Cleared whatever the result, so a later startPermissionFlow may ask again.
        permissionRequested = false;
    }

    /**
     * Runs the steps in a fixed order and returns after starting the first one still due. The
     * answer to that step calls this method again. For example, on API 33 on a first launch with
     * nothing granted, it requests fine location with code 2. If fine location is granted, it then
     * requests background location with code 1. Next come the battery dialog and then the
     * auto-start dialog, if the device needs one. It then writes FIRST_LAUNCH false and requests
     * notifications with code 3, whose result opens the root screen.
     */
    public final void checkRequirements() {
        // Skipped if either fine or coarse location is already granted. Only fine location is
        // requested.
        if (!locationRequested && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            return;
        }
        // Background location is requested only on API 29 and above, and only after fine location
        // has been granted.
        if (!backgroundRequested && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT >= 29) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 1);
            return;
        }
        if (firstLaunch) {
            // Skipped if the app is already exempt from battery optimization. While the dialog is
            // up and not answered, the method returns without showing it again.
            if (!powerSavingRequested && !((PowerManager) getSystemService(Context.POWER_SERVICE)).isIgnoringBatteryOptimizations(getPackageName())) {
                if (!powerSavingRationaleShown) {
                    String message = getString(R.string.openBatterySettingDialog_message);
                    int title = R.string.permissions_retry_dialog_acceptButton;
                    DialogInterface.OnClickListener listener = new BatteryOptimizationClickListener();
                    BatteryOptimizationCancelListener cancelListener = new BatteryOptimizationCancelListener();
                    AlertDialogHelper.showDialog(this, message, title, listener, cancelListener);
                    powerSavingRationaleShown = true;
                }
                return;
            }
            if (!autoStartRequested) {
                // With the action fixed to ACTION_AUTOSTART, the switch resolves to
                // isAutoStartRequired. A null helper counts as not supported, and the step is
                // skipped.
                AutoStartHelper.Action action = AutoStartHelper.Action.ACTION_AUTOSTART;
                boolean supportedForAction;
                // The manufacturer helper is detected again before asking whether the device offers the action
                if ((AutoStartHelper.deviceHelper = DeviceManufacturerHelper.detect()) != null) {
                    switch (action) {
                        case ACTION_AUTOSTART:
                            supportedForAction = AutoStartHelper.deviceHelper.isAutoStartRequired();
                            break;
                        case ACTION_POWERSAVING:
                            supportedForAction = AutoStartHelper.deviceHelper.isIgnoringBatteryOptimizations(this);
                            break;
                        case ACTION_NOTIFICATIONS:
                            supportedForAction = AutoStartHelper.deviceHelper.isDozeModeSupported();
                            break;
                        default:
                            supportedForAction = false;
                            break;
                    }
                } else {
                    supportedForAction = false;
                }
                if (supportedForAction) {
                    if (!autoStartRationaleShown) {
                        String message = getString(R.string.autostart_rationale_message);
                        int title = R.string.permissions_retry_dialog_acceptButton;
                        DialogInterface.OnClickListener listener = new AutoStartClickListener();
                        AutoStartCancelListener cancelListener = new AutoStartCancelListener();
                        AlertDialogHelper.showDialog(this, message, title, listener, cancelListener);
                        autoStartRationaleShown = true;
                    }
                    return;
                }
            }
        }
        // Reached only once the first-launch steps are done or skipped. commit writes
        // synchronously, so the next launch sees false.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FIRST_LAUNCH", false);
        editor.commit();
        // Notifications are requested only on API 33 and above, when not yet asked or granted.
        // Otherwise the root screen opens now, without a transition animation, and the launcher
        // finishes, provided ActivityStateChecker reports the activity alive.
        if (Build.VERSION.SDK_INT >= 33 && !notificationRequested && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 3);
        } else if (ActivityStateChecker.isAlive(this)) {
            application.getCurrentNavigator().setContext(this);
            application.getCurrentNavigator().openRoot();
            application.setLaunched(true);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    public final void onResume() {
        // Runs after every return from a system dialog or a settings screen. Without a refusal,
        // the flow restarts, and startPermissionFlow does nothing while a phone state request is
        // pending. After a refusal, only a return from the battery or auto-start settings
        // continues the chain.
        super.onResume();
        if (appReady) {
            if (!permissionDenied) {
                startPermissionFlow();
            } else if (powerSavingRequested || autoStartRequested) {
                checkRequirements();
            }
        }
    }

    /**
     * Does nothing if the activity is not alive or a request is already pending.
     * permissionRequested is set and rationaleClosed cleared before request is called, so a
     * recreation in the middle of the request is detected in onCreate.
     */
    public final void startPermissionFlow() {
        if (!ActivityStateChecker.isAlive(this)) {
            return;
        }
        if (permissionRequested) {
            return;
        }
        if (ActivityStateChecker.isAlive(this)) {
            permissionRequested = true;
            rationaleClosed = false;
            permissionHelper.request();
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        // Saves every step flag under its KeyBuilder key, so the chain can resume at the same step
        // after the activity is recreated.
        super.onSaveInstanceState(outState);
        outState.putBoolean(PERMISSION_DENIED_FLAG, permissionDenied);
        outState.putBoolean(PERMISSION_REQUESTED_FLAG, permissionRequested);
        outState.putBoolean(RATIONALE_CLOSED_FLAG, rationaleClosed);
        outState.putBoolean(LOCATION_REQUESTED_FLAG, locationRequested);
        outState.putBoolean(BACKGROUND_REQUESTED_FLAG, backgroundRequested);
        outState.putBoolean(POWER_SAVING_REQUESTED_FLAG, powerSavingRequested);
        outState.putBoolean(AUTO_START_REQUESTED_FLAG, autoStartRequested);
        outState.putBoolean(POWER_SAVING_RATIONALE_VIEW_FLAG, powerSavingRationaleShown);
        outState.putBoolean(AUTO_START_RATIONALE_VIEW_FLAG, autoStartRationaleShown);
        outState.putBoolean(NOTIFICATION_REQUESTED_FLAG, notificationRequested);
    }
}
