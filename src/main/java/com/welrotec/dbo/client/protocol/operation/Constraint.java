/*
 * Declares no methods, so it serves purely as a marker type.
 */
package com.welrotec.dbo.client.protocol.operation;

public interface Constraint {
}
