/*
 * Wraps a string array as one parameter; getStrings returns the stored array itself, so a caller's
 * changes are seen by every other holder.
 */
package ru.belnovia.dbo.client.protocol.transaction;

/**
 * A list of strings passed as one operation parameter, such as the ids of the transactions or
 * basket operations an operation acts on.
 */
public class StringsMto {

    private String[] strings;

    /**
     * The array is stored as given, not copied.
     */
    public StringsMto(String[] strings) {
        this.strings = strings;
    }

    public String[] getStrings() {
        return strings;
    }
}
