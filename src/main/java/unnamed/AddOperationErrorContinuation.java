package unnamed;

@cw(c = "ru.belnovia.dbo.client.android.ui.paymentbasket.addoperation.AddOperationViewModel$update$handler$1$1", f = "AddOperationViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddOperationErrorContinuation extends ResumableLambda implements NJ {
    public final AddOperationViewModel viewModel;
    public final Throwable throwable;

    public AddOperationErrorContinuation(AddOperationViewModel viewModel, Throwable throwable, zs<? super AddOperationErrorContinuation> continuation) {
        super(2, (zs) continuation);
        this.viewModel = viewModel;
        this.throwable = throwable;
    }

    @Override
    public final zs a(zs continuation, Object object) {
        return new AddOperationErrorContinuation(this.viewModel, this.throwable, continuation);
    }

    @Override
    public final Object n(Object p1, Object p2) {
        ShapeModelProvider scope = (ShapeModelProvider) p1;
        return ((AddOperationErrorContinuation)this.a((zs) p2, scope)).v(yF0.a);
    }

    @Override
    public final Object v(Object object) {
        Zs coroutineSingletons = Zs.COROUTINE_SUSPENDED;
        Go0.b(object);
        AddOperationViewModel viewModel = this.viewModel;
        viewModel.errorHandler.handle(this.throwable);
        AddOperationState.Failure failure = AddOperationState.Failure.INSTANCE;
        viewModel.state.j(failure);
        return yF0.a;
    }
}
