/*
 * Describes a security category by id and name; equals and hashCode use only the id, so two
 * instances with the same id and different names act as one key when papers are grouped.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Категория ценных бумаг
 * 
 */
public class SecurityPaperCategoryMto {

    /**
     * Идентификатор категории; ценные бумаги ссылаются на него в списке своих категорий
     */
    private String id;

    /**
     * Название категории
     */
    private String name;

    public SecurityPaperCategoryMto(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Categories are map keys when papers are grouped, so equality is by id alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SecurityPaperCategoryMto that = (SecurityPaperCategoryMto) o;

        // Null ids are equal to each other, so categories without an id fall into one group.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id so that it agrees with equals.
        return id != null ? id.hashCode() : 0;
    }
}
