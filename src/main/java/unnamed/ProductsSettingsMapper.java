/*
 * Converts between the server's per-type product settings and the list of groups that the settings
 * tab edits. The constructor hands the product list to the inner converter so that settings can be
 * matched to products. toItems always builds five groups in a fixed order, and toSettingsWrapper
 * merges the edited groups back by type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.belnovia.dbo.client.android.ui.settings.products.ServerProductsSettingsWrapper;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeProductSettingsMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

/**
 * Turns the dashboard's product settings into the groups the products tab shows, with each
 * product's name and number, and the groups back into settings in the order the user left them.
 */
public final class ProductsSettingsMapper {

    public final ProductSettingMapper settingsMapper = new ProductSettingMapper();

    public ProductsSettingsMapper(List<ProductMto> products) {
        settingsMapper.mapper.products = products;
    }

    public final List<ProductsSettingsData> toItems(ServerProductsSettingsWrapper settings) {
        List<ProductsSettingsData> groups = new ArrayList<>();
        groups.add(toGroup(WidgetType.CARDS, settings.getCards()));
        groups.add(toGroup(WidgetType.DEPOSITS, settings.getDeposits()));
        groups.add(toGroup(WidgetType.LOANS, settings.getLoans()));
        groups.add(toGroup(WidgetType.ACCOUNTS, settings.getAccounts()));
        groups.add(toGroup(WidgetType.INVESTMENTS, settings.getInvestments()));
        return groups;
    }

    /**
     * A setting whose product is not in the product list is left out.
     */
    public final ProductsSettingsData toGroup(WidgetType type, List<MyOfficeProductSettingsMto> settings) {
        return new ProductsSettingsData(type, settingsMapper.convert(settings));
    }

    public final ServerProductsSettingsWrapper toSettingsWrapper(List<ProductsSettingsData> groups) {
        // Every WidgetType starts with an empty list, so a type with no group comes back as an
        // empty list rather than null. For example, groups for only DEPOSITS and CARDS leave
        // loans, accounts and investments empty.
        Map<WidgetType, List<MyOfficeProductSettingsMto>> settings = new HashMap<>();
        for (WidgetType type : WidgetType.values()) {
            settings.put(type, new ArrayList<MyOfficeProductSettingsMto>());
        }
        for (ProductsSettingsData group : groups) {
            // Groups that share a type are appended in the order given, so their products keep the
            // user's order one after another.
            settings.get(group.getProductType()).addAll(settingsMapper.reverse(group.getItems()));
        }
        return new ServerProductsSettingsWrapper(settings.get(WidgetType.CARDS), settings.get(WidgetType.DEPOSITS),
                settings.get(WidgetType.LOANS), settings.get(WidgetType.ACCOUNTS), settings.get(WidgetType.INVESTMENTS));
    }
}
