/*
 * Describes one input parameter of an operation: its type, label and texts, input mask, the
 * hidden, read-only and required flags, validation restrictions, events, a current value and an
 * optional list of allowed values. createParameter reduces the definition to the id and value pair
 * that is sent back in operation data, and OperationMetaMto does this for each of its parameters.
 * Equality and hashing depend on the id alone, so two definitions with the same id but different
 * labels or values count as equal in sets and maps.
 */
package com.welrotec.dbo.client.protocol.operation;

import java.util.Arrays;

public class ParameterMetaMto {

    private ComputedPropertiesMto computedProperties;
    private String description;
    private EventMto[] events = new EventMto[0];
    private InputTypeMto inputType;
    private boolean hidden;
    private String hint;
    private String id;
    private String label;
    private String mask;
    private PropertyMto[] properties = new PropertyMto[0];
    private boolean readOnly;
    private boolean required;
    private RestrictionMto[] restrictions = new RestrictionMto[0];
    private ParameterTypeMto type;
    /**
     * Untyped. The type field names an expected Java class through ParameterTypeMto, but nothing
     * here checks the stored value against it.
     */
    private Object value;
    private ValueListMto valueList;

    /**
     * Only id and value are carried over; every other attribute of the definition stays behind.
     */
    public ParameterMto createParameter() {
        ParameterMto parameter = new ParameterMto();
        parameter.setId(getId());
        parameter.setValue(getValue());
        return parameter;
    }

    /**
     * Compares only the id, so two instances with null ids are equal. Because of the exact class
     * check, a subclass instance never equals a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParameterMetaMto that = (ParameterMetaMto) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;

        return true;
    }

    public ComputedPropertiesMto getComputedProperties() {
        return computedProperties;
    }

    public String getDescription() {
        return description;
    }

    public EventMto[] getEvents() {
        return events;
    }

    public String getHint() {
        return hint;
    }

    public String getId() {
        return id;
    }

    public InputTypeMto getInputType() {
        return inputType;
    }

    public String getLabel() {
        return label;
    }

    public String getMask() {
        return mask;
    }

    public PropertyMto[] getProperties() {
        return properties;
    }

    public RestrictionMto[] getRestrictions() {
        return restrictions;
    }

    public ParameterTypeMto getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public ValueListMto getValueList() {
        return valueList;
    }

    /**
     * True whenever a value list object is set, even one with zero items.
     */
    public boolean hasValueList() {
        return valueList != null;
    }

    /**
     * Matches equals: the same id gives the same hash, and a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isRequired() {
        return required;
    }

    public void setComputedProperties(ComputedPropertiesMto computedProperties) {
        this.computedProperties = computedProperties;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEvents(EventMto[] events) {
        this.events = events;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputType(InputTypeMto inputType) {
        this.inputType = inputType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setProperties(PropertyMto[] properties) {
        this.properties = properties;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setRestrictions(RestrictionMto[] restrictions) {
        this.restrictions = restrictions;
    }

    public void setType(ParameterTypeMto type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setValueList(ValueListMto valueList) {
        this.valueList = valueList;
    }

    @Override
    public String toString() {
        // Restrictions and events go through Arrays.toString, which prints null for a null array.
        // Properties are left out.
        return "ParameterMetaMto{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", label='" + label + '\'' +
                ", description='" + description + '\'' +
                ", value=" + value +
                ", readOnly=" + readOnly +
                ", hidden=" + hidden +
                ", valueList=" + valueList +
                ", mask='" + mask + '\'' +
                ", hint='" + hint + '\'' +
                ", required=" + required +
                ", restrictions=" + Arrays.toString(restrictions) +
                ", computedProperties=" + computedProperties +
                ", inputType=" + inputType +
                ", events=" + Arrays.toString(events) +
                '}';
    }
}
