/*
 * Describes one action: id, type, label, validate flag, visibility, default flag, hint,
 * confirmation settings and a properties array. Instances compare and hash by id alone, so two
 * descriptions with the same id are equal whatever their other fields. All fields can be changed
 * through setters.
 */
package com.welrotec.dbo.client.protocol.operation;

import java.util.Arrays;

public class ActionMetaMto {
    private String id;
    private ActionTypeMto type;
    private String label;
    private boolean validate;
    /**
     * Visible by default, while validate, defaultAction and confirm start false.
     */
    private boolean visible = true;
    private boolean defaultAction;

    private String hint;

    private boolean confirm;
    private String confirmationText;
    /**
     * Starts as an empty array, not null, so toString prints [] until properties are set.
     */
    private PropertyMto[] properties = new PropertyMto[0];

    public ActionMetaMto() {
    }

    /**
     * Fields not passed keep their defaults: visible is true, the other flags are false and
     * properties is empty.
     */
    public ActionMetaMto(String id, ActionTypeMto type, String label, boolean validate) {
        this.id = id;
        this.type = type;
        this.label = label;
        this.validate = validate;
    }

    /**
     * Fixes the type to SUBMIT; for example, new ActionMetaMto("ok", "OK", true) gives a
     * validating SUBMIT action.
     */
    public ActionMetaMto(String id, String label, boolean validate) {
        this(id, ActionTypeMto.SUBMIT, label, validate);
    }

    /**
     * Copies each field through the getters; afterwards properties is the same array object, so
     * changing an element through one instance shows in the other.
     */
    public ActionMetaMto(ActionMetaMto meta) {
        this.id = meta.getId();
        this.type = meta.getType();
        this.label = meta.getLabel();
        this.validate = meta.isValidate();
        this.visible = meta.isVisible();
        this.defaultAction = meta.isDefault();
        this.hint = meta.getHint();
        this.confirm = meta.isConfirm();
        this.confirmationText = meta.getConfirmationText();
        this.properties = meta.getProperties();
    }

    /**
     * Requires the exact same class, then compares id only, in step with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActionMetaMto that = (ActionMetaMto) o;

        return id.equals(that.id);
    }

    public String getConfirmationText() {
        return confirmationText;
    }

    public String getHint() {
        return hint;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public PropertyMto[] getProperties() {
        return properties;
    }

    public ActionTypeMto getType() {
        return type;
    }

    /**
     * Hashes id alone, so changing id with setId while the instance sits in a hash set leaves it
     * filed under the old hash.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public boolean isConfirm() {
        return confirm;
    }

    public boolean isDefault() {
        return defaultAction;
    }

    public boolean isValidate() {
        return validate;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public void setConfirmationText(String confirmationText) {
        this.confirmationText = confirmationText;
    }

    /**
     * This and setDefaultAction both write defaultAction, which is the value isDefault returns.
     */
    public void setDefault(boolean defaultAction) {
        this.defaultAction = defaultAction;
    }

    public void setDefaultAction(boolean defaultAction) {
        this.defaultAction = defaultAction;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProperties(PropertyMto[] properties) {
        this.properties = properties;
    }

    public void setType(ActionTypeMto type) {
        this.type = type;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Prints properties through Arrays.toString so that element contents appear rather than the
     * array identity.
     */
    @Override
    public String toString() {
        return "ActionMetaMto{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", label='" + label + '\'' +
                ", validate=" + validate +
                ", visible=" + visible +
                ", defaultAction=" + defaultAction +
                ", hint='" + hint + '\'' +
                ", confirm=" + confirm +
                ", confirmationText='" + confirmationText + '\'' +
                ", properties=" + Arrays.toString(properties) +
                '}';
    }
}
