package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.payment.basket.DeletePaymentBasketOperation;

public final class DeleteBasketOperation extends ScreenAction {
    public final String basketId;

    public DeleteBasketOperation(Context context, String basketId) {
        NullChecks.checkParameter("basketId", basketId);
        this.basketId = basketId;
    }

    @Override
    public final void execute() {
        int i = AspectExecuteOperationActivity.UNSET_VALUE;
        AspectExecuteOperationActivity.Launcher.launchForResult(this.host, DeletePaymentBasketOperation.create(this.basketId), this.requestCode, ViewFinder.rate());
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
