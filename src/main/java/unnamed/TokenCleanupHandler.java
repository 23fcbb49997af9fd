/*
 * Watches operation frame parameters for a true clearToken flag. When one arrives while the frame
 * is attached, it removes the stored PIN token, the fingerprint token, or both, as the tokenMethod
 * parameter selects. attach registers the visitor and onEvent records the current operation. For
 * such operations handleError holds back a result until cleanup runs, and the visitor then replays
 * it through the frame.
 */
package unnamed;

import com.welrotec.android.support.proguard.KeepMember;
import com.welrotec.android.support.storage.encrypted.utility.TokenStorage;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

import ru.belnovia.dbo.client.android.login.AuthCredentialStorage;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationFrame;
import ru.belnovia.dbo.client.protocol.user.LoginMethodMto;

/**
 * Special operation frame aspect allowing to detect and execute operation clear token command.
 */
public final class TokenCleanupHandler implements FramePlugin, ClickCallback2, ErrorInterceptor {
    
    public static final Logger2 LOG = LoggerFactory.getLogger(TokenCleanupHandler.class);
    
    @TypedExtraAnnotation
    private AuthCredentialStorage storage;
    
    public ContextSource operation;
    
    public AspectExecuteOperationFrame operationFrame;
    
    /**
     * Set after the first cleanup; from then on handleError stops intercepting, and nothing shown
     * here resets it.
     */
    public boolean tokenCleared = false;
    
    /**
     * A non-null value marks a result held back by handleError, waiting to be replayed after
     * cleanup.
     */
    public Boolean pendingSuccess;
    
    public Exception pendingError;
    
    @KeepMember
    private TokenCleanupHandler() {
        InjectionHelper.injectInstance(this, TokenCleanupHandler.class, this);
    }
    
    public static void clearFingerprintToken(TokenCleanupHandler handler) {
        handler.storage.removeFingerprintToken();
    }
    
    public static void clearPinToken(TokenCleanupHandler handler) {
        AuthCredentialStorage storage = handler.storage;
        storage.removeToken(TokenStorage.PIN);
    }
    
    @Override
    public final void attach(AspectExecuteOperationFrame frame) {
        operationFrame = frame;
        frame.addParameterListener(new ClearTokenVisitor());
    }
    
    @Override
    public final void onEvent(ContextSource source) {
        operation = source;
    }
    
    @Override
    public final boolean handleError(AspectExecuteOperationFrame frame, boolean success, Exception error) {
        boolean shouldIntercept;
        // onEvent must have set operation before this runs, or this dereference fails.
        OperationMetaMto operationMeta = operation.getOperationMeta();
        if (operationMeta != null) {
            ParameterMetaMto clearTokenParam = OperationUiHelper.findParameter(operation.getOperationMeta(), "clearToken");
            // Intercepts only for a true clearToken flag on an attached frame before any cleanup;
            // after cleanup, results pass straight through.
            shouldIntercept = clearTokenParam != null
                    && clearTokenParam.getValue() != null
                    && (Boolean) clearTokenParam.getValue()
                    && operationFrame.isAttachedToWindow()
                    && !tokenCleared;
        } else {
            shouldIntercept = false;
        }
        // Returning true defers the result; the stored values are replayed once the visitor clears
        // the token.
        if (shouldIntercept) {
            pendingSuccess = success;
            pendingError = error;
        }
        return shouldIntercept;
    }
    
    public final class ClearTokenVisitor implements ParameterVisitor {
        
        @Override
        public final void onParameter(OperationMetaMto operationMeta, ParameterMetaMto parameterMeta) {
            //Handle command to clear credentials
            if ("clearToken".equals(parameterMeta.getId()) && (parameterMeta.getValue() instanceof Boolean)
                    && (Boolean) parameterMeta.getValue()) {
                //Do not process if the frame is not available
                if (!operationFrame.isAttachedToWindow()) return;
                LOG.info("Token cleanup command has been received for the operation = '{}', stepId = '{}', stepHint = '{}'",
                         operationMeta.getOperationId(), operationMeta.getStepId(), operationMeta.getHint());
                ParameterMetaMto tokenMethodParameter = OperationUiHelper.findParameter(operationMeta, "tokenMethod");
                // With no tokenMethod parameter the fingerprint token is the target. A parameter
                // whose value is null clears both tokens.
                LoginMethodMto loginMethod = tokenMethodParameter != null ? (LoginMethodMto) tokenMethodParameter.getValue() : LoginMethodMto.TOUCH_ID;
                if (loginMethod == null) {
                    clearPinToken(TokenCleanupHandler.this);
                    clearFingerprintToken(TokenCleanupHandler.this);
                } else {
                    switch (loginMethod) {
                    case TOUCH_ID:
                        clearFingerprintToken(TokenCleanupHandler.this);
                        break;
                    case PIN:
                        clearPinToken(TokenCleanupHandler.this);
                        break;
                    default:
                        // Any other login method throws before tokenCleared is set, so a held
                        // result is not replayed.
                        throw new UnsupportedOperationException("Unsupported LoginMethodMto for token remove '" + loginMethod + "'");
                    }
                }
                tokenCleared = true;
                Boolean success = pendingSuccess;
                // Passes a result held back by handleError, if there is one, to the frame's
                // handleError.
                if (success != null) {
                    operationFrame.handleError(success, pendingError);
                }
            }
        }
    }
    
}
