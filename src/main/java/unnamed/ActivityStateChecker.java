package unnamed;

import android.app.Activity;

/**
 * Проверка состояния активити перед работой с ней (показ диалога, переход, запуск другого экрана).
 */
public final class ActivityStateChecker {

    private ActivityStateChecker() {
    }

    /**
     * Активити существует, не завершается и не уничтожена.
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
