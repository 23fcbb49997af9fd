/*
 * Turns a bound item into a click listener: a non-null item is bound into the one delegate, which
 * is then returned. A null item yields a stub View.OnClickListener from StringUtils.createStub.
 */
package unnamed;

import android.view.View;

import com.google.common.base.Preconditions;

public final class ClickListenerAdapter<T> implements Converter {
    public final BindableClickListener<T> delegate;

    public ClickListenerAdapter(BindableClickListener<T> bindableClickListener) {
        Preconditions.checkNotNull(bindableClickListener, "clickListener delegate must be not null!");
        this.delegate = bindableClickListener;
    }

    @Override // unnamed.Converter
    public final Object convert(Object obj) {
        if (obj == null) {
            return StringUtils.createStub(View.OnClickListener.class);
        }
        // The same delegate instance is rebound and returned on every call, so only the most
        // recently converted item stays bound to it.
        BindableClickListener<T> bindableClickListener = this.delegate;
        bindableClickListener.bind((T) obj);
        return bindableClickListener;
    }
}
