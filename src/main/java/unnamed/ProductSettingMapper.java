/*
 * Converts product setting transfer objects to dashboard setting items and back. The forward
 * direction uses DashboardSettingConverter.toItem and drops every input it maps to null. The
 * reverse builds a transfer object from each item's widget type, id and visibility, so a round
 * trip keeps only the settings that were accepted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.settings.products.DashboardProductSettingItem;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeProductSettingsMto;
import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeWidgetTypeMto;

public final class ProductSettingMapper implements ReversibleFunction<List<? extends MyOfficeProductSettingsMto>, List<? extends DashboardProductSettingItem>> {
    public final DashboardSettingConverter mapper = new DashboardSettingConverter();

    public ProductSettingMapper() {
    }

    @Override
    public final List<DashboardProductSettingItem> convert(List<? extends MyOfficeProductSettingsMto> input) {
        Intrinsics.checkNotNullParameter(input, "input");
        List<DashboardProductSettingItem> result = new ArrayList();
        Iterator<? extends MyOfficeProductSettingsMto> iterator = input.iterator();
        while (iterator.hasNext()) {
            MyOfficeProductSettingsMto option = (MyOfficeProductSettingsMto) iterator.next();
            // A null result means the converter produced no item for this setting; it is skipped,
            // so the output can be shorter than the input.
            DashboardProductSettingItem converted = mapper.toItem(option);
            if (converted != null) {
                result.add(converted);
            }
        }
        return result;
    }

    @Override
    public final ArrayList reverse(List<? extends DashboardProductSettingItem> output) {
        Intrinsics.checkNotNullParameter(output, "output");
        List<MyOfficeProductSettingsMto> result = new ArrayList();
        Iterator<? extends DashboardProductSettingItem> iterator = output.iterator();
        while (iterator.hasNext()) {
            DashboardProductSettingItem item = (DashboardProductSettingItem) iterator.next();
            DashboardSettingConverter mapper = this.mapper;
            // These getClass calls throw a NullPointerException at once if the mapper or its type
            // converter is null.
            mapper.getClass();
            Intrinsics.checkNotNullParameter(item, "output");
            WidgetType type = item.getType();
            WidgetTypeConverter stringConverter = mapper.widgetTypeConverter;
            stringConverter.getClass();
            // The widget type is mapped by the static toMto, and the result list gets one entry
            // for each input item.
            MyOfficeWidgetTypeMto widgetType = WidgetTypeConverter.toMto(type);
            MyOfficeProductSettingsMto mto = new MyOfficeProductSettingsMto(widgetType, item.getId(), item.isVisible());
            result.add(mto);
        }
        return (ArrayList) result;
    }
}
