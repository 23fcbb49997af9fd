/*
 * Once attached, a frame calls the visitor for each parameter; a parameter with id "newToken" and
 * a String value has that value passed to the injected AuthCredentialStorage, and every other
 * parameter is ignored.
 */
package unnamed;

import com.welrotec.android.support.proguard.KeepMember;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

import ru.belnovia.dbo.client.android.login.AuthCredentialStorage;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationFrame;

/**
 * Operation frame aspect that keeps the new login token sent by the server (parameter "newToken")
 * under the fingerprint, so that the next login may offer the fingerprint.
 */
public final class TokenUpdateHandler implements FramePlugin {

    public static final Logger2 LOG = LoggerFactory.getLogger(TokenUpdateHandler.class);

    @TypedExtraAnnotation
    private AuthCredentialStorage storage;

    @KeepMember
    private TokenUpdateHandler() {
        // storage is filled here by injection, before attach can be called on the instance.
        InjectionHelper.injectInstance(this, TokenUpdateHandler.class, this);
    }

    @Override
    public final void attach(AspectExecuteOperationFrame frame) {
        // The visitor is an inner class and reads storage from this handler.
        frame.addParameterListener(new NewTokenVisitor());
    }

    public final class NewTokenVisitor implements ParameterVisitor {

        @Override
        public final void onParameter(OperationMetaMto operationMeta, ParameterMetaMto parameterMeta) {
            // A non-String value, null included, fails instanceof and is skipped without logging.
            if ("newToken".equals(parameterMeta.getId()) && parameterMeta.getValue() instanceof String) {
                // Only the operation and step ids are logged, never the token value.
                LOG.info("New login token has been received for the operation = '{}', stepId = '{}'",
                         operationMeta.getOperationId(), operationMeta.getStepId());
                storage.saveFingerprintToken((String) parameterMeta.getValue());
            }
        }
    }
}
