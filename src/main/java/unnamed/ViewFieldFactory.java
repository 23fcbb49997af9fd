/*
 * Builds a view reflectively from viewClass through its constructor that takes a single Context,
 * then sets the binder found for that view as the field's value field.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.base.Preconditions;

/**
 * Binds a new view of the given class, built through its Context constructor, to the field.
 */
public final class ViewFieldFactory implements FieldFactory {

    public final Class<? extends View> viewClass;

    public ViewFieldFactory(Class<? extends View> viewClass) {
        // Rejects a null class at construction, so bind never reflects on null; the class still
        // needs a constructor taking one Context.
        Preconditions.checkNotNull(viewClass, "view class must be not null");
        this.viewClass = viewClass;
    }

    @Override
    public void bind(Context context, ContextSource contextSource, FieldHolder field) {
        View view = (View) MethodInvoker.newInstance(viewClass, new Class[]{Context.class}, new Object[]{context});
        field.setValueField(ViewBinderRegistry.binderFor(view));
    }
}
