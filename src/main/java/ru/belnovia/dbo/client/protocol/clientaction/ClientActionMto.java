/*
 * Abstract base for client actions, holding a name, icon reference and hint that subclasses pass
 * up through the constructor. There are no setters, so the values stay as constructed; equals and
 * hashCode cover all three, and subclasses with extra fields extend both.
 */
package ru.belnovia.dbo.client.protocol.clientaction;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

/**
 * Клиентское действие.
 */
public abstract class ClientActionMto {

    /**
     * Название действия.
     */
    private String name;

    /**
     * Иконка.
     */
    private ResourceReferenceMto iconReference;

    /**
     * Подсказка.
     */
    private ClientActionHintMto hint;


    public ClientActionMto(String name, ResourceReferenceMto iconReference, ClientActionHintMto hint) {
        this.name = name;
        this.iconReference = iconReference;
        this.hint = hint;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass rather than instanceof keeps actions of different subclasses unequal even
        // when name, icon and hint match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ClientActionMto that = (ClientActionMto) obj;

        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (iconReference != null ? !iconReference.equals(that.iconReference) : that.iconReference != null) {
            return false;
        }
        // hint is an enum constant, so reference comparison is exact and also covers null on
        // either side.
        return hint == that.hint;
    }

    public ClientActionHintMto getHint() {
        return hint;
    }

    public ResourceReferenceMto getIconReference() {
        return iconReference;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0; for example all three null gives 0, keeping the hash
        // consistent with the null-tolerant equals.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (iconReference != null ? iconReference.hashCode() : 0);
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        return result;
    }
}
