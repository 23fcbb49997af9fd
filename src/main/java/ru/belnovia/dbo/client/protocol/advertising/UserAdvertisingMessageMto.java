/*
 * Plain holder with no setters, so the three strings stay as constructed; none is checked for
 * null.
 */
package ru.belnovia.dbo.client.protocol.advertising;

/**
 * One advertising message for the user: identifier, title and description (HTML), all set through
 * the constructor.
 */
public class UserAdvertisingMessageMto {
    private String                  id;              //уникальный идентификатор сообщения
    private String                  title;           //заголовок сообщения
    private String                  description;     //текст сообщения, HTML

    public UserAdvertisingMessageMto(String id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    /**
     * Returns the HTML exactly as given to the constructor, unescaped and unparsed; rendering it
     * is left to the caller.
     */
    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
