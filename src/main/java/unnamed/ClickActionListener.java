/*
 * One click listener class serving two uses, chosen by kind. Kind 0 toggles a checkbox and reports
 * the new state to a basket check listener. Any other kind opens the details of a product order.
 * first and second carry the objects for the chosen kind, so their types must match it, or the
 * casts fail.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.product.ProductOrderMto;
import ru.belnovia.dbo.client.protocol.product.ViewProductOrderDetails;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickActionListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;
        switch(this.kind) {
            case 0: {
                CheckBox checkBox = (CheckBox)first;
                PaymentBasketAdapter.OperationCheckListener listener = (PaymentBasketAdapter.OperationCheckListener)second;
                Intrinsics.checkNotNullParameter(checkBox, "$checkBox");
                Intrinsics.checkNotNullParameter(listener, "$checkedChangeListener");
                // The toggle comes first so the listener receives the state after the click.
                checkBox.setChecked(!checkBox.isChecked());
                listener.onCheckedChanged(checkBox, checkBox.isChecked());
                return;
            }
            default: {
                Object[] args = new Object[0];
                // Here first is the clicked View and second the ProductOrderMto; the order id
                // builds the ViewProductOrderDetails invocation, which is launched with no
                // aspects.
                Context context = ((View)first).getContext();
                Preconditions.Companion.checkNotNull(context, "Context must be not null", args);
                int requestCode = AspectExecuteOperationActivity.REQUEST_CODE;
                OperationInvocation viewProductOrderDetails = ViewProductOrderDetails.create(((ProductOrderMto)second).getId());
                AspectExecuteOperationActivity.Launcher.launch(context, viewProductOrderDetails, new Aspect[0]);
                return;
            }
        }
    }
}
