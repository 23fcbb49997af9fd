/*
 * Describes a recipient tag by id and name, with equals and hashCode both derived from the id
 * alone, so tags work as set members or map keys regardless of their names.
 */
package ru.belnovia.dbo.client.protocol.payment;

/**
 * Сведения о теге получателей.
 */
public class RecipientTagMto {

    /** Идентификатор тега. */
    private String id;

    /** Имя тега. */
    private String name;

    /**
     * Создание данных по тегу получателей.
     */
    public RecipientTagMto(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Identity is the id alone, so a saved tag matches the same tag in the full list even if its
     * name changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecipientTagMto that = (RecipientTagMto) o;

        // Compares ids only: tags with ids "a" and "a" but names "X" and "Y" are equal, and two
        // tags with null ids are equal too.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    /**
     * Возвращает идентификатор тега.
     */
    public String getId() {
        return id;
    }

    /**
     * Возвращает имя тега.
     */
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which agrees with equals treating all null-id tags as one.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RecipientTagMto{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
