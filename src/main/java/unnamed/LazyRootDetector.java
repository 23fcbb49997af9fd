/*
 * Holds the application context for the check and the cached outcome; rooted is volatile, so a
 * value stored by one thread is seen by the others.
 */
package unnamed;

import android.content.Context;

/**
 * Результат проверки root-доступа: проверка выполняется один раз при первом запросе, до этого
 * rooted равен null.
 */
public final class LazyRootDetector {

    public final Context application;

    public volatile Boolean rooted;

    public LazyRootDetector(Context application) {
        this.application = application;
    }
}
