/*
 * Holds two untyped slots that each method casts to its own types. resolveClass looks up a session
 * for a class key, using the resolver context in first and a config built from the client context
 * in second. interceptMessage re-sends a bundle when a successful push result carries the
 * google.messenger key.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import ru.belnovia.dbo.client.android.ui.operation.ui.StepIndicator;
import ru.belnovia.dbo.client.android.ui.pin.indicator.InputPinVisualiser;
import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardImpl;
import ru.belnovia.dbo.client.android.ui.product.details.ProductMetadataView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * The other roles of PinBinding (kotlin-reflect's class resolver, firebase-messaging's RPC result interceptor), library internals
 * the app never runs.
 */
public class PinBinding implements TypeResolver2, MessageInterceptor {
    public final Object first;
    public final Object second;

    @Override
    public ResolutionResult resolveClass(Pair6 classId) {
        NullChecks.checkParameterNotNull("classId", classId);
        final ClientContext clientContext = (ClientContext) second;
        final ConfigValue value = ConfigFactory.createConfig(clientContext.getConfig().value);
        final Session session = ResolverRegistry.lookup((ResolverContext) first, classId, value);
        // With no session for the key the class cannot be resolved here, so the method returns
        // null instead of asking the client context.
        if (session == null) {
            return null;
        }
        session.getSource().equals(classId);
        return clientContext.resolve(session);
    }

    @Override
    public Object interceptMessage(PushMessage message) {
        PushHandler handler = (PushHandler) first;
        // Failed results, and results whose bundle lacks the google.messenger key, pass through
        // unchanged. Otherwise the message is replaced by a new send of the bundle in second,
        // continued on the shared executor.
        if (message.isSuccessful()) {
            BaseBundle bundle = (Bundle) message.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                message = handler.send((Bundle) second).continueWith(ExecutorHolder.EXECUTOR, Checks.CONTINUATION);
            }
        }
        return message;
    }
}
