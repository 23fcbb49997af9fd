/*
 * Coroutine body that fetches the client actions for one placement through the view model's
 * messenger and returns them as a list. invoke builds a fresh instance for the given continuation
 * with create and runs invokeSuspend on it at once. The body never returns COROUTINE_SUSPENDED; it
 * returns the result of messenger.sendAndWait directly.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ru.belnovia.dbo.client.android.ui.publicservices.PublicServicesViewModel;
import ru.belnovia.dbo.client.protocol.action.ClientActionPlaceMto;
import ru.belnovia.dbo.client.protocol.action.GetClientActionListRequest;
import ru.belnovia.dbo.client.protocol.action.GetClientActionListResponse;
import ru.belnovia.dbo.client.protocol.clientaction.OpenUrlClientActionMto;

@DebugMetadata(c = "ru.belnovia.dbo.client.android.ui.publicservices.PublicServicesViewModel$getClientActions$2", f = "PublicServicesViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetClientActionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // View model whose messenger is read again on every run of invokeSuspend.
    public final PublicServicesViewModel viewModel;

    public GetClientActionsCoroutine(PublicServicesViewModel publicServicesViewModel, Continuation<? super GetClientActionsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = publicServicesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetClientActionsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((GetClientActionsCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any request is sent.
        ResultKt.throwOnFailure(obj);
        Messenger messenger = PublicServicesViewModel.accessMessenger(this.viewModel);
        // An unset messenger surfaces as an uninitialized-property exception naming messenger; the
        // throw null after it is never reached, because the call before it throws.
        if (messenger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
            throw null;
        }
        // Asks for the actions of the ClientActionPlaceMto.GOSUSLUGI place and casts the reply to
        // GetClientActionListResponse.
        OpenUrlClientActionMto[] actions = ((GetClientActionListResponse) messenger.sendAndWait(new GetClientActionListRequest(ClientActionPlaceMto.GOSUSLUGI), new CachedEntry())).getActions();
        // A null actions array fails here with an exception naming getActions, rather than inside
        // toList.
        Intrinsics.checkNotNullExpressionValue(actions, "getActions(...)");
        return ArraysKt.toList(actions);
    }
}
