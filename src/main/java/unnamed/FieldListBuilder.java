/*
 * Collects rows for a details screen. Each add method wraps a label and its property paths in a
 * Row that takes the current default styles, and setValueType and setFormatter then change the row
 * added last. A Row later reads its value from a bean by reflection, following dotted paths one
 * field at a time through MethodInvoker, and reports that value's type. A row with two paths
 * builds an AmountMto from a number and a currency.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Rows of a details screen: a label and a bean property (a dotted path) each, with the converter and
 * the value type of the row added last.
 */
public final class FieldListBuilder<T> {

    public final Context context;

    public final Class<T> beanClass;

    /**
     * Rows whose value is null or empty text are left out.
     */
    public final boolean skipEmpty;

    /**
     * Kept in the order rows are added; the setters below act on the last element.
     */
    public final LinkedList<Row> rows = new LinkedList<>();

    /**
     * Text appearances given to the label and the value of each row added; 0 keeps the view's own.
     */
    public int defaultLabelStyle;

    /**
     * Like defaultLabelStyle, this is copied into a row only when the row is added, so set both
     * before adding the rows they should style.
     */
    public int defaultValueStyle;

    public final PropertyResolver propertyResolver = new PropertyResolver();

    public FieldListBuilder(Context context, Class<T> beanClass, boolean skipEmpty) {
        this.context = context;
        this.beanClass = beanClass;
        this.skipEmpty = skipEmpty;
    }

    public final void addField(int labelId, String property) {
        addRow(new Row(labelId, new String[]{property}));
    }

    /**
     * A row showing an amount made of a number property and a currency property.
     */
    public final void addCompositeField(int labelId, String[] properties) {
        addRow(new Row(labelId, properties));
    }

    /**
     * A row showing the bean as a whole (the source resolves to the bean itself), usually through a
     * formatter.
     */
    public final void addCustomField(int labelId, MarkerResolver source) {
        // A row with no properties takes the bean itself as its value.
        addRow(new Row(labelId, new String[0]));
    }

    private void addRow(Row row) {
        row.labelStyle = defaultLabelStyle;
        row.valueStyle = defaultValueStyle;
        rows.add(row);
    }

    /**
     * A row must already have been added; on an empty list, get(-1) throws
     * IndexOutOfBoundsException.
     */
    public final void setValueType(Class valueType) {
        rows.get(rows.size() - 1).valueType = valueType;
    }

    public final void setFormatter(Converter converter) {
        rows.get(rows.size() - 1).converter = converter;
    }

    /**
     * The value of a dotted property path; null when a step on the way is null.
     */
    public static Object readPath(Object bean, String path) {
        Object value = bean;
        // Each dot-separated name is looked up on the runtime class of the current value; for
        // example, "account.number" reads account and then its number field.
        for (String name : path.split("\\.")) {
            // Checked before each step, so a null reached at the last step is returned as it is.
            if (value == null) {
                return null;
            }
            Field field = MethodInvoker.findField(name, value.getClass());
            value = MethodInvoker.getFieldValue(field, value);
        }
        return value;
    }

    public static Class<?> pathType(Class<?> beanClass, String path) {
        Class<?> type = beanClass;
        for (String name : path.split("\\.")) {
            // Uses declared field types rather than runtime ones, so no bean instance is needed.
            type = MethodInvoker.findField(name, type).getType();
        }
        return type;
    }

    /**
     * Resolves dotted property paths of the bean, e.g. for a row whose label is read from the bean.
     */
    public static final class PropertyResolver {
        public final PropertyPath resolve(String path) {
            // Creates a new PropertyPath on every call; nothing is cached.
            return new PropertyPath(path);
        }
    }

    public static class Row {
        public final int labelId;
        public final String[] properties;
        public Class valueType;
        public Converter converter;
        public int labelStyle;
        public int valueStyle;
        /**
         * Extra properties of the value view (e.g. its text colour), set when the row is shown.
         */
        public final ArrayList<PropertyBinding> bindings = new ArrayList<>();

        public Row(int labelId, String[] properties) {
            this.labelId = labelId;
            this.properties = properties;
        }

        /**
         * The label shown over the value.
         */
        public CharSequence getLabel(Context context, Object bean) {
            return context.getText(labelId);
        }

        public final Object getValue(Object bean) {
            Object value;
            // For example, properties {"sum","currency"} build an AmountMto from sum as a double
            // and from currency; any third property is ignored.
            if (properties.length == 0) {
                value = bean;
            } else if (properties.length == 1) {
                value = readPath(bean, properties[0]);
            } else {
                Number sum = (Number) readPath(bean, properties[0]);
                // A null number gives a null value, but a null currency still produces an amount.
                value = sum == null ? null : new AmountMto(sum.doubleValue(), (CurrencyMto) readPath(bean, properties[1]));
            }
            // The converter only ever sees non-null values; null passes through unconverted.
            return converter == null || value == null ? value : converter.convert(value);
        }

        public final Class getValueType(Class beanClass) {
            // The order of checks is the explicit type, then AmountMto for composite rows, then
            // String when a formatter is set, then the bean class or the path's declared type.
            if (valueType != null) {
                return valueType;
            }
            if (properties.length > 1) {
                return AmountMto.class;
            }
            if (converter != null) {
                return String.class;
            }
            return properties.length == 0 ? beanClass : pathType(beanClass, properties[0]);
        }
    }
}
