/*
 * Text resource kinds a GetTextResourceRequest can name; there is one.
 */
package ru.belnovia.dbo.client.protocol.text;

public enum TextResourceTypeMto {
    LOYALTY_PROGRAMS_DESCRIPTION
}
