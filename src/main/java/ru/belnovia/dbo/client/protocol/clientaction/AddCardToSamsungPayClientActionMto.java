/*
 * Client action subclass without own fields; the base equals checks getClass, so only same-class
 * actions compare equal.
 */
package ru.belnovia.dbo.client.protocol.clientaction;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

public class AddCardToSamsungPayClientActionMto extends ClientActionMto {



    public AddCardToSamsungPayClientActionMto(String name, ResourceReferenceMto iconReference, ClientActionHintMto hint) {
        super(name, iconReference, hint);
    }

}
