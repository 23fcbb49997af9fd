/*
 * Runs a server-driven operation form. startOperation or restoreState creates an OperationProcess
 * that wraps the operation delegate and points back at this frame through a weak reference. Its
 * start runs a StartOperationTask, whose result passes through showOperation, renderOperation,
 * buildView and showStage to turn the step meta into views, validators and value listeners. Each
 * built step is kept in currentStage, which dispatchStageEvent, saveState, the value listeners and
 * performAction read for fields, widget bindings and the error tag. Actions push widget values
 * into the meta and validate them, then go to SubmitActionTask, which may add an HMAC signature
 * before calling the delegate.
 */
package ru.belnovia.dbo.client.android.ui.operation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.EventMto;
import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMto;
import com.welrotec.dbo.client.protocol.operation.ParameterTypeMto;
import com.welrotec.dbo.client.protocol.operation.PropertyMto;
import com.welrotec.dbo.client.protocol.operation.RestrictionMto;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.UserSession;
import ru.belnovia.dbo.client.android.otp.OtpMessage;
import ru.belnovia.dbo.client.android.ui.operation.ui.OperationErrorTextView;
import ru.belnovia.dbo.client.android.ui.operation.ui.OperationMessageView;

import unnamed.AbstractStageBuilder;
import unnamed.Action;
import unnamed.ActionHandlerFactory;
import unnamed.ActivityResultRegistry;
import unnamed.AppException;
import unnamed.AppInject;
import unnamed.BaseStepController;
import unnamed.BindingBuilder;
import unnamed.BuilderListener;
import unnamed.ClassKey;
import unnamed.ClickDelegate;
import unnamed.ClickListenerHolder;
import unnamed.ClientAware;
import unnamed.CompositeValidator;
import unnamed.ComputeContext;
import unnamed.ContextAware;
import unnamed.ContextSource;
import unnamed.Converter;
import unnamed.ConverterRegistry;
import unnamed.FieldDecorator;
import unnamed.DefaultNotifier;
import unnamed.DelegateProvider;
import unnamed.Entity;
import unnamed.EvaluationException;
import unnamed.StageEventDispatcher;
import unnamed.Exceptions;
import unnamed.ExecuteOperationFrameBinding;
import unnamed.ExpressionException;
import unnamed.ExpressionScope;
import unnamed.FieldBinder;
import unnamed.FieldBinders;
import unnamed.FieldHolder;
import unnamed.FrameEvent;
import unnamed.FrameLifecycle;
import unnamed.IdentifiedView;
import unnamed.Inject;
import unnamed.TypedExtraAnnotation;
import unnamed.InjectionHelper;
import unnamed.KeyBuilder;
import unnamed.KeyValueStore;
import unnamed.LifecycleAware;
import unnamed.LockedDirtyFlag;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.LoginCallback;
import unnamed.MessageFormatter2;
import unnamed.MessageValidator;
import unnamed.Messenger;
import unnamed.ModelLoadException;
import unnamed.NotificationService;
import unnamed.Notifier;
import unnamed.OnClick;
import unnamed.OperationDelegate;
import unnamed.OperationEventListener;
import unnamed.OperationMetaCallback;
import unnamed.OperationParameterField;
import unnamed.OperationScreenBuilder;
import unnamed.OperationUi;
import unnamed.OperationUiHelper;
import unnamed.OtpMessageDispatcher;
import unnamed.ParameterConverters;
import unnamed.ParameterUtils;
import unnamed.ParameterVisitor;
import unnamed.PermissionDelegate;
import unnamed.PermissionManager;
import unnamed.PostRunnable;
import unnamed.RemoteErrorException;
import unnamed.Serialization;
import unnamed.Setting;
import unnamed.SetupCallback;
import unnamed.SilentException;
import unnamed.StringUtils;
import unnamed.TaskBase;
import unnamed.ValidationResult;
import unnamed.Validator;
import unnamed.ValidatorRegistry;
import unnamed.ValueField;
import unnamed.ValueListener;
import unnamed.ValueTransformer;
import unnamed.AnimationStarter;
import unnamed.ViewSource;
import unnamed.ViewSwapListener;
import unnamed.ViewTag;
import unnamed.ViewUtils;
import unnamed.WidgetBinding;

/**
 * A vertical LinearLayout whose children come from an inflated binding; the binding's content
 * container holds the view of the current step and is where focus goes when the keyboard is
 * closed.
 */
public class ExecuteOperationFrame extends LinearLayout {

    public static final Logger2 LOG = LoggerFactory.getLogger(ExecuteOperationFrame.class);

    /**
     * Keys for the four values saveState writes and restoreState reads; the byte array,
     * request-code map and step mark are read back only when the initialized flag is true.
     */
    public static final String INITIALIZED_PROCESS_BUNDLE_KEY = KeyBuilder.build(
            ".INITIALIZED_PROCESS_BUNDLE", ExecuteOperationFrame.class);
    public static final String OPERATION_PROCESS_BUNDLE_KEY = KeyBuilder.build(
            ".OPERATION_PROCESS_BUNDLE", ExecuteOperationFrame.class);
    public static final String REQUEST_CODE_BUNDLE_KEY = KeyBuilder.build(
            ".REQUEST_CODE_BUNDLE", ExecuteOperationFrame.class);
    public static final String STEP_WITH_EXTERNAL_ACTIVITY_BUNDLE_KEY = KeyBuilder.build(
            ".STEP_WITH_STARTED_EXTERNAL_ACTIVITY_BUNDLE", ExecuteOperationFrame.class);

    /**
     * State id that was current when a step last launched an external activity;
     * handleActivityResult delivers a result only while it still equals the delegate's state id,
     * and clears it after each result.
     */
    public String pendingStepId;
    /**
     * Not assigned in this class; buildView calls start on it without a null check, while release,
     * pauseOperation and resumeOperation skip a null one.
     */
    public FrameLifecycle lifecycle;
    /**
     * Injected by initialize and handed to each operation delegate together with the messenger.
     */
    @AppInject
    private AndroidApplication application;
    /**
     * Shown and hidden by every OperationTask and given to the screen builder and field binders;
     * it is not assigned in this class.
     */
    public Setting progress;
    /**
     * Becomes the transport of each delegate; startOperation and restoreState reject a null one
     * before wiring it in.
     */
    @TypedExtraAnnotation
    private Messenger messenger;
    public OperationStage currentStage;
    public OperationProcess operationProcess;
    /**
     * Must be injected before initialize registers otpListener with it; release removes that
     * listener again.
     */
    @TypedExtraAnnotation
    private OtpMessageDispatcher otpService;
    /**
     * Set in initialize; buildView asks it for a new component each time and casts it to the step
     * builder types.
     */
    public DelegateProvider builderProvider;
    public Notifier notifier;
    /**
     * Shared with each ActionHandlerFactory; its dirty mark is cleared when a task finishes and
     * when validation stops an action before any task runs.
     */
    public LockedDirtyFlag actionLock;
    /**
     * Receives every stage event under the event's name after the stage and field listeners, even
     * when no stage exists yet.
     */
    public NotificationService localNotificationService;
    /**
     * Not assigned in this class; buildView wraps it in a StepActivityStarter so launches are
     * refused once the step has changed.
     */
    public Entity startForResultContext;
    public PermissionDelegate permissionRequester;
    @TypedExtraAnnotation
    private UserSession userSession;
    /**
     * Not assigned in this class; showOperation and handleError call it without a null check, so
     * it must be set before the first step arrives.
     */
    public LoginCallback errorHandler;
    public StageEventDispatcher eventDispatcher;
    public final ExecuteOperationFrameBinding binding = ExecuteOperationFrameBinding.inflate(LayoutInflater.from(getContext()), this);
    /**
     * Copy-on-write lists, so a listener may add or remove listeners while showOperation is
     * iterating them.
     */
    public final CopyOnWriteArrayList<OperationMetaCallback> stageListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<ParameterVisitor> parameterListeners = new CopyOnWriteArrayList<>();
    /**
     * Created as a field so it exists when initialize registers it and can be removed by identity
     * in release.
     */
    public final OtpListener otpListener = new OtpListener();

    /**
     * Field initializers, including the binding inflation, run before initialize, so the content
     * container exists when injection and setup happen.
     */
    public ExecuteOperationFrame(Context context) {
        super(context);
        initialize();
    }

    public ExecuteOperationFrame(Context context, AttributeSet attr) {
        super(context, attr);
        initialize();
    }

    /**
     * Gives SubmitActionTask, which is static and holds the frame only through a reference, access
     * to the private injected session.
     */
    public static UserSession getUserSession(ExecuteOperationFrame executeOperationFrame) {
        return executeOperationFrame.userSession;
    }

