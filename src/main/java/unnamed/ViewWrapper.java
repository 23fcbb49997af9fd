package unnamed;

import android.view.View;

import com.google.common.base.Preconditions;

/**
 * Обертка для view, удовлетворяющая интерфейсу {@link ViewProvider}.
 */
public final class ViewWrapper implements ViewProvider2 {
    public final View view;

    /**
     * Any mode other than 1 rejects a null view; mode 1 accepts null, so getView may return null.
     */
    public ViewWrapper(int mode, View view) {
        switch (mode) {
            // В режиме 1 проверка на null пропускается.
            case 1:
                this.view = view;
                return;
            default:
                Preconditions.checkNotNull(view, "View must be not null!");
                this.view = view;
                return;
        }
    }

    @Override
    public View getView() {
        return view;
    }
}
