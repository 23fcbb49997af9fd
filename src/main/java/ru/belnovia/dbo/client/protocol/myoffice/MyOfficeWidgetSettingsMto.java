/*
 * Visibility setting for one office screen widget, keyed by widget type. Both values come from the
 * constructor, and setters can change them.
 */
package ru.belnovia.dbo.client.protocol.myoffice;

public class MyOfficeWidgetSettingsMto {

    /**
     * Тип виджета
     */
    private MyOfficeWidgetTypeMto widgetType;

    /**
     * Признак видимости виджета
     */
    private boolean visible;

    /**
     * There is no no-arg constructor, so the type and the flag are supplied when the object is
     * created.
     */
    public MyOfficeWidgetSettingsMto(final MyOfficeWidgetTypeMto widgetType, final boolean visible) {
        this.widgetType = widgetType;
        this.visible = visible;
    }

    public MyOfficeWidgetTypeMto getWidgetType() {
        return widgetType;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public void setWidgetType(final MyOfficeWidgetTypeMto widgetType) {
        this.widgetType = widgetType;
    }

    /**
     * Prints, for example, widgetType=CARDS, visible=false.
     */
    @Override
    public java.lang.String toString() {
        return "MyOfficeWidgetSettingsMto{" +
                "widgetType=" + widgetType +
                ", visible=" + visible +
                '}';
    }
}
