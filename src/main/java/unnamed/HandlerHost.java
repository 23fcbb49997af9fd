package unnamed;

import android.os.Handler;

/**
 * Holds a mutable Handler that users of this class assign and read directly.
 */
public class HandlerHost {
    public Handler handler;
}
