/*
 * String ids for the standard step navigation actions: previous, next and close.
 */
package ru.belnovia.dbo.client.protocol.operation;

public class Actions {

    public static final String PREVIOUS = "previous";

    public static final String NEXT = "next";

    public static final String CLOSE = "close";
}
