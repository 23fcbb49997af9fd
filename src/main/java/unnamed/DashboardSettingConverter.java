/*
 * Converts dashboard product settings between the UI item and the protocol MTO. The forward
 * direction copies widget type, id and visibility. The reverse direction also needs the products
 * list, which must be assigned first, to find the product by id for its name and for the string
 * that ProductNumberExtractor derives.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.settings.products.DashboardProductSettingItem;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeProductSettingsMto;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeWidgetTypeMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

public final class DashboardSettingConverter implements ReversibleFunction {

  public final ProductNumberExtractor productConverter = new ProductNumberExtractor();

  public final WidgetTypeConverter widgetTypeConverter = new WidgetTypeConverter();

  @Override
  public final Object convert(Object obj) {
    DashboardProductSettingItem dashboardProductSettingItem = (DashboardProductSettingItem) obj;
    // Null input fails fast, with the parameter named output.
    Intrinsics.checkNotNullParameter(dashboardProductSettingItem, "output");
    WidgetType type = dashboardProductSettingItem.getType();
    WidgetTypeConverter widgetTypeConverter = this.widgetTypeConverter;
    widgetTypeConverter.getClass();
    return new MyOfficeProductSettingsMto(WidgetTypeConverter.toMto(type), dashboardProductSettingItem.getId(), dashboardProductSettingItem.isVisible());
  }

  /**
   * Must be set before reverse or toItem is called; while it is unset, toItem throws an
   * uninitialized-property exception.
   */
  public List<? extends ProductMto> products;

  @Override
  public final Object reverse(Object obj) {
    return toItem((MyOfficeProductSettingsMto) obj);
  }

  public final DashboardProductSettingItem toItem(MyOfficeProductSettingsMto settingsItem) {
    Intrinsics.checkNotNullParameter(settingsItem, "settingsItem");
    String productId = settingsItem.getProductId();
    Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
    List<? extends ProductMto> products = this.products;
    if (products != null) {
      Iterator<? extends ProductMto> it2 = products.iterator();
      ProductMto productMto;
      // Linear search for the first product whose id equals the setting's product id; with no
      // match, the whole conversion returns null rather than failing.
      while (true) {
        if (!it2.hasNext()) {
          productMto = null;
          break;
        }
        ProductMto next = it2.next();
        if (Intrinsics.areEqual(next.getId(), productId)) {
          productMto = next;
          break;
        }
      }
      if (productMto == null) {
        return null;
      }
      String productId2 = settingsItem.getProductId();
      Intrinsics.checkNotNullExpressionValue(productId2, "getProductId(...)");
      String name = productMto.getName();
      Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
      MyOfficeWidgetTypeMto productType = settingsItem.getProductType();
      Intrinsics.checkNotNullExpressionValue(productType, "getProductType(...)");
      WidgetTypeConverter widgetTypeConverter = this.widgetTypeConverter;
      widgetTypeConverter.getClass();
      // The protocol widget type is mapped back through the static converter, mirroring toMto in
      // convert.
      WidgetType widgetType = WidgetTypeConverter.toWidgetType(productType);
      String convert = this.productConverter.convert(productMto);
      Intrinsics.checkNotNullExpressionValue(convert, "convert(...)");
      // The id is read again from the setting rather than from the matched product; the search
      // above makes the two equal.
      return new DashboardProductSettingItem(productId2, name, widgetType, convert, settingsItem.isVisible());
    }
    Intrinsics.throwUninitializedPropertyAccessException("products");
    throw null;
  }
}
