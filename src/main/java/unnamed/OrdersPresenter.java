/*
 * The presenter keeps the views it drives, and OrdersCallback writes the server's answer into it.
 * A success replaces the order list, sets isActive and shows or hides the orders button; an error
 * clears isActive and hides the button. The callback gets the presenter as its first argument.
 */
package unnamed;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.protocol.product.GetProductOrderListRequest;
import ru.belnovia.dbo.client.protocol.product.GetProductOrderListResponse;

/**
 * Holds the client's product orders for the orders dialog and shows the dashboard's orders button
 * while there are any. isActive tells whether the list is the server's current answer.
 */
public final class OrdersPresenter {

    public final ProgressPanel progress;
    public final SwipeRefreshLayout refresh;
    public final CustomStateButton ordersAction;
    /**
     * Raw list of orders; it starts empty and is replaced whole on each success.
     */
    public List selectedItems = new ArrayList();
    /**
     * Stays false until the first success and turns false again on any error.
     */
    public boolean isActive;

    public OrdersPresenter(ProgressPanel progress, SwipeRefreshLayout refresh, CustomStateButton ordersAction) {
        this.progress = progress;
        this.refresh = refresh;
        this.ordersAction = ordersAction;
    }

    public static final class OrdersCallback extends AbstractWeakSendListener<OrdersPresenter, GetProductOrderListRequest, GetProductOrderListResponse> {
        @Override
        public void onSuccess(OrdersPresenter presenter, GetProductOrderListResponse response) {
            // Copied into an ArrayList because Arrays.asList gives only a fixed-size view over the
            // response's array.
            presenter.selectedItems = new ArrayList(Arrays.asList(response.getProductOrders()));
            presenter.isActive = true;
            // The button shows for one or more orders and is gone for zero.
            ViewUtils.setVisibleOrGone(response.getProductOrders().length > 0, presenter.ordersAction);
        }

        @Override
        public void onError(OrdersPresenter presenter, GetProductOrderListRequest request, Throwable error) {
            // Without the list it is not known whether any order exists, so the button is hidden.
            presenter.isActive = false;
            ViewUtils.setVisibleOrGone(false, presenter.ordersAction);
        }
    }
}
