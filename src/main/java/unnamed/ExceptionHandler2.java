/*
 * Callback that receives a throwable together with its Events context; RegistrarKey.INSTANCE is
 * the shared key for this handler type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler2 extends Events.EventRecord {

    void handleException(Events context, Throwable e) throws IllegalAccessException, InvocationTargetException;

    final class RegistrarKey implements Events.ContextKey<ExceptionHandler2> {
        public final static ExceptionHandler2.RegistrarKey INSTANCE = new ExceptionHandler2.RegistrarKey();
    }

}
