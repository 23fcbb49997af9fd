/*
 * Splits a server product list by kind and feeds each dashboard widget the products named in its
 * settings, in settings order. The success callback sorts products into cards, deposits, loans and
 * accounts. distributeProducts then splits accounts into current and broker ones and pairs each
 * group with its category's settings, and setWidgetData hands the result to the widget registered
 * for that category. The error callback sends empty lists to the widgets instead. Settings must be
 * assigned before any callback runs, and widgets start as an empty map, so nothing is shown until
 * a map is set.
 */
package unnamed;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.dashboard.widget.product.ProductWidget;
import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.account.AccountTypeMto;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.deposit.DepositMto;
import ru.belnovia.dbo.client.protocol.loan.LoanMto;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeProductSettingsMto;
import ru.belnovia.dbo.client.protocol.product.GetProductListResponse;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

public final class ProductListPresenter {
    public DashboardProductsSettings settings;
    /**
     * Cleared on error; after a response it is true only when the response held at least one
     * product.
     */
    public boolean loading;
    public final Messenger messenger;
    public final ProgressPanel progressPanel;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Categories without an entry are silently skipped by setWidgetData.
     */
    public Map<ProductCategory, ProductWidget<ProductMto>> widgets;

    /**
     * Receives the presenter as its first argument and the response or error after it; both
     * methods cast the first argument to ProductListPresenter.
     */
    public static final class ProductListCallback extends AbstractWeakSendListener {
        @Override
        public final void onError(Object obj, Object obj2, Throwable th) {
            ProductListPresenter productListPresenter = (ProductListPresenter) obj;
            boolean z = th instanceof RemoteErrorException;
            List emptyList = Collections.emptyList();
            // The same empty list is reused for all four groups, and false is passed as the
            // widgets' flag, unlike the true sent after a successful load.
            ProductListPresenter.distributeProducts(productListPresenter, emptyList, emptyList, emptyList, emptyList, false);
            productListPresenter.loading = false;
        }

        @Override
        public final void onSuccess(Object obj, Object obj2) {
            ProductListPresenter productListPresenter = (ProductListPresenter) obj;
            GetProductListResponse getProductListResponse = (GetProductListResponse) obj2;
            ProductMto[] products = getProductListResponse.getProducts();
            // Arrays.asList wraps the response array without copying it.
            List list = Arrays.asList(products);
            List accounts = CollectionsKt.filterIsInstance(list, AccountMto.class);
            List loans = CollectionsKt.filterIsInstance(list, LoanMto.class);
            List deposits = CollectionsKt.filterIsInstance(list, DepositMto.class);
            // Each filter keeps elements of that class or a subclass, so a product matching none
            // of the four types reaches no widget.
            ProductListPresenter.distributeProducts(productListPresenter, CollectionsKt.filterIsInstance(list, CardMto.class), deposits, loans, accounts, true);
            ProductMto[] currentProducts = getProductListResponse.getProducts();
            productListPresenter.loading = !(currentProducts.length == 0);
        }
    }

    public static final class ProductFilters {
        /**
         * Keeps the accounts whose type equals the given one, in input order; every element must
         * be an AccountMto, or the cast fails.
         */
        public static final ArrayList filterAccountsByType(AccountTypeMto accountTypeMto, List list) {
            Iterable iterable = (Iterable) list;
            ArrayList arrayList = new ArrayList();
            for (Object t : iterable) {
                if (((AccountMto) t).getType() == accountTypeMto) {
                    arrayList.add(t);
                }
            }
            return arrayList;
        }
    }

    public ProductListPresenter(Messenger messenger, ProgressPanel progressPanel, SwipeRefreshLayout swipeRefreshLayout) {
        this.messenger = messenger;
        this.progressPanel = progressPanel;
        this.refreshLayout = swipeRefreshLayout;
        this.widgets = Collections.emptyMap();
    }

    public static final void distributeProducts(ProductListPresenter productListPresenter, List list, List list2, List list3, List list4, boolean z) {
        productListPresenter.setWidgetData(ProductCategory.CARDS, filterProducts(list, productListPresenter.settings.cardsSettings), z);
        productListPresenter.setWidgetData(ProductCategory.DEPOSITS, filterProducts(list2, productListPresenter.settings.depositsSettings), z);
        productListPresenter.setWidgetData(ProductCategory.LOANS, filterProducts(list3, productListPresenter.settings.loansSettings), z);
        // CURRENT accounts go to the accounts widget and BROKER accounts to investments; accounts
        // of any other type are shown nowhere.
        ArrayList currentAccounts = ProductFilters.filterAccountsByType(AccountTypeMto.CURRENT, list4);
        productListPresenter.setWidgetData(ProductCategory.ACCOUNTS, filterProducts(currentAccounts, productListPresenter.settings.accountsSettings), z);
        ArrayList brokerAccounts = ProductFilters.filterAccountsByType(AccountTypeMto.BROKER, list4);
        productListPresenter.setWidgetData(ProductCategory.INVESTMENTS, filterProducts(brokerAccounts, productListPresenter.settings.investmentsSettings), z);
    }

    // Orders the products as in the settings list, keeping each setting's visibility.
    public static ArrayList filterProducts(List list, List list2) {
        ArrayList arrayList = new ArrayList();
        // For settings [B hidden, A visible] and products [A, B, C], the result is [B/false,
        // A/true]. C has no setting and is dropped, and a setting with no matching product adds
        // nothing.
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            MyOfficeProductSettingsMto myOfficeProductSettingsMto = (MyOfficeProductSettingsMto) it.next();
            Iterator it2 = ((Iterable) list).iterator();
            Object next = null;
            while (true) {
                if (it2.hasNext()) {
                    Object next2 = it2.next();
                    // Ids are compared with null-tolerant equality, and only the first matching
                    // product is used.
                    if (Intrinsics.areEqual(((ProductMto) next2).getId(), myOfficeProductSettingsMto.getProductId())) {
                        next = next2;
                        break;
                    }
                } else {
                    break;
                }
            }
            ProductMto product = (ProductMto) next;
            if (product != null) {
                arrayList.add(new SelectableItem(product, myOfficeProductSettingsMto.isVisible()));
            }
        }
        return arrayList;
    }

    public final void setWidgetData(ProductCategory productCategory, ArrayList list, boolean z) {
        ProductWidget productWidget = this.widgets.get(productCategory);
        if (productWidget != null) {
            productWidget.setData(list, z);
        }
    }
}
