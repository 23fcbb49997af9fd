/*
 * Builds a Handler on the given Looper whose messages skip synchronization barriers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {

    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
