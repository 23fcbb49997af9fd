/*
 * A password login step view that also runs fingerprint login: it holds the fingerprint button, a
 * global error area and a launcher that is registered through setup. writeBytes decodes a returned
 * secret into the password value and then runs afterSuccess. close, reset and flush drop the
 * stored fingerprint token, report a message and hide the button. onAttachedToWindow may launch
 * fingerprint login once per settings state id, when both fingerprintEnabled and
 * allowFingerprintAutostart are set. That launch needs launcher.resultContext to be present, which
 * the precondition message ties to calling setup first.
 */
package ru.belnovia.dbo.client.android.ui.operation.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;
import com.welrotec.dbo.client.protocol.operation.OperationMessageTypeMto;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.login.AuthCredentialStorage;
import ru.belnovia.dbo.client.android.model.StringHolder;
import ru.belnovia.dbo.client.android.ui.operation.ui.StageErrorGroupView;

import unnamed.Action;
import unnamed.AppInject;
import unnamed.ActivityResultRegistry;
import unnamed.BiometricHelper2;
import unnamed.ClickActionHandler;
import unnamed.ConfirmDialogAction;
import unnamed.ContextSource;
import unnamed.Converter;
import unnamed.FileStore;
import unnamed.FingerprintLoginLauncher;
import unnamed.InjectionHelper;
import unnamed.KeyBuilder;
import unnamed.LoginPasswordStepBinding;
import unnamed.NoOpAction;
import com.google.common.base.Preconditions;
import unnamed.SetupCallback;
import unnamed.StringUtils;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewUtils;
import unnamed.WidgetBinding;

/**
 * Шаг входа по паролю.
 */
