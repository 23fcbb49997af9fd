/*
 * Maps each parameter type to the Java class its values use. fromClass resolves the reverse
 * direction, from a class to its type.
 */
package com.welrotec.dbo.client.protocol.operation;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferencesMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

public enum ParameterTypeMto {

    STRING(String.class),
    INTEGER(Integer.class),
    DECIMAL(Double.class),
    DATE(LocalDateMto.class),
    BOOLEAN(Boolean.class),
    AMOUNT(AmountMto.class),
    ITEM(ListItemMto.class),
    RESOURCE_REFERENCE(ResourceReferenceMto.class),
    RESOURCE_REFERENCES(ResourceReferencesMto.class),
    STRINGS(StringsMto.class);

    private Class javaClass;

    ParameterTypeMto(Class javaClass) {
        this.javaClass = javaClass;
    }

    /**
     * ListItemMto and any subclass of it resolve to ITEM before the loop runs, because the loop
     * uses equals and would miss subclasses. Any other class must match a constant's class
     * exactly, so Long or a subclass of AmountMto throws IllegalArgumentException. A null argument
     * throws NullPointerException from isAssignableFrom.
     */
    public static ParameterTypeMto fromClass(Class javaClass) {
        if (ListItemMto.class.isAssignableFrom(javaClass)) {
            return ParameterTypeMto.ITEM;
        }
        for (ParameterTypeMto t : ParameterTypeMto.values()) {
            if (t.getJavaClass().equals(javaClass)) {
                return t;
            }
        }
        throw new IllegalArgumentException("No ParameterTypeMto for class '" + javaClass + "'");
    }

    public Class getJavaClass() {
        return javaClass;
    }
}