    /**
     * For each parameter in the set, checks that the displayed stage has a field for it and
     * rebinds that field from the meta. Then, if any of them was an editable text field before
     * evaluation (its id is in editableIds) and is now hidden or read-only, the keyboard is closed
     * and focus moves to the content container.
     */
    public static void focusFirstRejectedField(ExecuteOperationFrame executeOperationFrame, Set<ParameterMetaMto> parameters, HashSet<String> editableIds) {
        for (ParameterMetaMto rejected : parameters) {
            OperationMetaMto operationMeta = executeOperationFrame.operationProcess.operation.getOperationMeta();
            Map<ParameterMetaMto, FieldHolder> fields = executeOperationFrame.currentStage.parameterFields;
            // A parameter that is not on the displayed stage throws IllegalStateException here,
            // after the parameters before it in the set were already rebound.
            Preconditions.checkState(fields != null ? fields.containsKey(rejected) : false,
                    MessageFormatter2.concat("Field not found for parameterMeta: ", rejected.getId()));
            Map<ParameterMetaMto, FieldHolder> fields1 = executeOperationFrame.currentStage.parameterFields;
            OperationUiHelper.bindParameterState(operationMeta, fields1 != null ? fields1.get(rejected) : null, rejected);
        }
        // An editable text field that became hidden or read-only loses focus to the container
        for (ParameterMetaMto rejected : parameters) {
            if (OperationUiHelper.isTextLikeParameter(rejected) && editableIds.contains(rejected.getId())
                    && (rejected.isHidden() || rejected.isReadOnly())) {
                ViewUtils.hideKeyboardFromView(executeOperationFrame);
                executeOperationFrame.binding.content.requestFocus();
                // One match is enough, since every match leads to the same focus move.
                break;
            }
        }
    }

    @OnClick
    private void onRefocusClick(View view) {
        requestFormFocus();
    }

    /**
     * Every process assignment goes through here, so onProcessChanged always runs after the field
     * holds the new process.
     */
    private void setOperationProcess(OperationProcess operationProcess) {
        this.operationProcess = operationProcess;

        onProcessChanged();
    }

    /**
     * Listeners added here are called once for each parameter of every shown step, before that
     * step is rendered.
     */
    public final void addParameterListener(ParameterVisitor listener) {
        Preconditions.checkNotNull(listener, "listener must be not null!");
        parameterListeners.add(listener);
    }

    /**
     * The resume flag is passed on unchanged; onVisibilityChanged passes its flag with a null
     * exception, and StartOperationTask passes false with the failure.
     */
    public void handleError(boolean operationResume, Exception exception) {
        this.errorHandler.onFinished(operationResume, exception);
    }

    /**
     * Overridable factory for the listener buildView installs on each step builder; buildView
     * rejects a null result and calls onOperationView on it once the form view exists.
     */
    public BuilderListener createBuilderListener() {
        return StringUtils.createStub(BuilderListener.class);
    }

    /**
     * Order: pending notifications are cancelled, stage listeners see the meta, parameter
     * listeners see each parameter, the step is rendered, and only then is errorHandler told a
     * step arrived. For a meta with 3 parameters and 2 parameter listeners, onParameter runs 6
     * times, parameter by parameter. savedResults is a request-code map from saveState, or null
     * for a fresh step.
     */
    public final void showOperation(OperationMetaMto operationMeta, OperationUi ui, Map<String, Integer> savedResults) {
        notifier.cancel();

        for (OperationMetaCallback listener : stageListeners) {
            listener.onOperationMeta(operationMeta);
        }

        for (ParameterMetaMto parameterMeta : operationMeta.getParameters()) {
            for (ParameterVisitor listener : parameterListeners) {
                listener.onParameter(operationMeta, parameterMeta);
            }
        }

        renderOperation(operationMeta, ui, savedResults);

        // renderOperation catches its own evaluation failures, so errorHandler hears of the step
        // even when rendering failed.
        errorHandler.onStepReceived(operationMeta);
    }

    public final void initialize() {
        // Injection must come first: otpService is used at the end of this method, and messenger
        // and application are read when a process is created.
        InjectionHelper.injectInstance(this, ExecuteOperationFrame.class, this);

        setOrientation(LinearLayout.VERTICAL);

        notifier = new DefaultNotifier(getContext());

        actionLock = new LockedDirtyFlag();

        localNotificationService = new NotificationService();

        builderProvider = new ParameterUtils(6);

        // The dispatcher keeps the frame's listener until release removes it.
        OtpMessageDispatcher otpService = this.otpService;
        Preconditions.checkNotNull(otpListener, "OnOtpReceiveListener must be not null!");
        otpService.listeners.add(otpListener);
    }

    public final OperationStage getCurrentStage() {
        return currentStage;
    }

    public final NotificationService getLocalNotificationService() {
        return localNotificationService;
    }

    /**
     * Returns the process wrapper, not the delegate, so callers get the frame-aware performAction,
     * start and error handling.
     */
    public final ContextSource getOperationProcess() {
        return operationProcess;
    }

    public final Setting getProgress() {
        return progress;
    }

    public final Entity getStartForResultContext() {
        return startForResultContext;
    }

    /**
     * Clears the content, replaces the stage with an empty one and builds a new delegate from the
     * id and initial parameters. It does not start the operation; callers invoke start on the
     * process afterwards, as restoreState does.
     */
    public final void startOperation(String operationId, ParameterMto[] parameters) {
        binding.content.removeAllViews();

        // A placeholder stage, so currentStage is not null for events, saves and activity results
        // before the first step is built.
        currentStage = new OperationStage(new ActivityResultRegistry(startForResultContext));

        final OperationProcess operationProcess = new OperationProcess();
        final OperationDelegate operation = new OperationDelegate(0);
        operation.started = false;
        Preconditions.checkNotNull(operationId, "operationId must not be null!");
        operation.operationId = operationId;
        operation.parameters = parameters;
        // Values and step history start empty for a fresh run.
        operation.values = new HashMap<>();
        operation.history = new Stack<>();
        // initConverters is called again after the messenger and application are set, so it sees
        // them.
        operation.initConverters();
        Messenger messenger = this.messenger;
        AndroidApplication application = this.application;
        Preconditions.checkNotNull(messenger, "messenger must not be null!");
        Preconditions.checkNotNull(application, "application must not be null!");
        operation.transport = messenger;
        operation.application = application;
        operation.initConverters();

        operationProcess.operation = operation;
        // The weak reference lets the process outlive the view without holding it; the
        // frame-dependent process calls do nothing once the frame is gone.
        operationProcess.frameRef = new WeakReference<>(this);
        this.setOperationProcess(operationProcess);
    }

    /**
     * Delivery order: listeners of the stage, then listeners of each field in the field map's
     * iteration order, then localNotificationService under the event's enum name. With no stage,
     * only the last delivery happens.
     */
    public final void dispatchStageEvent(final FrameEvent event, final Bundle bundle) {
        final OperationStage stage = this.currentStage;
        if (stage != null) {
            for (OperationEventListener listener : (ArrayList<OperationEventListener>) stage.listeners) {
                listener.onEvent(event, bundle);
            }

            Map<ParameterMetaMto, FieldHolder> parameterWidgets = stage.parameterFields;
            Collection<FieldHolder> values = (parameterWidgets != null) ? parameterWidgets.values()
                    : Collections.<FieldHolder>emptyList();
            Iterator<FieldHolder> iterator = values.iterator();
            while (iterator.hasNext()) {
                for (OperationEventListener listener : (ArrayList<OperationEventListener>) iterator.next().listeners) {
                    listener.onEvent(event, bundle);
                }
            }
        }

        localNotificationService.post(event.name(), bundle);
    }

