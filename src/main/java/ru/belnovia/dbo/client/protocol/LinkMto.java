/*
 * Immutable pair set only in the constructor and read through getters; neither value is checked,
 * so either may be null.
 */
package ru.belnovia.dbo.client.protocol;

/**
 * Ссылка: заголовок и адрес.
 */
public class LinkMto {

    /**
     * Заголовок ссылки
     */
    private String title;

    /**
     * Адрес ссылки
     */
    private String url;

    public LinkMto(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
