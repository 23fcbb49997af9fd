/*
 * Forwards callback results onto a Handler's thread, so the callbacks run there rather than on the
 * caller's thread.
 */
package unnamed;

import android.os.Handler;

/**
 * Диспетчер обработки результатов callback.
 * @property callbackDispatcher диспетчер callback.
 * @property handler [Handler] для отправки результата callback.
 */
public final class CallbackResultDispatcher {
   public final ResultCallback callbackDispatcher;
   public final Handler handler;

   public CallbackResultDispatcher(DisplayCallbacks.Dispatcher callbackDispatcher,
             Handler handler){
       this.callbackDispatcher = callbackDispatcher;
       this.handler = handler;
   }

    public final void dispatchResult(ResultEvent.Payload result) {
        int kind = result.kind;
        // Kind 0 carries a result argument. Any other kind is posted as a status through
        // StatusCallbackRunnable, with the kind itself and a fixed 0.
        if (kind == 0) {
            this.handler.post(new ResultCallbackRunnable(0, this.callbackDispatcher, result.argument));
        } else {
            this.handler.post(new StatusCallbackRunnable(this.callbackDispatcher, kind, 0));
        }

    }

}
