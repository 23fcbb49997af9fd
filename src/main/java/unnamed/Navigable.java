package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Интерфейс для абстрагирования навигации в пределах приложения.
 */
public interface Navigable extends Serializable {

    /**
     * Возвращает готовый для запуска интент.
     *
     * @return готовый для запуска интент.
     */
    Intent resolve(Context context);

}
