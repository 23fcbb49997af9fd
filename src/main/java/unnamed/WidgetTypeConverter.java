/*
 * Maps settings product groups and server widget types onto each other by constant name, so LOANS
 * becomes LOANS either way.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeWidgetTypeMto;

/**
 * Converts a product group of the dashboard settings to the server's widget type of the same name
 * and back.
 */
public final class WidgetTypeConverter {

    /**
     * valueOf throws IllegalArgumentException when the other enum lacks that name.
     */
    public static MyOfficeWidgetTypeMto toMto(WidgetType type) {
        return MyOfficeWidgetTypeMto.valueOf(type.name());
    }

    public static WidgetType toWidgetType(MyOfficeWidgetTypeMto type) {
        return WidgetType.valueOf(type.name());
    }
}
