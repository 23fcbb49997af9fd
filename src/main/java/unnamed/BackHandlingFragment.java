package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Фрагмент, который сам обрабатывает системную кнопку "Назад" главного активити.
 */
public abstract class BackHandlingFragment extends Screen {

    /**
     * @return true, если нажатие обработано фрагментом и активити ничего делать не должно
     */
    public abstract boolean onBackPressed();
}
