/*
 * Holds one shared converter per parameter type in a static map, filled once when the class loads.
 * Every type gets the same ValueText logic, differing only in the type it checks.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterTypeMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.Comparator;
import java.util.HashMap;

/**
 * The text of a parameter value by parameter type, as it goes into the signed text of a step.
 */
public final class ParameterConverters {

    public static final HashMap<ParameterTypeMto, Converter<Object, String>> CONVERTERS = new HashMap<>();

    static {
        // Covering every enum constant means a lookup by any type finds a converter.
        for (ParameterTypeMto type : ParameterTypeMto.values()) {
            CONVERTERS.put(type, new ValueText(type));
        }
    }

    private ParameterConverters() {
    }

    /**
     * An item is written as its id, any other value as its own text.
     */
    public static final class ValueText implements Converter<Object, String> {

        public final ParameterTypeMto type;

        public ValueText(ParameterTypeMto type) {
            this.type = type;
        }

        @Override
        public String convert(Object value) {
            if (type == ParameterTypeMto.ITEM) {
                // An ITEM value must be a ListItemMto; an item with id "42" gives "42".
                return ((ListItemMto) value).getId();
            }
            // Null gives "null"; numbers and other objects give their toString text.
            return String.valueOf(value);
        }
    }

    /**
     * Orders parameters by id.
     */
    public static final class IdComparator implements Comparator<ParameterMetaMto> {

        @Override
        public int compare(ParameterMetaMto first, ParameterMetaMto second) {
            // Ids compare as strings, so "10" sorts before "9".
            return first.getId().compareTo(second.getId());
        }
    }
}
