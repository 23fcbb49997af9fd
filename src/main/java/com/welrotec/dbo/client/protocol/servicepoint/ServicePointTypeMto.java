/*
 * The two kinds of service point that a filter or a result can name.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

public enum ServicePointTypeMto {
    ATM, OFFICE
}
