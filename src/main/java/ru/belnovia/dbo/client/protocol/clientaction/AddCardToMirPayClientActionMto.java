/*
 * Client action subclass with no state of its own; since ClientActionMto.equals compares runtime
 * classes, it never equals another action subclass with identical fields.
 */
package ru.belnovia.dbo.client.protocol.clientaction;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

/**
 * Действие - добавление карты в Mir Pay.
 */
public class AddCardToMirPayClientActionMto extends ClientActionMto {


    public AddCardToMirPayClientActionMto(String name, ResourceReferenceMto iconReference, ClientActionHintMto hint) {
        super(name, iconReference, hint);
    }

}
