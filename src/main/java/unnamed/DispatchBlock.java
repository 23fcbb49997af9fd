/*
 * Coroutine body that asks the server for the templates page and returns the reply untyped. create
 * makes a new instance bound to the same view model for each run, and invoke starts it with Unit
 * as the resumed value. invokeSuspend reads the view model's messenger through
 * TemplatesViewModel.getMessenger and throws the uninitialized-property error while it is still
 * null. The view model must therefore be injected before this body runs.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.PageMto;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ru.belnovia.dbo.client.protocol.template.GetTemplateListRequest;

/**
 * The templates screen's fetch: the first page of the customer's templates, asked of the server
 * and waited for on the dispatcher TemplatesViewModel.dispatch runs it on.
 */
public final class DispatchBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {

    /**
     * Templates asked for in one request.
     */
    public static final int PAGE_SIZE = 100;

    public final TemplatesViewModel viewModel;

    public DispatchBlock(TemplatesViewModel viewModel, Continuation<? super DispatchBlock> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DispatchBlock(viewModel, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return ((DispatchBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If a failure is handed in as the resume value, it is rethrown before any request is
        // sent.
        ResultKt.throwOnFailure(result);
        Messenger messenger = TemplatesViewModel.getMessenger(viewModel);
        if (messenger != null) {
            // The call blocks this coroutine's thread until the reply arrives, which is why it
            // must run on the dispatcher chosen by the view model.
            return messenger.sendAndWait(new GetTemplateListRequest(null, new PageMto(0, PAGE_SIZE)), new CachedEntry());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
            // The call above always throws; this statement only closes the branch under Java's
            // flow rules.
            throw null;
        }
    }
}
