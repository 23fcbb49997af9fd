package unnamed;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.protocol.product.GetProductOrderListRequest;
import ru.belnovia.dbo.client.protocol.product.GetProductOrderListResponse;

/**
 * Shows the product orders button of the dashboard while the client has product orders.
 */
public final class OrdersPresenter {

    public final ProgressPanel progress;
    public final SwipeRefreshLayout refresh;
    public final CustomStateButton ordersAction;

    public OrdersPresenter(ProgressPanel progress, SwipeRefreshLayout refresh, CustomStateButton ordersAction) {
        this.progress = progress;
        this.refresh = refresh;
        this.ordersAction = ordersAction;
    }

    public static final class OrdersCallback extends AbstractWeakSendListener<OrdersPresenter, GetProductOrderListRequest, GetProductOrderListResponse> {
        @Override
        public void onSuccess(OrdersPresenter presenter, GetProductOrderListResponse response) {
            ViewUtils.setVisibleOrGone(response.getProductOrders().length > 0, presenter.ordersAction);
        }

        @Override
        public void onError(OrdersPresenter presenter, GetProductOrderListRequest request, Throwable error) {
            // Without the list it is not known whether any order exists, so the button is hidden.
            ViewUtils.setVisibleOrGone(false, presenter.ordersAction);
        }
    }
}
