/*
 * Action kinds; the three-argument ActionMetaMto constructor picks SUBMIT.
 */
package com.welrotec.dbo.client.protocol.operation;

public enum ActionTypeMto {
    SUBMIT,
    CLOSE
}
