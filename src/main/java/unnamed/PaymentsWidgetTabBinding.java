/*
 * Inflates payments_widget_tab into the given parent and then binds the parent itself, so root is
 * the tab view rather than a new child. bind finds six views in turn, fails on the first absent
 * one, and wraps showAll and basket in their own bindings, which only cast them to TextView.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;

/**
 * Привязка разметки вкладки виджета платежей: два списка (первые элементы и остальные), кнопка
 * «показать все», переход к корзинам платежей и текст пустой вкладки. Разметка вливается в саму
 * вкладку.
 */
public final class PaymentsWidgetTabBinding {

    /**
     * Typed as ViewGroup because it is the caller's parent, not a view this layout creates.
     */
    public final ViewGroup root;

    public final LinearLayout container;

    public final CustomListView firstList;

    public final CustomListView secondList;

    public final PaymentsWidgetShowAllBinding showAll;

    public final TextView emptyView;

    public final PaymentsWidgetBasketBinding basket;

    public PaymentsWidgetTabBinding(ViewGroup root, LinearLayout container, CustomListView firstList,
            CustomListView secondList, PaymentsWidgetShowAllBinding showAll, TextView emptyView,
            PaymentsWidgetBasketBinding basket) {
        this.root = root;
        this.container = container;
        this.firstList = firstList;
        this.secondList = secondList;
        this.showAll = showAll;
        this.emptyView = emptyView;
        this.basket = basket;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static PaymentsWidgetTabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With a non-null parent, this inflate overload attaches the inflated views to parent and
        // returns parent, so parent must not be null and the return value is not needed.
        inflater.inflate(R.layout.payments_widget_tab, parent);
        // Binding the parent rather than the inflated view makes root the caller's ViewGroup.
        return bind(parent);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static PaymentsWidgetTabBinding bind(ViewGroup rootView) {
        int missingId;
        // The lookups run from container to basket; the first null aborts the binding, and the
        // rest are not looked up.
        missingId = R.id.container;
        LinearLayout container = rootView.findViewById(missingId);
        if (container == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.firstList;
        CustomListView firstList = rootView.findViewById(missingId);
        if (firstList == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.secondList;
        CustomListView secondList = rootView.findViewById(missingId);
        if (secondList == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.showAll;
        // showAll and basket are found as plain views and get their type only in their own bind,
        // which casts them to TextView.
        View showAll = rootView.findViewById(missingId);
        if (showAll == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.emptyView;
        TextView emptyView = rootView.findViewById(missingId);
        if (emptyView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.basket;
        View basket = rootView.findViewById(missingId);
        if (basket == null) {
            throw missing(rootView, missingId);
        }
        // A failing cast in either nested bind throws ClassCastException, and only after all six
        // lookups have succeeded.
        return new PaymentsWidgetTabBinding(rootView, container, firstList, secondList,
                PaymentsWidgetShowAllBinding.bind(showAll), emptyView,
                PaymentsWidgetBasketBinding.bind(basket));
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName throws Resources.NotFoundException for an id the resources do not know.
        Resources resources = rootView.getResources();
        return new NullPointerException("Missing required view with ID: "
                .concat(resources.getResourceName(id)));
    }
}
