/*
 * A single method turns a Context into an Action for the caller to keep.
 */
package unnamed;

import android.content.Context;

/**
 * Создаёт действие, открывающее раздел "Ещё", переданный главному активити при запуске.
 */
public interface ProviderFactoryContract {
    Action create(Context context);
}
