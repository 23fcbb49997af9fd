/*
 * Click listener that can be given the model it works with through bind().
 */
package unnamed;

import android.view.View;

public interface BindableClickListener<T> extends View.OnClickListener {
    void bind(final T model);
}
