package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.databinding.PaymentBasketsAddOperationFragmentBinding;
import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsFragment;

public final class ActionDispatcher extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object holder) {
        super(1);
        this.kind = kind;
        this.target = holder;
    }

    @Override
    public final Object invoke(Object inputObject) {
        switch (kind) {
            case 0:
                boolean enabled = ((Boolean) inputObject).booleanValue();
                ((PaymentBasketsAddOperationFragmentBinding) target).button.setEnabled(enabled);
                return Unit.INSTANCE;
            case 1:
                ChangeEvent changeEvent = (ChangeEvent) inputObject;
                NullChecks.checkParameter("", changeEvent);
                Object obj = ((ValueHolder) target).value;
                if (obj == null) {
                    return Markers.NULL_MARKER;
                }
                return obj;
            case 2:
                AnnotationsHolder annotationsHolder = (AnnotationsHolder) inputObject;
                NullChecks.checkParameter("", annotationsHolder);
                return annotationsHolder.getAnnotation((PropertyName) target, Mode.WHEN_GET_SUPER_MEMBERS);
            default:
                String str = (String) inputObject;
                NullChecks.checkParameter("basketId", str);
                PaymentBasketsFragment paymentBasketsFragment = (PaymentBasketsFragment) target;
                PaymentLaunchTask paymentLaunchTask = new PaymentLaunchTask(1, paymentBasketsFragment.getTaskHost(), str);
                ResultRegistry activityResultRegistry = PaymentBasketsFragment.getActivityResultRegistry(paymentBasketsFragment);
                if (activityResultRegistry != null) {
                    activityResultRegistry.register(paymentLaunchTask);
                    paymentLaunchTask.execute();
                    return Unit.INSTANCE;
                }
                NullChecks.throwUninitialized("activityResultRegistry");
                throw null;
        }
    }
}
