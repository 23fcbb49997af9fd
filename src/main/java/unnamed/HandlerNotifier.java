/*
 * Forwards a StateSource result to the owner's Handler as message code 1, with the success flag
 * boxed as the message object.
 */
package unnamed;

import android.os.Handler;

public final class HandlerNotifier implements StateSource.Listener {
    public final HandlerHost owner;

    public HandlerNotifier(HandlerHost handler) {
        this.owner = handler;
    }

    @Override
    public final void onResult(boolean succeeded) {
        Handler handler = this.owner.handler;
        handler.sendMessage(handler.obtainMessage(1, succeeded));
    }
}
