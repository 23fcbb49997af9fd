/*
 * Field factory that turns a field into a switch: it sets the toggle type and binds a new
 * SwitchCompat made with the given context.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchViewFactory implements FieldFactory
{
    @Override
    public void bind(final Context context,
            final ContextSource builderData,
            final FieldHolder field)
    {
        field.toggleType = ToggleType.SWITCH;
        field.setValueField(ViewBinderRegistry
                .binderFor(new SwitchCompat(context)));
    }
}
