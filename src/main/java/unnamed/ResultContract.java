package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract<I, O> {

    public static final class ImmediateResult<T> {
        public final T value;

        public ImmediateResult(T t) {
            this.value = t;
        }
    }

    /**
     * Создаёт {@link Intent} по контексту и входным данным.
     */
    public abstract Intent buildIntent(Context context, I input);

    /**
     * Преобразует полученный {@link Intent} и код в результат.
     */
    public abstract Object readResult(Intent intent, int code);

    /**
     * Возвращает готовый результат без запуска; по умолчанию {@code null}.
     */
    public ImmediateResult<O> getImmediateResult(Context context, I input) {
        NullGuards.checkParam("context", context);
        return null;
    }
}
