/*
 * Holds the main screen settings views: the description, the products and widgets tabs, the
 * progress panel and the refresh layout. Each is set once.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Привязка разметки настроек главного экрана: описание, вкладки продуктов и виджетов, панель
 * загрузки и обновление жестом.
 */
public final class DashboardSettingsBinding {

    public final LinearLayout root;

    public final View descriptionView;

    public final View productsTab;

    public final View progressPanel;

    public final View refreshLayout;

    public final View widgetsTab;

    /**
     * The constructor takes the views in the order shown and stores them without null checks.
     */
    public DashboardSettingsBinding(LinearLayout root, View descriptionView, View productsTab, View progressPanel,
            View refreshLayout, View widgetsTab) {
        this.root = root;
        this.descriptionView = descriptionView;
        this.productsTab = productsTab;
        this.progressPanel = progressPanel;
        this.refreshLayout = refreshLayout;
        this.widgetsTab = widgetsTab;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
