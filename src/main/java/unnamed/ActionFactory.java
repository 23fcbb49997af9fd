package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

/**
 * Фабрика для создания действий.
 */
public interface ActionFactory {

    /**
     * Создание экшна.
     *
     * @param context   Контекст.
     * @param operation Текущая операция.
     * @param action    Свойства действия.
     * @return Экшн из фабрики.
     */
    Action createAction(Context context, ContextSource operation, ActionMetaMto action);
}
