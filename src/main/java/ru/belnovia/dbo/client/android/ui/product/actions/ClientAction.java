/*
 * Base for client actions built from a ClientActionMto: the constructor stores the object, both
 * getters return that same stored instance, and subclasses supply the isAvailable and execute
 * methods that Action2 requires.
 */
package ru.belnovia.dbo.client.android.ui.product.actions;

import com.welrotec.android.support.proguard.KeepClass;

import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;

import unnamed.Action2;

@KeepClass
public abstract class ClientAction implements Action2 {

    private final ClientActionMto clientAction;

    public ClientAction(ClientActionMto clientAction) {
        this.clientAction = clientAction;
    }

    public ClientActionMto getClientAction() {
        return clientAction;
    }

    public ClientActionMto getClientActionMto() {
        return clientAction;
    }

    @Override
    public abstract boolean isAvailable();

    @Override
    public abstract void execute();
}
