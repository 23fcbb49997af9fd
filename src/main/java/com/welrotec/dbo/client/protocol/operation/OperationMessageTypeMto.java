/*
 * Message severities; the shorter OperationMessageMto constructors default to INFO.
 */
package com.welrotec.dbo.client.protocol.operation;

public enum OperationMessageTypeMto {
    INFO,
    WARNING,
    ERROR
}