    /**
     * Example: a step with state id "s2" launches an activity, so pendingStepId is "s2". A result
     * that arrives while the state id is still "s2" goes to the stage registry; one that arrives
     * after the operation moved to "s3" is dropped. Either way the mark is cleared, so it serves
     * one result.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        final OperationProcess operationProcess = this.operationProcess;
        if (operationProcess != null) {
            String stepId = pendingStepId;
            if (stepId != null && stepId.equals(operationProcess.operation.getStateId())) {
                currentStage.startForResultContext.dispatchResult(requestCode, resultCode, data);
            }
            pendingStepId = "";
        }
    }

    /**
     * Call this when the frame is discarded: it unregisters the OTP listener and stops the
     * lifecycle when one is set.
     */
    public void release() {
        this.otpService.listeners.remove(otpListener);
        final FrameLifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            lifecycle.stop();
        }
    }

    public void onProcessChanged() {
        // Hook for subclasses.
    }

    /**
     * Does nothing before a process exists; otherwise the lifecycle pauses first, then a PAUSE
     * event goes out with an empty bundle.
     */
    public final void pauseOperation() {
        if (operationProcess != null) {
            final FrameLifecycle lifecycle = this.lifecycle;
            if (lifecycle != null) {
                lifecycle.onPause();
            }
            dispatchStageEvent(FrameEvent.PAUSE, new Bundle());
        }
    }

    public final void restoreState(Bundle savedInstanceState) {
        Preconditions.checkNotNull(savedInstanceState, "'savedInstanceState must not be null'");

        // A false or absent flag (getBoolean returns false for a missing key) means saveState ran
        // without a process, so nothing is rebuilt.
        if (!savedInstanceState.getBoolean(INITIALIZED_PROCESS_BUNDLE_KEY)) {
            return;
        }

        // The delegate comes back from bytes and gets the frame's messenger and application again,
        // with its converters rebuilt, before any use.
        final ContextSource operation = (ContextSource) Serialization.deserialize(
                savedInstanceState.getByteArray(OPERATION_PROCESS_BUNDLE_KEY));
        final OperationProcess operationProcess = new OperationProcess();
        operationProcess.operation = operation;
        operationProcess.frameRef = new WeakReference<>(this);
        this.setOperationProcess(operationProcess);

        final OperationProcess process = this.operationProcess;
        final Messenger messenger = this.messenger;
        final AndroidApplication application = this.application;
        final ContextSource restored = process.operation;
        // Only an OperationDelegate is rewired; any other ContextSource is used exactly as it was
        // deserialized.
        if (restored instanceof OperationDelegate) {
            final OperationDelegate delegate = (OperationDelegate) restored;
            Preconditions.checkNotNull(messenger, "messenger must not be null!");
            Preconditions.checkNotNull(application, "application must not be null!");
            delegate.transport = messenger;
            delegate.application = application;
            delegate.initConverters();
        }

        // Restores the launch mark, so a result for the step that was open can still reach it
        // after recreation.
        this.pendingStepId = savedInstanceState.getString(STEP_WITH_EXTERNAL_ACTIVITY_BUNDLE_KEY, "");

        // A saved step meta is shown again with its saved request codes. Without one,
        // startOperation builds a fresh delegate from the saved id and parameters, replacing the
        // process restored above, and start runs it.
        if (this.operationProcess.operation.getOperationMeta() != null) {
            Map<String, Integer> resultCodes =
                    (Map<String, Integer>) savedInstanceState.getSerializable(REQUEST_CODE_BUNDLE_KEY);
            this.showOperation(this.operationProcess.operation.getOperationMeta(),
                    this.operationProcess.operation.getUi(), resultCodes);
        } else {
            this.startOperation(this.operationProcess.operation.getOperationId(),
                    this.operationProcess.operation.getParameters());
            this.operationProcess.start();
        }
    }

    /**
     * Mirrors pauseOperation: the lifecycle resumes first, then a RESUME event goes out.
     */
    public final void resumeOperation() {
        if (operationProcess != null) {

            final FrameLifecycle lifecycle = this.lifecycle;
            if (lifecycle != null) {
                lifecycle.onResume();
            }
            dispatchStageEvent(FrameEvent.RESUME, new Bundle());
        }
    }

    public final void saveState(Bundle state) {
        final OperationProcess process = this.operationProcess;

        // Writing false lets restoreState skip every other key.
        if (process == null) {
            state.putBoolean(INITIALIZED_PROCESS_BUNDLE_KEY, false);
            return;
        }

        // Widget values are pushed into the meta only when the displayed stage was built for the
        // current state id, so a form left over from an earlier step does not write into a newer
        // meta.
        if (process.operation.getOperationMeta() != null
                && this.currentStage.stepId.equals(this.operationProcess.operation.getStateId())) {
            final OperationStage stage = this.currentStage;
            final OperationMetaMto operationMeta = this.operationProcess.operation.getOperationMeta();
            // The validation outcome of this update is not used here.
            final ValidationResult result = new ValidationResult();
            final ValueTransformer<OperationMetaMto> stageBinding = stage.operationMeta;
            if (stageBinding != null) {
                stageBinding.update(operationMeta, result);
            }
        }

        final byte[] serializedProcess = Serialization.serialize(this.operationProcess.operation);

        state.putByteArray(OPERATION_PROCESS_BUNDLE_KEY, serializedProcess);

        // The request codes are copied into a new HashMap, and the copy is stored as the
        // serializable snapshot.
        final ActivityResultRegistry resultRegistry = this.currentStage.startForResultContext;
        final HashMap<String, Integer> requestCodes = new HashMap<>(resultRegistry.requestCodes);
        state.putSerializable(REQUEST_CODE_BUNDLE_KEY, requestCodes);
        state.putString(STEP_WITH_EXTERNAL_ACTIVITY_BUNDLE_KEY, pendingStepId);
        state.putBoolean(INITIALIZED_PROCESS_BUNDLE_KEY, true);
    }

    /**
     * For each parameter: field visibility follows hidden, and the label shows only when its text
     * is not blank and the field is visible. A visible field's message view is cleared and
     * refilled with the messages for that parameter id; a hidden field keeps the messages it had.
     */
    public final void updateParameterFields(OperationMetaMto operationMeta) {
        for (ParameterMetaMto parameterMeta : operationMeta.getParameters()) {
            final Map<ParameterMetaMto, FieldHolder> fields = this.currentStage.parameterFields;
            final FieldHolder parameterField = (fields != null) ? fields.get(parameterMeta) : null;

            parameterField.setVisible(!parameterMeta.isHidden());

            final boolean labelVisible = !StringUtils.isBlank(parameterMeta.getLabel()) && !parameterMeta.isHidden();
            final ViewSource labelSource = parameterField.labelField;
            if (labelSource != null) {
                ViewUtils.setVisibleOrGone(labelVisible, labelSource.getView());
            }

            final OperationMessageMto[] parameterMessages =
                    OperationUiHelper.getMessagesFor(operationMeta, parameterMeta.getId());
            if (!parameterMeta.isHidden()) {
                final OperationMessageView errorView = parameterField.auxiliaryView;
                if (errorView != null) {
                    errorView.clear();
                    for (OperationMessageMto parameterMessage : parameterMessages) {
                        parameterField.auxiliaryView.showMessage(parameterMessage);
                    }
                }
            }
        }
    }

    /**
     * Used by every ClickListener and by onRefocusClick; the keyboard is closed before the
     * container takes focus.
     */
    public final void requestFormFocus() {
        ViewUtils.hideKeyboardFromView(this);
        binding.content.requestFocus();
    }

    public final void setCurrentStage(OperationStage currentStage) {
        this.currentStage = currentStage;
    }

    /**
     * Builds the view for the current step. A step builder from builderProvider is wired to this
     * frame's collaborators, a screen builder lays out fields and actions from the delegate's
     * meta, and each field gets a binder, an error view, registrations and validators. The stage
     * then replaces currentStage before value listeners and click listeners are attached. An
     * EvaluationException propagates to renderOperation.
     */
    public final View buildView(OperationMetaMto operationMeta, Map activityResults) throws EvaluationException {
        // Activities launched from this step go through a starter bound to the current state id.
        final StepActivityStarter stepStarter = new StepActivityStarter(startForResultContext);
        final ActivityResultRegistry resultRegistry = new ActivityResultRegistry(stepStarter);
        final ViewTag viewTag = new ViewTag(ViewTag.Kind.VIEW_TAG);
        final PermissionManager permissionManager = new PermissionManager(permissionRequester);
        final OperationStage.OperationStageBuilder stageBuilder = new OperationStage.OperationStageBuilder(viewTag,
                resultRegistry, permissionManager);
        // The stage records the state it was built for; saveState compares that id with the
        // delegate's state id.
        stageBuilder.stepId = operationProcess.operation.getStateId();

        final ClickDelegate providedBuilder = this.builderProvider.createComponent();
        BuilderListener listener = createBuilderListener();
        // The provided builder must be a BaseStepController, or the casts below throw.
        final AbstractStageBuilder abstractBuilder = (AbstractStageBuilder) providedBuilder;
        Preconditions.checkNotNull(listener, "stageBuilderListener must be not null!");
        abstractBuilder.stageBuilderListener = listener;
        abstractBuilder.operation = this.operationProcess;
        abstractBuilder.stageBuilder = stageBuilder;
        abstractBuilder.progress = this.progress;
        abstractBuilder.notifier = this.notifier;
        final BaseStepController formStageBuilder = (BaseStepController) abstractBuilder;
        formStageBuilder.actionFactory = new ActionHandlerFactory(actionLock);
        formStageBuilder.notificationService = localNotificationService;
        formStageBuilder.eventDispatcher = eventDispatcher;
        formStageBuilder.clickListener = new ClickListener();
        formStageBuilder.lifecycle = lifecycle;
        // lifecycle must be set before this runs, since start is called on it without a null
        // check.
        lifecycle.start();

        final Context context = getContext();
        final ContextSource operation = formStageBuilder.operation;
        final HashMap<ParameterMetaMto, FieldHolder> parameterFields = new HashMap<>();

        final OperationMetaMto localOperationMeta = operation.getOperationMeta();
        // A screen builder registered under the meta's hint is used when present; otherwise the
        // step builder supplies its initial one.
        final HashMap formBuilders = formStageBuilder.createStepMap();
        final OperationScreenBuilder formBuilder = ((formBuilders.containsKey(localOperationMeta.getHint()))
                ? (OperationScreenBuilder) formBuilders.get(localOperationMeta.getHint())
                : formStageBuilder.createInitialState())
                .setContext(context)
                .setParametersInfoHandler(formStageBuilder.progress)
                .setContextSource(operation)
                .setButtons(formStageBuilder.stageBuilder);
        final FieldBinders fieldBinders = formStageBuilder.fieldBinders;
        final OperationScreenBuilder form = formBuilder.setViewConfigurator(fieldBinders)
                .setActionHandlerFactory(formStageBuilder.actionFactory)
                .setStateListener(formStageBuilder.notificationService)
                .setClickListener((ClickListener) formStageBuilder.clickListener)
                .setOperationCallback(formStageBuilder.notifier)
                .setTitle(localOperationMeta.getTitle(), localOperationMeta.getDescription())
                .setItems(localOperationMeta.getSteps())
                .setSubtitle(localOperationMeta.getStepId());
        form.setMessages(OperationUiHelper.getMessagesFor(localOperationMeta, null));
        final BindingBuilder binder = new BindingBuilder<>();

        // Fields are keyed by their meta objects, so later lookups depend on the equals and
        // hashCode of ParameterMetaMto.
        for (ParameterMetaMto parameterMeta : localOperationMeta.getParameters()) {

            final FieldHolder parameterField = new FieldHolder<>(context, parameterMeta);

            parameterFields.put(parameterMeta, parameterField);

            form.addFieldHolder(parameterField);
        }
        final WidgetBinding metaBinding = binder.createBinding();
        final List<ActionMetaMto> actionList = Arrays.asList(localOperationMeta.getActions());
        final HashMap<ActionMetaMto, Action> actions = new HashMap<>();
        // Each action comes from the shared handler factory and is added to the form; the map of
        // actions is stored on the stage.
        for (ActionMetaMto actionMeta : actionList) {
            Action action = formStageBuilder.actionFactory.createAction(actionMeta)
                    .create(context, formStageBuilder.operation, actionMeta);
            form.addAction(action, actionMeta);
            actions.put(actionMeta, action);
        }
        final View formView = formStageBuilder.formView = form.createView();
        // The listener sees the form view before any field binder runs.
        formStageBuilder.stageBuilderListener.onOperationView(localOperationMeta, formView);
        for (ParameterMetaMto parameterMeta : localOperationMeta.getParameters()) {
            final FieldHolder parameterField = parameterFields.get(parameterMeta);
            final ClassKey key = new ClassKey(new Object[]{parameterField.valueField.getView().getClass()});
            // Binders are looked up by the exact class of the input view; an edit text with no
            // entry gets the plain text binder, and other views stay as their factory made them.
            FieldBinder fieldBinder = FieldBinders.BINDERS.get(key);
            if (fieldBinder == null && parameterField.valueField.getView() instanceof EditText) {
                fieldBinder = new FieldDecorator(0);
            }

            if (fieldBinder != null) {
                fieldBinder.bind(context, operation, parameterMeta, parameterField,
                        formStageBuilder.progress,
                        formStageBuilder.actionFactory,
                        formStageBuilder.eventDispatcher);
            }

            if (fieldBinder instanceof LifecycleAware) {
                ((LifecycleAware) fieldBinder).attach(parameterField, formStageBuilder.lifecycle);
            }
            // An input that reads from the device (a card number read by NFC) follows the frame's
            // lifecycle too.
            if (parameterField.valueField instanceof LifecycleAware) {
                ((LifecycleAware) parameterField.valueField).attach(parameterField, formStageBuilder.lifecycle);
            }

            // The meta's current state is applied to the field before its error view and
            // registrations are set up.
            OperationUiHelper.bindParameterState(formStageBuilder.operation.getOperationMeta(), parameterField, parameterMeta);

            final ViewTag fieldViewTag = formStageBuilder.stageBuilder.viewTag;

            // A field without a message view still gets an error text view for the tag.
            OperationMessageView errorTextView = parameterField.auxiliaryView;
            if (errorTextView == null) {
                errorTextView = new OperationErrorTextView(context);
            }

            // The third view given to the tag is the label when there is one, otherwise the input
            // itself.
            if (parameterField.labelField != null) {
                fieldViewTag.bindErrorView(parameterField.valueField.getView(),
                        errorTextView, parameterField.labelField.getView());
            } else {
                final View inputView = parameterField.valueField.getView();
                fieldViewTag.bindErrorView(inputView, errorTextView, inputView);
            }

            final ViewSource input = parameterField.valueField;
            // Inputs that launch activities are registered with the stage registry under their
            // parameter id.
            if (input instanceof IdentifiedView) {
                formStageBuilder.stageBuilder.startForResultContext.registerView((IdentifiedView) input, parameterMeta.getId());
            }

            final ViewSource contextInput = parameterField.valueField;
            if (contextInput instanceof ContextAware) {
                formStageBuilder.stageBuilder.permissionHandler.register((ContextAware) contextInput);
            }
            // A view that sends requests of its own shows the form's progress while they run.
            if (parameterField.valueField.getView() instanceof ClientAware) {
                ((ClientAware) parameterField.valueField.getView()).bindClient(formStageBuilder.progress);
            }

            final Class javaClass = parameterMeta.getType().getJavaClass();
            final String fieldParameterId = parameterMeta.getId();
            final OperationParameterField operationParameterField = new OperationParameterField<>(javaClass);
            operationParameterField.parameterId = fieldParameterId;
            binder.addBinding(operationParameterField, parameterField);

            // Validator order: the field's converter, the required check, then one validator per
            // restriction. For a field with a converter and two restrictions, four validators are
            // built; with stopOnFirstError only the first failure is reported.
            final Validator fieldValidator = parameterField.converter;

            final ArrayList validators = new ArrayList<>();

            if (fieldValidator != null) {
                validators.add(fieldValidator);
            }
            final String parameterId = parameterMeta.getId();
            final String hint = parameterMeta.getHint();
            // The required message is the string resource mapped to the parameter's hint, or a
            // fixed fallback resource when the hint has no entry.
            final HashMap requiredMessages = ValidatorRegistry.RequiredMessages.MESSAGES;
            final String requiredMessage = context.getString(requiredMessages.containsKey(hint)
                    ? ((Integer) requiredMessages.get(hint)).intValue() : 2131886403);
            final MessageValidator requiredValidator = new MessageValidator(requiredMessage);
            Preconditions.checkNotNull("parameterId must be not null", parameterId);
            requiredValidator.parameterId = parameterId;

            validators.add(requiredValidator);

            if (parameterMeta.getRestrictions() != null) {
                final RestrictionMto[] restrictions = parameterMeta.getRestrictions();
                for (RestrictionMto restriction : restrictions) {
                    // A restriction type with no registered validator class or converter makes
                    // checkNotNull throw NullPointerException, which renderOperation does not
                    // catch, since it catches only EvaluationException.
                    final Class validatorClass = ValidatorRegistry.VALIDATORS.get(restriction.getClass());
                    Preconditions.checkNotNull(validatorClass, "No validator for '%s' constraint.", restriction);

                    final ConverterRegistry.Key converterKey = new ConverterRegistry.Key();
                    converterKey.source = restriction.getClass();
                    converterKey.target = validatorClass;
                    final Converter converter = ValidatorRegistry.CONVERTERS.converters.get(converterKey);
                    Preconditions.checkNotNull(converter, "No converter from constraint '%s' to validator.", restriction);

                    validators.add((Validator) converter.convert(restriction));
                }
            }
            final String parameterId2 = parameterMeta.getId();
            final ComputeContext computeContext = new ComputeContext(localOperationMeta);
            final CompositeValidator validator = new CompositeValidator(validators, operation,
                    localOperationMeta, parameterId2, computeContext);
            validator.stopOnFirstError = true;
            // The composite is handed to the binder after this field's binding was added.
            binder.setLastMode(validator);
        }

        formStageBuilder.dispatchOperation(localOperationMeta, parameterFields, form);

        // The form itself may also launch activities, need permissions or follow the lifecycle,
        // and is registered in the same way as a field.
        if (form instanceof IdentifiedView) {
            formStageBuilder.stageBuilder.startForResultContext.registerView((IdentifiedView) form, "");
        }
        if (form instanceof SetupCallback) {
            ((SetupCallback) form).setup(formStageBuilder.stageBuilder.startForResultContext);
        }
        if (form instanceof ContextAware) {
            formStageBuilder.stageBuilder.permissionHandler.register((ContextAware) form);
        }
        if (form instanceof LifecycleAware) {
            ((LifecycleAware) form).attach(null, formStageBuilder.lifecycle);
        }
        final OperationStage.OperationStageBuilder builtStage = formStageBuilder.stageBuilder;
        builtStage.parameterFields = parameterFields;
        builtStage.actions = actions;
        builtStage.operationMeta = metaBinding;
        Preconditions.checkNotNull(formStageBuilder.formView, "formBuilder has not been initialized! Call #build() first.");
        final View result = formStageBuilder.formView;
        // Saved request codes replace whatever the fresh registry gathered while fields
        // registered.
        if (activityResults != null) {
            Preconditions.checkNotNull(activityResults, "mapping must be not null!");
            final HashMap requestCodes = resultRegistry.requestCodes;
            requestCodes.clear();
            requestCodes.putAll(activityResults);
        }

        // The stage is assembled from the step builder's parts, and the listeners the builder
        // collected are copied onto it.
        final OperationStage stage = new OperationStage(
                (WidgetBinding<OperationMetaMto>) stageBuilder.operationMeta,
                (HashMap<ParameterMetaMto, FieldHolder>) stageBuilder.parameterFields,
                (HashMap<ActionMetaMto, Action>) stageBuilder.actions,
                stageBuilder.viewTag, stageBuilder.startForResultContext, stageBuilder.permissionHandler,
                stageBuilder.stepId);
        for (OperationEventListener stageListener : (ArrayList<OperationEventListener>) stageBuilder.listeners) {
            stage.addEventListener(stageListener);
        }
        // From here on, currentStage is the new step, so the listeners created below and
        // dispatchStageEvent see it.
        this.currentStage = stage;
        final ValueTransformer<OperationMetaMto> stageBinding = stage.operationMeta;
        if (stageBinding != null) {
            stageBinding.reset(operationMeta);
        }

        // Listener chain per field: an ExpressionListener when other parameters depend on this
        // one, wrapped by one OnChangeListener per onchange event, each calling the listener it
        // wraps first. With dependents and two onchange events the chain is OnChange(second,
        // OnChange(first, Expression)), so dependents are recomputed, then the first action runs,
        // then the second.
        for (ParameterMetaMto parameter : operationMeta.getParameters()) {
            final Map<ParameterMetaMto, FieldHolder> stageFields = this.currentStage.parameterFields;
            final FieldHolder field = (stageFields != null) ? stageFields.get(parameter) : null;
            ValueListener valueListener;
            // A non-empty set from getUsedParameters gives the field an ExpressionListener.
            if (!this.operationProcess.operation.getUsedParameters(parameter).isEmpty()) {
                valueListener = new ExpressionListener(operationMeta, parameter);
            } else {
                valueListener = null;
            }
            for (EventMto event : parameter.getEvents()) {
                if ("onchange".equals(event.getId())) {
                    valueListener = new OnChangeListener(parameter, event, valueListener);
                }
            }
            if (valueListener != null) {
                final ViewSource input = field.valueField;
                // Only ValueField inputs carry the listener; other inputs never trigger
                // recomputation or onchange actions.
                if (input instanceof ValueField) {
                    ((ValueField) input).setValueListener(valueListener);
                }
            }
            // Each field's views get a fresh ClickListener.
            final ClickListener clickListener = new ClickListener();
            setClickListener(field, clickListener);
        }
        return result;
    }

    /**
     * Each of the four views gets the delegate only if it is a ClickListenerHolder. A missing
     * label, message or hint view is skipped, but a missing input fails the first check.
     */
    private void setClickListener(FieldHolder field, ClickListener listener) {
        Preconditions.checkNotNull(field.valueField, "ParameterMetaField is not initialized!");
        Preconditions.checkNotNull(listener, "listener must be not null!");

        final View inputView = field.valueField.getView();
        if (inputView instanceof ClickListenerHolder) {
            ((ClickListenerHolder) inputView).setClickListenerDelegate(listener);
        }

        final ViewSource labelSource = field.labelField;
        if (labelSource != null) {
            final View labelView = labelSource.getView();
            if (labelView instanceof ClickListenerHolder) {
                ((ClickListenerHolder) labelView).setClickListenerDelegate(listener);
            }
        }

        final OperationMessageView errorView = field.auxiliaryView;
        if (errorView != null) {
            final View messagesView = errorView.getView();
            if (messagesView instanceof ClickListenerHolder) {
                ((ClickListenerHolder) messagesView).setClickListenerDelegate(listener);
            }
        }

        final ViewSource hintSource = field.hintField;
        if (hintSource != null) {
            final View hintView = hintSource.getView();
            if (hintView instanceof ClickListenerHolder) {
                ((ClickListenerHolder) hintView).setClickListenerDelegate(listener);
            }
        }
    }

    /**
     * Moving to a step other than the recorded previous one animates. An empty container gets the
     * view with a 250 ms fade-in; a filled one fades out over 250 ms while ViewSwapListener
     * completes the swap, given whether the step is accessible. Showing the recorded previous step
     * again swaps the view at once.
     */
    public final void showStage(ViewGroup target, View content, OperationMetaMto operationMeta) {
        final OperationProcess process = this.operationProcess;
        if (process.operation.isNotPreviousStep(operationMeta.getStepId())) {
            final boolean prevIsAvailable = this.operationProcess.operation.isStepAccessible(operationMeta);
            if (target.getChildCount() == 0) {
                target.addView(content);

                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(new AlphaAnimation(0.0F, 1.0F));
                AnimationStarter.startWithDuration(target, animationSet, 250, null);
            } else {
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(new AlphaAnimation(1.0F, 0.0F));
                AnimationStarter.startWithDuration(target, animationSet, 250,
                        new ViewSwapListener(target, content, prevIsAvailable));
            }
        } else {
            target.removeAllViews();
            target.addView(content);
        }
        // Recording the step after the check makes the next call with the same step id take the
        // plain swap.
        this.operationProcess.setPreviousStepId(operationMeta.getStepId());
        Bundle stageChangeAction = new Bundle();
        stageChangeAction.putString(OperationUiHelper.CURRENT_STEP_ID_UUID_BUNDLE_KEY, this.operationProcess.operation.getStateId());
        // Listeners learn of the change only after the view is in place.
        dispatchStageEvent(FrameEvent.STAGE_CHANGED, stageChangeAction);
    }

    /**
     * Shows the fixed generic string resource; OperationTask shows the same resource for
     * evaluation failures.
     */
    public final void showGenericError() {
        String message = getContext().getString(2131886406);
        this.notifier.show(message);
    }

    /**
     * On an EvaluationException the step is rolled back: listeners get STAGE_ROLLBACK, the
     * delegate goes back and a generic error is shown. The content container is not touched,
     * because showStage is never reached.
     */
    public void renderOperation(OperationMetaMto operationMeta, OperationUi ui, Map<String, Integer> activityResults) {
        try {
            View operationView = buildView(operationMeta, activityResults);
            updateParameterFields(operationMeta);
            showStage(binding.content, operationView, operationMeta);
        } catch (EvaluationException e) {
            Bundle bundle = new Bundle();
            // The state id is read before goBack, so the event names the step that failed.
            bundle.putString(OperationUiHelper.CURRENT_STEP_ID_UUID_BUNDLE_KEY, operationProcess.operation.getStateId());
            dispatchStageEvent(FrameEvent.STAGE_ROLLBACK, bundle);
            operationProcess.goBack();

            LOG.error("Cannot render view", e);
            showGenericError();
        }
    }

    /**
     * Turns each received one-time password message into a RECEIVE_OTP stage event that carries
     * the message.
     */
    public final class OtpListener implements OtpMessageDispatcher.OtpListener {
        @Override
        public final void onMessage(OtpMessage receivedMessage) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(OperationUiHelper.OTP_VALUE_BUNDLE_KEY, receivedMessage);
            ExecuteOperationFrame.this.dispatchStageEvent(FrameEvent.RECEIVE_OTP, bundle);
        }
    }

    /**
     * Wraps the operation delegate and forwards most calls to it unchanged. Only executeAction,
     * performAction, start, onEvaluationError and onVisibilityChanged do frame work, and each does
     * nothing once the frame has been collected.
     */
    public static final class OperationProcess implements ContextSource {

        /**
         * When a task succeeds, OperationTask.onResult replaces this with the task's delegate.
         */
        public ContextSource operation;
        public WeakReference<ExecuteOperationFrame> frameRef;

        @Override
        public final <T> T evaluateExpression(String expression, Class<T> resultType, ExpressionScope context)
                throws EvaluationException {
            // The expression is evaluated as the result type the caller asks for.
            return this.operation.evaluateExpression(expression, resultType, context);
        }

        @Override
        public final OperationMetaMto getOperationMeta() {
            return operation.getOperationMeta();
        }

        @Override
        public final void setLocked(boolean locked) {
            operation.setLocked(locked);
        }

        @Override
        public final OperationUi getUi() {
            return operation.getUi();
        }

        @Override
        public final boolean isNotPreviousStep(String previousStepId) {
            return operation.isNotPreviousStep(previousStepId);
        }

        @Override
        public final Set<ParameterMetaMto> getUsedParameters(ParameterMetaMto parameterMeta) {
            return operation.getUsedParameters(parameterMeta);
        }

        /**
         * A top-level action: no owner parameter and no signature, so validation errors refresh
         * the whole tag and SubmitActionTask may compute a signature.
         */
        @Override
        public final void executeAction(ActionMetaMto action) {
            performAction(null, action, null);
        }

        @Override
        public final <T> void putValue(String key, T value) {
            operation.putValue(key, value);
        }

        @Override
        public final KeyValueStore getStorage() {
            return operation.getStorage();
        }

        @Override
        public final void setPreviousStepId(String previousStepId) {
            operation.setPreviousStepId(previousStepId);
        }

        @Override
        public final void onEvaluationError() {
            ExecuteOperationFrame executeOperationFrame = frameRef.get();
            if (executeOperationFrame != null) {
                executeOperationFrame.showGenericError();
            }
        }

        @Override
        public final boolean isLocked() {
            return operation.isLocked();
        }

        @Override
        public final boolean isCompleted() {
            return operation.isCompleted();
        }

        @Override
        public final boolean isSuccessful() {
            return operation.isSuccessful();
        }

        @Override
        public final <T> T getValue(String key) {
            return operation.getValue(key);
        }

        @Override
        public final String getOperationId() {
            return operation.getOperationId();
        }

        @Override
        public final ParameterMto[] getParameters() {
            return operation.getParameters();
        }

        @Override
        public final Set<ParameterMetaMto> resolveUsedParameters(ParameterMetaMto parameterMeta) throws
                EvaluationException {
            return this.operation.resolveUsedParameters(parameterMeta);
        }

        @Override
        public final void recompute() {
            operation.recompute();
        }

        /**
         * Widget values are pushed into the meta and recompute runs before validation, so the
         * checks see the latest input. A validating action with errors shows them, scrolls to the
         * first view with errors and clears the action lock. Otherwise the values are recomputed
         * again and SubmitActionTask runs with the action as its only parameter.
         */
        @Override
        public final void performAction(ParameterMetaMto ownerParameter, ActionMetaMto action, byte[]
                signature) {
            ExecuteOperationFrame executeOperationFrame = frameRef.get();
            if (executeOperationFrame != null) {
                ViewUtils.hideKeyboardFromView(executeOperationFrame);

                final OperationStage stage = executeOperationFrame.currentStage;
                final OperationMetaMto operationMeta = this.operation.getOperationMeta();
                // The result of this first update is not used.
                final ValidationResult initialResult = new ValidationResult();
                final ValueTransformer<OperationMetaMto> stageBinding = stage.operationMeta;
                if (stageBinding != null) {
                    stageBinding.update(operationMeta, initialResult);
                }
                recompute();
                // Validation comes from the second update, after recompute.
                final ValidationResult validationResult = new ValidationResult();
                final OperationStage updatedStage = executeOperationFrame.currentStage;
                final OperationMetaMto updatedMeta = this.operation.getOperationMeta();
                final ValueTransformer<OperationMetaMto> updatedBinding = updatedStage.operationMeta;
                View viewToScrollTo = null;
                final ValidationResult updatedResult;
                if (updatedBinding != null) {
                    updatedResult = updatedBinding.update(updatedMeta, validationResult);
                } else {
                    updatedResult = null;
                }

                final boolean hasNoErrors = Collections.unmodifiableList(updatedResult.errors).isEmpty();
                final LinkedList errorsList = updatedResult.errors;
                if (!hasNoErrors && action.isValidate()) {
                    final List errors = Collections.unmodifiableList(errorsList);
                    // Only a top-level action refreshes the tag; an action owned by a parameter
                    // only sets the errors.
                    final boolean isTopLevelAction = ownerParameter == null;
                    executeOperationFrame.currentStage.viewTag.clear();
                    executeOperationFrame.currentStage.viewTag.setErrors(errors);
                    if (isTopLevelAction) {
                        executeOperationFrame.currentStage.viewTag.refresh();
                    }
                    // The scroll target is the first entry, in the tag's iteration order, that has
                    // errors.
                    for (ViewTag.Entry entry
                            : executeOperationFrame.currentStage.viewTag.entries.values()) {
                        if (!entry.errors.isEmpty()) {
                            viewToScrollTo = entry.view;
                            break;
                        }
                    }
                    if (viewToScrollTo != null) {
                        viewToScrollTo.post(new PostRunnable(1, viewToScrollTo));
                    }
                    // No task runs for this action, so the lock would not otherwise be cleared in
                    // onFinished.
                    executeOperationFrame.actionLock.clearDirty();
                }

                // Runs when the action skips validation or nothing failed; a non-validating action
                // is submitted even when there are errors.
                if (!action.isValidate() || Collections.unmodifiableList(errorsList).isEmpty()) {
                    recompute();
                    ViewUtils.executeTask(new SubmitActionTask(executeOperationFrame, this.operation, ownerParameter, signature),
                            new ActionMetaMto[]{action});
                }
            }
        }

        /**
         * The delegate is started through a StartOperationTask, whose result shows the first step.
         */
        @Override
        public final void start() {
            ExecuteOperationFrame executeOperationFrame = frameRef.get();
            if (executeOperationFrame != null) {
                ViewUtils.executeTask(new StartOperationTask(executeOperationFrame, operation), new Void[0]);
            }
        }

        @Override
        public final void goBack() {
            operation.goBack();
        }

        @Override
        public final boolean isStepAccessible(OperationMetaMto operationMeta) {
            return operation.isStepAccessible(operationMeta);
        }

        @Override
        public final String getStateId() {
            return operation.getStateId();
        }

        /**
         * Passes isFirst as the resume flag to the frame's error handler, with no exception.
         */
        @Override
        public final void onVisibilityChanged(boolean isFirst) {
            ExecuteOperationFrame executeOperationFrame = frameRef.get();
            if (executeOperationFrame != null) {
                executeOperationFrame.handleError(isFirst, null);
            }
        }

        /**
         * Starts the delegate in runInBackground; a failure is reported like any task failure and
         * then given to the error handler with resume false.
         */
        public static final class StartOperationTask extends OperationTask {
            @Override
            public final Object runInBackground(Object[] params) {
                operation.start();
                return null;
            }

            /**
             * The Object overload forwards to the typed overload, which adds the error-handler
             * call.
             */
            @Override
            public final void onFailure(Object target, Exception e) {
                onFailure((ExecuteOperationFrame) target, e);
            }

            @Override
            public final void onFailure(ExecuteOperationFrame executeOperationFrame, Exception e) {
                super.onFailure(executeOperationFrame, e);
                executeOperationFrame.handleError(false, e);
            }

            public StartOperationTask(ExecuteOperationFrame executeOperationFrame, ContextSource operation) {
                super(executeOperationFrame, operation);
            }
        }

        /**
         * Submits one action for the step that was current when the task was made. When the step
         * meta has a "sign" property set to true, no signature was passed and the session allows
         * signing, an HMAC-SHA256 over the parameter values is computed with the session's hex key
         * and sent with the action.
         */
        public static final class SubmitActionTask extends OperationTask {

            public static final String SIGNATURE_ALGORITHM = "HmacSHA256";

            /**
             * Set from the task parameters in runInBackground; reportTransportError includes it
             * when it is set.
             */
            public ActionMetaMto action;
            public final ParameterMetaMto parameter;
            public final byte[] signature;
            /**
             * Captured at construction, so a submit that runs after the state has moved on is
             * dropped.
             */
            public final String submittedStepId;
            public final OperationMetaMto operationMeta;

            public SubmitActionTask(ExecuteOperationFrame executeOperationFrame, ContextSource operation, ParameterMetaMto parameter,
                                    byte[] signature) {
                super(executeOperationFrame, operation);
                this.parameter = parameter;
                this.signature = signature;
                this.submittedStepId = operation.getStateId();
                // The signing message is built from this meta, the one displayed when the task was
                // made.
                this.operationMeta = executeOperationFrame.operationProcess.operation.getOperationMeta();
            }

            @Override
            public final Object runInBackground(Object[] params) {
                try {
                    ActionMetaMto[] actionMetas = (ActionMetaMto[]) params;
                    // The caller must pass exactly one action; performAction passes a one-element
                    // array.
                    Preconditions.checkState(actionMetas.length == 1, "ActionMetaMto must be specified before next step evaluation");
                    action = actionMetas[0];
                    // A different state id means this step was already submitted; the code after
                    // this block logs, closes the keyboard and returns null.
                    if (submittedStepId.equals(operation.getStateId())) {
                        byte[] localSignature = this.signature;
                        Boolean signRequired = null;
                        // Only the first "sign" property counts, and its value is cast to Boolean.
                        // Without the property, signRequired stays null and no signature is made.
                        for (PropertyMto property : this.operationMeta.getProperties()) {
                            if (property.getKey().equals("sign")) {
                                signRequired = (Boolean) property.getValue();
                                break;
                            }
                        }
                        // A signature that was passed in is used as it is.
                        if (Boolean.TRUE.equals(signRequired) && localSignature == null) {
                            final ExecuteOperationFrame executeOperationFrame = (ExecuteOperationFrame) targetRef.get();
                            if (executeOperationFrame != null && getUserSession(executeOperationFrame).isSignable()) {
                                ParameterMetaMto[] parameters = this.operationMeta.getParameters();
                                // The parameter array is sorted in place with IdComparator, so the
                                // message order follows that comparator rather than the meta's
                                // order.
                                Arrays.sort(parameters, new ParameterConverters.IdComparator());
                                ArrayList<String> pairs = new ArrayList<>();
                                for (ParameterMetaMto parameterMeta : parameters) {
                                    String id = parameterMeta.getId();
                                    ParameterTypeMto type = parameterMeta.getType();
                                    Object value = parameterMeta.getValue();
                                    String text;
                                    // A null value is written as the text null.
                                    if (value == null) {
                                        text = "null";
                                    } else {
                                        Converter<Object, String> converter = ParameterConverters.CONVERTERS.get(type);
                                        Preconditions.checkNotNull(converter, "Can't find converter for type '%s' with value '%s'!", type, value);
                                        text = converter.convert(value);
                                    }
                                    // Control characters are stripped only from STRING and ITEM
                                    // values, after conversion.
                                    if (type.equals(ParameterTypeMto.STRING) || type.equals(ParameterTypeMto.ITEM)) {
                                        text = text.replaceAll("\\p{Cntrl}", "");
                                    }
                                    pairs.add(id + "=" + text);
                                }
                                // Pairs are joined with ";" and no trailing separator. Example:
                                // the sorted pairs "amount=10" and "to=abc" give
                                // "amount=10;to=abc".
                                StringBuilder builder = new StringBuilder();
                                Iterator<String> iterator = pairs.iterator();
                                if (iterator.hasNext()) {
                                    while (true) {
                                        builder.append((CharSequence) iterator.next());
                                        if (!iterator.hasNext()) {
                                            break;
                                        }
                                        builder.append((CharSequence) ";");
                                    }
                                }
                                final String messages = builder.toString();

                                // The key is read from the session on every signed submit.
                                final String signatureKey = getUserSession(executeOperationFrame).signatureKey;
                                byte[] key;
                                // With an empty key the MAC key is built from null, which
                                // SecretKeySpec rejects, so the submit fails.
                                if (StringUtils.isEmpty(signatureKey)) {
                                    LOG.warn("UserSession.getSignatureKey() is null");
                                    key = null;
                                } else {
                                    // Each pair of hex digits becomes one byte, high digit first.
                                    // Example: the key "0aff" gives two bytes, 0x0a from 0*16+10
                                    // and 0xff from 15*16+15.
                                    final int len = signatureKey.length();
                                    key = new byte[len / 2];
                                    for (int i = 0; i < len; i += 2) {
                                        key[i / 2] = (byte) ((Character.digit(signatureKey.charAt(i), 16) << 4)
                                                + Character.digit(signatureKey.charAt(i + 1), 16));
                                    }
                                }

                                final Mac mac = Mac.getInstance(SIGNATURE_ALGORITHM);
                                mac.init(new SecretKeySpec(key, SIGNATURE_ALGORITHM));

                                final Charset charSet = StandardCharsets.UTF_8;
                                final byte[] dataBytes = ((messages == null) ? null : messages.getBytes(charSet));

                                // The MAC over the message's UTF-8 bytes becomes the signature
                                // passed with the action.
                                localSignature = mac.doFinal(dataBytes);
                            }
                        }
                        // The owner parameter goes to the delegate with the action; for an
                        // onchange action the owner is the changed parameter.
                        operation.performAction(this.parameter, action, localSignature);
                        return null;
                    }
                    LOG.warn("Operation step has been already submitted. It usual happened when onchange event call server action after focus rejection during main action operation. Duplicate submit will be ignored");
                    ExecuteOperationFrame executeOperationFrame = (ExecuteOperationFrame) targetRef.get();
                    if (executeOperationFrame != null) {
                        ViewUtils.hideKeyboardFromView(executeOperationFrame);
                    }
                    return null;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Adds the serialized action to the TRANSPORT_ERROR bundle when the task got as far as
             * reading it.
             */
            @Override
            public final void reportTransportError(ExecuteOperationFrame executeOperationFrame, AppException exception) {
                Bundle bundle = new Bundle();
                bundle.putString(OperationUiHelper.ERROR_MESSAGE_BUNDLE_KEY, exception.getMessage());
                ActionMetaMto action = this.action;
                if (action != null) {
                    bundle.putByteArray(OperationUiHelper.ERROR_ACTION_BUNDLE_KEY, Serialization.serialize(action));
                }
                executeOperationFrame.dispatchStageEvent(FrameEvent.TRANSPORT_ERROR, bundle);
            }

            // Rethrows any throwable unchecked.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        } // end class SubmitActionTask

    } // end class OperationProcess

    /**
     * Binds external-activity launches to the state id current when the step was built. A launch
     * after the state has changed is ignored; an allowed one first records the state in
     * pendingStepId, so handleActivityResult accepts the result.
     */
    public final class StepActivityStarter implements Entity {
        public final Entity delegate;
        public final String stepId;

        public StepActivityStarter(Entity delegate) {
            this.delegate = delegate;
            this.stepId = ExecuteOperationFrame.this.operationProcess.operation.getStateId();
        }

        @Override
        public final void startActivityForResult2(Intent intent, int requestCode) {
            ExecuteOperationFrame executeOperationFrame = ExecuteOperationFrame.this;
            if (executeOperationFrame.operationProcess.operation.getStateId().equals(stepId)) {
                executeOperationFrame.pendingStepId = executeOperationFrame.operationProcess.operation.getStateId();
                delegate.startActivityForResult2(intent, requestCode);
            }
        }

        @Override
        public final Context getContext() {
            return delegate.getContext();
        }

    } // end class StepActivityStarter

    /**
     * Any click on a field view it is attached to closes the keyboard and focuses the content
     * container.
     */
    public final class ClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            ExecuteOperationFrame.this.requestFormFocus();
        }
    }

    /**
     * Runs when a field with dependents changes. It pushes widget values into the meta, resolves
     * the affected parameters through resolveUsedParameters, resets the stage binding with the
     * updated meta and rebinds those parameters.
     */
    public final class ExpressionListener implements ValueListener {
        public final OperationMetaMto operationMeta;
        public final ParameterMetaMto parameterMeta;

        public ExpressionListener(OperationMetaMto operationMeta, ParameterMetaMto parameterMeta) {
            this.operationMeta = operationMeta;
            this.parameterMeta = parameterMeta;
        }

        @Override
        public final void onChange(Object value) {
            final ParameterMetaMto parameterMeta = this.parameterMeta;
            // Editable text fields are noted before evaluation, so focusFirstRejectedField can
            // tell which ones lost editability.
            final HashSet<String> editableTextIds = new HashSet<>();
            for (ParameterMetaMto candidate : operationMeta.getParameters()) {
                if (OperationUiHelper.isTextLikeParameter(candidate)
                        && !candidate.isHidden() && !candidate.isReadOnly()) {
                    editableTextIds.add(candidate.getId());
                }
            }

            final ExecuteOperationFrame executeOperationFrame = ExecuteOperationFrame.this;
            final OperationStage stage = executeOperationFrame.currentStage;
            final OperationMetaMto currentMeta = executeOperationFrame.operationProcess.operation.getOperationMeta();
            final ValidationResult result = new ValidationResult();
            final ValueTransformer<OperationMetaMto> stageBinding = stage.operationMeta;
            if (stageBinding != null) {
                stageBinding.update(currentMeta, result);
            }

            Exception error;
            try {
                Set<ParameterMetaMto> usedParameters =
                        executeOperationFrame.operationProcess.operation.resolveUsedParameters(parameterMeta);
                final OperationStage updatedStage = executeOperationFrame.currentStage;
                final OperationMetaMto updatedMeta = executeOperationFrame.operationProcess.operation.getOperationMeta();
                final ValueTransformer<OperationMetaMto> updatedBinding = updatedStage.operationMeta;
                if (updatedBinding != null) {
                    // The reset with the updated meta comes before the affected fields are
                    // rebound.
                    updatedBinding.reset(updatedMeta);
                }

                focusFirstRejectedField(executeOperationFrame, usedParameters, editableTextIds);
                return;
            } catch (EvaluationException e) {
                error = e;
            } catch (ExpressionException e) {
                error = e;
            }
            // Both expression failures are handled alike: a generic message is shown and a log
            // line names the parameter, operation and step.
            executeOperationFrame.showGenericError();
            String id = parameterMeta.getId();
            String operationId = executeOperationFrame.operationProcess.operation.getOperationMeta().getOperationId();
            String stepId = executeOperationFrame.operationProcess.operation.getOperationMeta().getStepId();
            LOG.error(new StringBuilder(MessageFormatter2.concat("Unable to evaluate expression for parameter '", id,
                    "' on operation '", operationId, "' step '"))
                    .append(stepId).append("'").toString(), error);
        }

    } // end class ExpressionListener

    /**
     * Performs the action named by a parameter's onchange event after the listener it wraps. The
     * action meta and state id are captured at construction, so a change that arrives after the
     * step moved on only logs and closes the keyboard.
     */
    public final class OnChangeListener implements ValueListener {

        public final ParameterMetaMto parameterMeta;
        public final ActionMetaMto action;
        public final ValueListener previousListener;
        public final String stepId;

        public OnChangeListener(ParameterMetaMto parameterMeta, EventMto event,
                                ValueListener previousListener) {
            Preconditions.checkNotNull(parameterMeta, "parameterMeta must be not null!");
            Preconditions.checkNotNull(event, "event must be not null!");
            this.parameterMeta = parameterMeta;
            String actionName = event.getActionId();
            // The action is looked up once, in the meta current when the listener is built.
            action = OperationUiHelper.findAction(ExecuteOperationFrame.this.operationProcess.operation.getOperationMeta(), actionName);

            // With nothing to wrap, a stub stands in, so onChange can call it without a null
            // check.
            this.previousListener = (previousListener == null) ? StringUtils.createStub(ValueListener.class) : previousListener;

            stepId = ExecuteOperationFrame.this.operationProcess.operation.getStateId();
        }

        @Override
        public final void onChange(Object newValue) {

            ActionMetaMto action = this.action;
            ParameterMetaMto parameterMeta = this.parameterMeta;
            // The wrapped listener runs first, so dependent values are up to date before the
            // action is performed.
            previousListener.onChange(newValue);

            ExecuteOperationFrame executeOperationFrame = ExecuteOperationFrame.this;
            String currentStepId = executeOperationFrame.operationProcess.operation.getStateId();
            if (!stepId.equals(currentStepId)) {
                LOG.warn("Operation step has been already submitted. It usual happened when onchange event call server action after focus rejection during main action operation." +
                        "Duplicate submit will be ignored");
                ViewUtils.hideKeyboardFromView(executeOperationFrame);
                return;
            }

            try {
                if (false) {
                    throw (EvaluationException) null;
                }
                // The parameter is passed as the owner, so validation errors are set on the tag
                // without the full refresh a top-level action gets.
                executeOperationFrame.operationProcess.performAction(parameterMeta, action, null);
            } catch (EvaluationException e) {
                executeOperationFrame.showGenericError();
                String id = action.getId();
                String parameterText = (parameterMeta != null) ? parameterMeta.getId() : "without parameter";
                String operationId = executeOperationFrame.operationProcess.operation.getOperationMeta().getOperationId();
                String stepId = executeOperationFrame.operationProcess.operation.getOperationMeta().getStepId();
                LOG.error(new StringBuilder(MessageFormatter2.concat("Unable to execute action '", id, "' with parameter '",
                        parameterText, "' received on operation '"))
                        .append(operationId).append("' step '").append(stepId).append("'").toString(), e);
            }
        }

    } // end class OnChangeListener

    /**
     * Base for tasks that call the delegate. Progress is shown on start and hidden on finish, the
     * action lock is cleared when the task finishes, a result displays the delegate's step again,
     * and failures are sorted into messages and transport events. Tasks are not cancellable.
     */
    public abstract static class OperationTask<Params, ValidationResult>
            extends TaskBase {

        public final ContextSource operation;
        public final Notifier notifier;

        public OperationTask(ExecuteOperationFrame executeOperationFrame, final ContextSource operation) {
            super(executeOperationFrame);
            this.cancellable = false;
            this.operation = operation;
            // The frame's notifier is captured at construction; failure messages are shown through
            // it.
            notifier = executeOperationFrame.notifier;
        }

        @Override
        public final void onError(Exception exception) {
            super.onError(exception);
            LOG.error("Cannot render view", exception);
        }

        @Override
        public void onFailure(Object target, Exception e) {
            onFailure((ExecuteOperationFrame) target, e);
        }

        @Override
        public final void onFinished(Object target) {
            ExecuteOperationFrame executeOperationFrame = (ExecuteOperationFrame) target;
            executeOperationFrame.progress.hide();
            executeOperationFrame.actionLock.clearDirty();
        }

        @Override
        public final void onStarted(Object target) {
            ((ExecuteOperationFrame) target).progress.show();
        }

        /**
         * A result always rebuilds the display from the delegate's current meta, with no saved
         * request codes.
         */
        @Override
        public final void onResult(Object target, Object result) {
            ExecuteOperationFrame executeOperationFrame = (ExecuteOperationFrame) target;
            final OperationProcess localProcess = executeOperationFrame.operationProcess;
            // The task's delegate becomes the process's delegate before the step is shown, so
            // later calls reach the delegate that produced it.
            localProcess.operation = operation;
            executeOperationFrame.showOperation(operation.getOperationMeta(), localProcess.operation.getUi(), null);
        }

        public void reportTransportError(ExecuteOperationFrame executeOperationFrame, AppException exception) {
            final Bundle bundle = new Bundle();
            bundle.putString(OperationUiHelper.ERROR_MESSAGE_BUNDLE_KEY, exception.getMessage());
            executeOperationFrame.dispatchStageEvent(FrameEvent.TRANSPORT_ERROR, bundle);
        }

        /**
         * Branch order matters. EvaluationException shows the generic message.
         * RemoteErrorException is tested before AppException, so it never sends a transport event;
         * any other AppException sends TRANSPORT_ERROR first. Outside the first branch, a message
         * is shown only when the exception is not ignorable, not a ModelLoadException and not a
         * SilentException.
         */
        public void onFailure(ExecuteOperationFrame executeOperationFrame, Exception e) {
            if (e instanceof EvaluationException) {
                notifier.show(executeOperationFrame.getContext().getString(2131886406));
            } else if (e instanceof RemoteErrorException) {
                if (!Exceptions.isIgnorable(e) && !(e instanceof ModelLoadException) && !(e instanceof SilentException)) {
                    notifier.show(e.getMessage());
                }
            } else if (e instanceof AppException) {
                final AppException te = (AppException) e;
                reportTransportError(executeOperationFrame, te);
                final boolean modelLoad = te instanceof ModelLoadException;
                if (!modelLoad && !Exceptions.isIgnorable(te) && !modelLoad && !((Object) te instanceof SilentException)) {
                    notifier.show(te.getMessage());
                }
            } else if (!Exceptions.isIgnorable(e) && !(e instanceof ModelLoadException) && !(e instanceof SilentException)) {
                notifier.show(e.getMessage());
            }
        }

    }

}
