/*
 * Validates a combobox field's value list, then creates and binds the combobox view for it. bind
 * first fills an unresolved inline list from the list cache held by the context source's UI. It
 * then uses checkArgument to test the custom-value flag against the hint and to require a
 * non-null, unique id on every item. It also rejects custom values when the item class is held in
 * customValueClasses. Only when all checks pass does it build a view of viewClass by reflection,
 * bind it as a ValueChooser and register its binder on the field holder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterTypeMto;
import com.welrotec.dbo.client.protocol.operation.ValueListMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ComboboxFieldValidator implements FieldFactory {
    /**
     * Item classes that may not be used when the list allows custom values; bind checks this
     * against the class of the first item.
     */
    public static final ArrayList customValueClasses = new ArrayList();
    /**
     * Must name a View subclass with a constructor taking only a Context, and it must implement
     * ValueChooser, because bind casts the new instance to it.
     */
    public final Class<? extends View> viewClass;

    public ComboboxFieldValidator(Class<? extends View> cls) {
        Preconditions.checkNotNull(cls, "combobox view class must be not null");
        this.viewClass = cls;
    }

    /**
     * Throws EvaluationException with the message formatted from str and objArr when z is false;
     * bind runs every validation through it.
     */
    public static void checkArgument(boolean z, String str, Object... objArr) throws EvaluationException {
        if (!z) {
            throw new EvaluationException(String.format(str, objArr));
        }
    }

    @Override
    public final void bind(Context context, ContextSource contextSource, FieldHolder fieldHolder) throws EvaluationException {
        boolean z;
        OperationUi listCache = contextSource.getUi();
        ParameterMetaMto parameterMetaMto = fieldHolder.parameterMeta;
        ValueListMto valueList = parameterMetaMto.getValueList();
        ParameterTypeMto type = parameterMetaMto.getType();
        Object value = parameterMetaMto.getValue();
        boolean isReadOnly = parameterMetaMto.isReadOnly();
        String tag = OperationUiHelper.TAG;
        boolean isInlineList = valueList.isInlineList();
        // Inline lists that are not yet resolved take their items from the cached list, if present
        if (isInlineList && OperationUiHelper.shouldUseInlineList(valueList, type, value, isReadOnly) && ((HashMap) listCache.valueLists).containsKey(parameterMetaMto.getValueList().getListId())) {
            parameterMetaMto.getValueList().setItems(listCache.valueLists.get(parameterMetaMto.getValueList().getListId()).getValues());
        }
        ValueListMto valueList2 = parameterMetaMto.getValueList();
        String hint = parameterMetaMto.getHint();
        // The check below fails only when custom values are allowed and a hint is set at the same
        // time; either one alone passes.
        if (valueList2.isAllowCustomValues() && hint != null) {
            z = false;
        } else {
            z = true;
        }
        checkArgument(z, "Для справочника с hint '%s' установлен флаг допустимости значений не из списка (allowCustomValues)!", hint);
        parameterMetaMto.getValue();
        List asList = Arrays.asList(valueList2.getItems());
        boolean z2 = false;
        if (asList != null) {
            z2 = true;
        }
        checkArgument(z2, "Data for Combobox must not be null!");
        HashSet hashSet = new HashSet();
        Iterator it = asList.iterator();
        while (it.hasNext()) {
            ListItemMto listItemMto = (ListItemMto) it.next();
            String id = listItemMto != null ? listItemMto.getId() : null;
            checkArgument(id != null, "Identifier for object from list must not be null!");
            // Seen ids are kept in a set, so a repeated id fails here; for ids a, b, a the loop
            // stops at the third item.
            checkArgument(!hashSet.contains(id), "The list contains two equal elements with id value '%s'!", id);
            hashSet.add(id);
        }
        // An empty list falls back to ListItemMto, and that is the class handed to the view.
        Class itemClass = valueList2.getItems().length > 0 ? valueList2.getItems()[0].getClass() : ListItemMto.class;
        checkArgument(!valueList2.isAllowCustomValues() || !customValueClasses.contains(itemClass), "AllowCustomValues available only for simple ListItem classes");
        // Builds the view through its one-argument Context constructor, gives it the list, and
        // binds it to the field.
        View view = (View) MethodInvoker.newInstance(this.viewClass, new Class[]{Context.class}, new Context[]{context});
        ((ValueChooser) view).bind(contextSource, parameterMetaMto, itemClass);
        fieldHolder.setValueField(ViewBinderRegistry.binderFor(view));
    }
}
