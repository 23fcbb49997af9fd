/*
 * Builds one row per TemplateMto for a CustomListView: each call inflates a detached row, binds
 * the template's icon reference and name, and turns the row's click into a call to the supplied
 * handler with that template, via TemplateActionMapper as the binding's last converter.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.template.TemplateMto;

public final class TemplateListAdapter extends CustomListView.ListDataAdapter<TemplateMto> {

    public final Context context;
    public final Function1<TemplateMto, Unit> actionHandler;
    public TemplateListAdapter(final Context context,
                               final Function1<TemplateMto, Unit> actionHandler) {
        this.context = context;
        this.actionHandler = actionHandler;
    }

    @Override
    public final View getItemView(final int position) {
        // A fresh row is inflated for every position; no view is reused.
        final View view = ViewUtils.inflateDetached(context, 2131558827);
        // Fails at once if inflation yielded null.
        Intrinsics.checkNotNull(view);
        final BindingBuilder<TemplateMto> builder = new BindingBuilder<>(view);
        builder.setBeanClass(TemplateMto.class);
        builder.bindPropertyResolver("iconReference", new IconBinder(R.id.icon, 2131231225));
        builder.bindViewProperty(2131362468, "name");

        builder.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());

        // Установка обработчика действия над шаблоном
        builder.setLastConverter(new TemplateActionMapper(actionHandler));
        // The binding is built only after every rule above is set, and reset fills the row with
        // the item at this position.
        builder.createBinding().reset(getItem(position));

        return view;
    }

    /**
     * Turns a TemplateMto into a click listener that, when clicked, passes that template to the executor.
     */
    public static final class TemplateActionMapper implements Converter
    {

        @NotNull
        public final Function1<TemplateMto, Unit> executor;

        @NotNull
        @Override
        public Object convert(@NotNull Object input) {
            // A null input throws here, and a non-TemplateMto one at the cast below.
            Intrinsics.checkNotNullParameter(input, "input");
            TemplateMto template = (TemplateMto)input;
            // The template is captured now; the executor only runs when the listener does.
            View.OnClickListener value = view -> this.executor.invoke(template);
            return value;
        }

        public TemplateActionMapper( @NotNull final Function1<TemplateMto, Unit> executeTemplateAction) {
            super();
            // Rejects a null handler at construction, so convert never invokes a null executor.
            Intrinsics.checkNotNullParameter(executeTemplateAction, "executeTemplateAction");
            this.executor = executeTemplateAction;
        }
    }
}
