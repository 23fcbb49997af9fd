/*
 * Wraps the single text line of a notification's data; it is set once in the constructor and read
 * through getValue.
 */
package ru.belnovia.dbo.client.protocol.push;

/**
 * Данные уведомления, состоящие из одной строки текста
 */
public class StringMto {

    /**
     * Текст уведомления
     */
    private String value;

    public StringMto(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
