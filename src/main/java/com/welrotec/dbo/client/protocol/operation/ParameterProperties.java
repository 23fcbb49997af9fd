/*
 * Holds shared key strings for parameter properties: a group id and a reference picker marker.
 */
package com.welrotec.dbo.client.protocol.operation;

public class ParameterProperties {

    public static final String GROUP_ID = "groupId";
    public static final String REFERENCE_PICKER_PROPERTY = "referencePicker";
}
