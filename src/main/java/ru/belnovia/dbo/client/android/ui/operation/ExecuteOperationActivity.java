/*
 * Activity that hosts an ExecuteOperationFrame and runs one operation in it. onCreate inflates the
 * layout, finds the views, injects the operation id and parameters, wires the frame's
 * collaborators, lets a subclass adjust the frame and then starts the operation, but only on a
 * fresh launch. The lifecycle callbacks, state saving and restoring, and activity and permission
 * results are all passed on to the frame. Back presses go through the frame's error handling, and
 * OperationCallback ends the activity with OK or cancelled.
 */
package ru.belnovia.dbo.client.android.ui.operation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.google.common.base.Preconditions;
import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMto;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;

import unnamed.ActivityCallback;
import unnamed.ClickAction4;
import unnamed.ClickHandler5;
import unnamed.DefaultNotifier;
import unnamed.Encoder;
import unnamed.StageEventDispatcher;
import unnamed.HeaderBinder;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.LoginCallback;
import unnamed.PermissionManager;
import unnamed.StartForResultContext;

public class ExecuteOperationActivity extends ConfigurationFragmentActivity {
    public static final int INITIAL_RESULT = 0;

    public final class OperationCallback implements LoginCallback {

        @Override
        public final void onStepReceived(OperationMetaMto operationMeta) {
            ExecuteOperationActivity outerInstance = ExecuteOperationActivity.this;
            // Each received step gets a fresh notifier bound to this activity.
            outerInstance.operationFrame.notifier = new DefaultNotifier(outerInstance);
        }

        @Override
        public final void onFinished(boolean success, Exception error) {
            ExecuteOperationActivity outerInstance = ExecuteOperationActivity.this;
            // INITIAL_RESULT is 0, RESULT_CANCELED.
            outerInstance.setResult(success ? RESULT_OK : INITIAL_RESULT);
            // The result is set before finish so that the caller receives it.
            outerInstance.finish();
        }
    }

    public View cancelButton;

    public ExecuteOperationFrame operationFrame;

    public ProgressPanel progressPanel;

    public AppScreenHeader screenHeader;

    @Inject
    private String operationId;

    @Inject
    private ParameterMto[] parameters;

    /**
     * Empty hook, called once all defaults are wired and before the operation starts, so a
     * subclass can replace any collaborator.
     */
    public <T extends ExecuteOperationFrame> void configureFrame(T frame) {

    }

    /**
     * Whatever this returns becomes the frame's errorHandler, which lets a subclass change how the
     * operation finishes.
     */
    public LoginCallback createCallback() {
        return new OperationCallback();
    }

    /**
     * A replacement layout must still contain the progressPanel, screenHeader, cancel and
     * operationFrame ids, or the later field uses fail with a NullPointerException.
     */
    public int getLayoutId() {
        return R.layout.execute_operation_activity;
    }

    public final void handleBack() {
        boolean busy;
        // The flag is true once the process is successful or completed. Example: for a completed
        // process, back leads to handleError(true, null).
        if (this.operationFrame.getOperationProcess().isSuccessful() || this.operationFrame.getOperationProcess().isCompleted()) {
            busy = true;
        } else {
            busy = false;
        }
        this.operationFrame.handleError(busy, null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The frame gets the result after the base class has handled it.
        this.operationFrame.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        this.progressPanel = findViewById(R.id.progressPanel);
        this.screenHeader = findViewById(R.id.screenHeader);
        this.cancelButton = findViewById(R.id.cancel);
        this.operationFrame = findViewById(R.id.operationFrame);

        // Runs after the views are found and before startOperation reads operationId and
        // parameters.
        InjectionHelper.injectInstance(this, ExecuteOperationActivity.class, this);

        this.cancelButton.setOnClickListener(new ClickAction4(4, this));
        this.progressPanel.setOnClickListener(new ClickHandler5(6, this));
        this.screenHeader.setActions(this.cancelButton);

        this.operationFrame.progress = this.progressPanel;
        this.operationFrame.builderProvider = new HeaderBinder(this.screenHeader);
        this.operationFrame.startForResultContext = new StartForResultContext(this);
        this.operationFrame.permissionRequester = new ActivityCallback(0, this);
        this.operationFrame.errorHandler = createCallback();
        this.operationFrame.eventDispatcher = new StageEventDispatcher(this);
        this.operationFrame.notifier = new DefaultNotifier(this);
        this.operationFrame.lifecycle = new Encoder(this);

        // Runs after every default has been set, so a subclass sees a fully wired frame.
        configureFrame(this.operationFrame);

        // On recreation the operation is not restarted; its state comes back through
        // onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            this.operationFrame.startOperation(this.operationId, this.parameters);
            // The process is started only after startOperation has set it up.
            this.operationFrame.operationProcess.start();
        }

        // An enabled callback replaces the default back behaviour, which would otherwise just
        // close the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                ExecuteOperationActivity.this.handleBack();
            }
        });

    }

    @Override
    public void onDestroy() {
        // The frame releases its plugins and resources before the activity is torn down.
        this.operationFrame.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.operationFrame.pauseOperation();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        ExecuteOperationFrame frame = this.operationFrame;

        // Results are passed on only once an operation process exists and the current stage has a
        // permission handler.
        if (frame.operationProcess != null) {
            PermissionManager permissions2 = frame.currentStage.permissionHandler;
            if (permissions2 != null) {
                permissions2.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // Guava's checkNotNull throws a NullPointerException with this message when the bundle is
        // null.
        Preconditions.checkNotNull(savedInstanceState, "'savedInstanceState must not be null'");

        super.onRestoreInstanceState(savedInstanceState);
        this.operationFrame.restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.operationFrame.resumeOperation();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The frame's state goes into the same bundle that onRestoreInstanceState later passes
        // back to restoreState.
        this.operationFrame.saveState(outState);
    }
}
