package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

/**
 * Фабрика кнопки действия шага.
 */
public interface ActionViewFactory {

    /**
     * Создание кнопки действия.
     *
     * @param context    контекст
     * @param action     действие, выполняемое по нажатию
     * @param actionMeta свойства действия
     * @return кнопка действия
     */
    TextView create(Context context, Action action, ActionMetaMto actionMeta);
}
