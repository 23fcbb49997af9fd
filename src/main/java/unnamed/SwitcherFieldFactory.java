/*
 * Creates a chooser view of the configured class for a form field and makes that view the field's
 * value source. bind reads the value list from the field's parameter metadata and stops on a null
 * list or null items. It then builds the view through its Context constructor, hands it the list
 * and registers the view's binder on the field.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.ValueListMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

/**
 * Binds a chooser view of the given class to a field whose values come from a value list; the
 * list must have items.
 */
public final class SwitcherFieldFactory implements FieldFactory {

    public final Class<? extends View> viewClass;

    public SwitcherFieldFactory(Class<? extends View> viewClass) {
        Preconditions.checkNotNull(viewClass, "switcher view class must be not null");
        this.viewClass = viewClass;
    }

    @Override
    public void bind(Context context, ContextSource contextSource, FieldHolder field) throws EvaluationException {
        ValueListMto valueList = field.parameterMeta.getValueList();
        // Only null is rejected. An empty item array passes this check, and the chooser then gets
        // ListItemMto.class as its item class.
        ComboboxFieldValidator.checkArgument(valueList != null && valueList.getItems() != null,
                "Data for Combobox must not be null!");
        // viewClass needs a constructor that takes only a Context, and its instances must
        // implement ValueChooser, or the cast below fails.
        View view = (View) MethodInvoker.newInstance(viewClass, new Class[]{Context.class}, new Object[]{context});
        // The chooser takes the list's items and the process before it is shown; the first item's
        // class stands for the list's, as in ComboboxFieldValidator.
        ((ValueChooser) view).bind(contextSource, field.parameterMeta,
                valueList.getItems().length > 0 ? valueList.getItems()[0].getClass() : ListItemMto.class);
        // The field reads and writes its value through whatever binder ViewBinderRegistry holds
        // for the created view.
        field.setValueField(ViewBinderRegistry.binderFor(view));
    }
}
