/*
 * Lists input kinds: text, numeric, email and phone.
 */
package com.welrotec.dbo.client.protocol.operation;

@SuppressWarnings("unused")
public enum InputTypeMto {
    TEXT,
    NUMERIC,
    EMAIL,
    PHONE
}
