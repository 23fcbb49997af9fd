package unnamed;

import ru.belnovia.dbo.client.android.ui.publicservices.PublicServicesViewModel;
import ru.belnovia.dbo.client.protocol.action.ClientActionPlaceMto;
import ru.belnovia.dbo.client.protocol.action.GetClientActionListRequest;
import ru.belnovia.dbo.client.protocol.action.GetClientActionListResponse;
import ru.belnovia.dbo.client.protocol.clientaction.OpenUrlClientActionMto;

@cw(c = "ru.belnovia.dbo.client.android.ui.publicservices.PublicServicesViewModel$getClientActions$2", f = "PublicServicesViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetClientActionsCoroutine extends wy0 implements NJ {
    public final PublicServicesViewModel viewModel;

    public GetClientActionsCoroutine(PublicServicesViewModel publicServicesViewModel, zs<? super GetClientActionsCoroutine> continuation) {
        super(2, continuation);
        this.viewModel = publicServicesViewModel;
    }

    @Override
    public final zs a(zs continuation, Object obj) {
        return new GetClientActionsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        Xs scope = (Xs) obj;
        return ((GetClientActionsCoroutine) a((zs) obj2, scope)).v(yF0.a);
    }

    @Override
    public final Object v(Object obj) {
        // Runs to completion in one step with no suspension point, so the coroutine-suspended
        // marker is never returned.
        Zs coroutineSingletons = Zs.COROUTINE_SUSPENDED;
        Go0.b(obj);
        Messenger messenger = PublicServicesViewModel.getMessenger(this.viewModel);
        if (messenger == null) {
            // Reports the uninitialized messenger; the call always throws, and the throw after it
            // is never reached.
            PR.l("messenger");
            throw null;
        }
        // Asks only for client actions placed under GOSUSLUGI, sent with a fresh CachedEntry.
        OpenUrlClientActionMto[] actions = ((GetClientActionListResponse) messenger.sendAndWait(new GetClientActionListRequest(ClientActionPlaceMto.GOSUSLUGI), new CachedEntry())).getActions();
        PR.e("getActions(...)", actions);
        // Returns the actions array converted to a collection as the coroutine result.
        return a9.M(actions);
    }
}
