/*
 * Launches the pay-on-payment-basket operation for one basket and a list of its item ids,
 * expecting an activity result under the inherited request code. Callers may replace the public
 * itemIds list before execute runs, because execute reads it only at that point. Until then it is
 * the empty list.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.payment.basket.PayOnPaymentBasketOperation;
import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

public final class PayBasketTask extends ActivityResultHandler3 {
    public final String basketId;
    public List<String> itemIds;

    public PayBasketTask(Context context, String basketId) {
        super();
        this.basketId = basketId;
        Intrinsics.checkNotNullParameter(basketId, "basketId");
        this.itemIds = EmptyList.INSTANCE;
    }

    @Override
    public final void execute() {
        Entity appCompatActivity = this.pendingResult;
        int requestCode = this.requestCode;
        List list = this.itemIds;
        // The list is copied into a String array; an empty list yields zero ids, and any
        // non-String element raises ArrayStoreException.
        Object[] array = ((Collection) list).toArray(new String[0]);
        StringsMto stringsMto = new StringsMto((String[]) array);
        OperationInvocation invocationOfPayOnPaymentBasket = PayOnPaymentBasketOperation.create(this.basketId, stringsMto);
        Intrinsics.checkNotNullExpressionValue(invocationOfPayOnPaymentBasket, "create(...)");
        Aspect[] aspects = new Aspect[0];
        Intrinsics.checkNotNullExpressionValue(aspects, "rate(...)");
        // Launched from the inherited pendingResult host with no aspects, and with requestCode so
        // the result can be matched later.
        AspectExecuteOperationActivity.Launcher.launchForResult(appCompatActivity, invocationOfPayOnPaymentBasket, requestCode, aspects);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