public final class LoginPasswordOperationStep extends FrameLayout implements
        SetupCallback, FileStore {

    public final LoginPasswordStepBinding binding = LoginPasswordStepBinding.inflate(LayoutInflater.from(getContext()), this);

    /**
     * Supplies the state id and a key-value store, which onAttachedToWindow uses to remember which
     * state already auto-launched fingerprint login. It must be assigned before the view is
     * attached.
     */
    public ContextSource settings;

    @AppInject
    private AndroidApplication application;

    /**
     * Run by writeBytes right after the password is stored, so it must be set before any secret
     * arrives.
     */
    public Action afterSuccess;

    /**
     * Holds the last value given to updateFingerprintButton and also gates the autostart in
     * onAttachedToWindow.
     */
    public boolean fingerprintEnabled;

    public WidgetBinding passwordStore;

    public boolean allowFingerprintAutostart;

    @TypedExtraAnnotation
    private AuthCredentialStorage authStorage;

    /**
     * The settings key under which the state id of the last auto-launched fingerprint login is
     * saved.
     */
    public static final String fingerprintStartedKey =
        KeyBuilder.build(".FINGERPRINT_STARTED_FOR_STEP_UUID_PROPERTY", LoginPasswordOperationStep.class);

    /**
     * Created in setupViews from both constructors and registered with the result registry in
     * setup.
     */
    public FingerprintLoginLauncher startForResultContext;

    public View getView() {
        return this;
    }

    public LoginPasswordOperationStep(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public LoginPasswordOperationStep(Context context) {
        super(context);
        setupViews();
    }

    private StageErrorGroupView getOperationGlobalErrorContainer() {
        return (StageErrorGroupView) binding.globalErrorContainer;
    }

    // Скрывает кнопку входа по отпечатку. //

    public final class FingerprintResetCallback implements Action {
        @Override
        public final void execute() {
            updateFingerprintButton(false);
        }
    }

    /**
     * Returns an action that shows showMessage when it is non-empty. When mightBeUsed is true the
     * action then hides the fingerprint button; when it is false the second step does nothing.
     */
    @Override
    public final Action open(String showMessage, boolean mightBeUsed) {
        return new ErrorThenRunAction(showMessage, mightBeUsed
                ? new FingerprintResetCallback()
                : new NoOpAction());
    }

    /**
     * Shows its message in the global error area, skipping empty messages, and then always runs
     * next, so next must not be null.
     */
    public final class ErrorThenRunAction implements Action {
        public final String message;
        public final Action next;

        public ErrorThenRunAction(String message, Action next) {
            this.message = message;
            this.next = next;
        }

        @Override
        public final void execute() {
            String message = this.message;
            if (!StringUtils.isEmpty(message)) {
                showGlobalError(LoginPasswordOperationStep.this, message);
            }
            next.execute();
        }
    }

    /**
     * Removes the stored fingerprint token, shows a fixed string-resource message when it is
     * non-empty, and hides the button. reset follows the same steps with a different message.
     */
    @Override
    public final void close() {
        authStorage.removeFingerprintToken();
        String message = getContext().getString(2131886557);
        if (!StringUtils.isEmpty(message)) {
            showGlobalError(this, message);
        }
        updateFingerprintButton(false);
    }

    @Override
    public final void reset() {
        authStorage.removeFingerprintToken();
        String message = getContext().getString(2131886111);
        if (!StringUtils.isEmpty(message)) {
            showGlobalError(this, message);
        }
        updateFingerprintButton(false);
    }

    /**
     * The token is removed and the button hidden at once, before the dialog opens. The
     * confirmation dialog gets three string resources and a reset callback that hides the button
     * again.
     */
    @Override
    public final void flush() {
        FingerprintResetCallback resetHelper = new FingerprintResetCallback();
        authStorage.removeFingerprintToken();
        updateFingerprintButton(false);
        new ConfirmDialogAction(
                getContext(),
                getContext().getString(2131887037),
                getContext().getString(2131886555),
                getContext().getString(2131886437),
                resetHelper)
                .execute();
    }

    /**
     * Decodes the secret as UTF-8, so bytes 0x61 0x62 give "ab", stores it through
     * passwordStore.reset and then runs afterSuccess.
     */
    @Override
    public final void writeBytes(byte[] secret) {
        Action _afterSuccess = this.afterSuccess;
        passwordStore.reset(new StringHolder(new String(secret, StandardCharsets.UTF_8)));
        _afterSuccess.execute();
    }

    /**
     * Records enabled and shows the button only when all three conditions hold. For example,
     * enabled true with no stored fingerprint token leaves the button hidden.
     */
    public final void updateFingerprintButton(boolean enabled) {
        // Кнопка видна, если вход по отпечатку разрешён,
        // доступен на устройстве и в хранилище есть токен отпечатка.
        fingerprintEnabled = enabled;
        boolean visible = fingerprintEnabled &&
            BiometricHelper2.isReady(getContext()) &&
                authStorage.hasFingerprintToken();
        ViewUtils.setVisibleOrGone(visible, binding.fingerprintButton);
    }

    /**
     * Clears the error area first, so the new ERROR-type message (built with a null third
     * argument) is not shown beside earlier ones.
     */
    public static void showGlobalError(LoginPasswordOperationStep eStep, String message) {
        eStep.getOperationGlobalErrorContainer().clear();
        eStep.getOperationGlobalErrorContainer().showMessage(new OperationMessageMto(message, OperationMessageTypeMto.ERROR, null));
    }

    /**
     * Appends each message without clearing, unlike showGlobalError. A null array throws
     * NullPointerException.
     */
    public final void showErrors(OperationMessageMto[] opMessages) {
        for (OperationMessageMto opMsgMto: opMessages) {
            getOperationGlobalErrorContainer().showMessage(opMsgMto);
        }
    }

    /**
     * Injects fields into this instance and routes fingerprint button clicks to a
     * ClickActionHandler. It makes the error area take message backgrounds from
     * MessageTypeIconConverter and creates the launcher that setup later registers.
     */
    public final void setupViews() {
        InjectionHelper.injectInstance(this, LoginPasswordOperationStep.class, this);
        binding.fingerprintButton.setOnClickListener(new ClickActionHandler(3, this));
        getOperationGlobalErrorContainer().setBackgroundConverter(new MessageTypeIconConverter());

        startForResultContext = new FingerprintLoginLauncher(getContext(), this) ;
    }

    @Override
    public void setup(ActivityResultRegistry resultLauncherRegistry) {
        resultLauncherRegistry.registerView(startForResultContext, FingerprintLoginLauncher.class.getName());
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Null when no fingerprint login has been started yet. equals on the state id then returns
        // false, so the launch may proceed.
        String startedFingerprintStepUuid = (String) settings.getValue(fingerprintStartedKey);

        if (!settings.getStateId().equals(startedFingerprintStepUuid)
                && fingerprintEnabled && allowFingerprintAutostart) {

            // Если для этого шага вход по отпечатку ещё не запускался и автостарт разрешён, запускаем его.
            FingerprintLoginLauncher launcher = startForResultContext;
            // Throws NullPointerException with this message while launcher.resultContext is still
            // null.
            Preconditions.checkNotNull(launcher.resultContext, "StartForResultContext has not been defined. Call #setup() first");
            launcher.launch(launcher.resultContext, launcher.launchInput);
            // Saving the current state id makes a later attach with the same state id skip the
            // launch.
            settings.putValue(fingerprintStartedKey, settings.getStateId());
        }
    }

    public void setAllowFingerprintAutostart(boolean allowFingerprintAutostart) {
        this.allowFingerprintAutostart = allowFingerprintAutostart;
    }

    // Преобразователь типа сообщения к идентификатору дравабла. //
    public static final class MessageTypeIconConverter implements Converter {

        /**
         * Shared static table from message type to drawable resource, read by
         * StageErrorGroupView.fillErrorView as a background. An unmapped type gives null, which
         * skips the background decoration. A non-OperationMessageTypeMto argument to convert
         * throws ClassCastException.
         */
        public static final HashMap iconByType = new HashMap();
        static {
            HashMap map = iconByType;
            Preconditions.checkNotNull(map, "Map must not be null!");
            map.put(OperationMessageTypeMto.ERROR, 2131231171);
            map.put(OperationMessageTypeMto.WARNING, 2131231173);
            map.put(OperationMessageTypeMto.INFO, 2131231172);
        }

        @Override
        public final Object convert(Object type) {
            return (Integer) iconByType.get((OperationMessageTypeMto) type);
        }
    }
}
