package unnamed;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.template.TemplateMto;

public final class TemplateListAdapter extends CustomListView.ListDataAdapter<TemplateMto> {

    public final Context context;
    public final yJ<TemplateMto, yF0> actionHandler;
    public TemplateListAdapter(final Context context,
                               final yJ<TemplateMto, yF0> actionHandler) {
        this.context = context;
        this.actionHandler = actionHandler;
    }

    @Override
    public final View getItemView(final int position) {
        // A new detached view is inflated for each position; nothing is recycled.
        final View view = ViewUtils.inflateDetached(context, 2131558827);
        PR.c(view);
        final BindingBuilder<TemplateMto> builder = new BindingBuilder<>(view);
        builder.setType(TemplateMto.class);
        builder.bindProperty("iconReference", new IconBinder(R.id.icon, 2131231225));
        builder.bindText(2131362468, "name");

        // A new d31 object is created for every item view.
        builder.setClickHandler(new d31(), MiscUtils.createClickEvent());

        // Установка обработчика действия над шаблоном
        builder.setActionMapper(new TemplateActionMapper(actionHandler));
        // Binds this position's template after all mappings are set, so the icon, name and action
        // get the item's data.
        builder.build().bind(getItem(position));

        return view;
    }

    /**
     * Turns a TemplateMto into a Runnable that, when run, passes that template to the executor.
     */
    public static final class TemplateActionMapper implements Gs
    {

        @NotNull
        public final yJ<TemplateMto, yF0> executor;

        @NotNull
        @Override
        public Object b(@NotNull Object input) {
            PR.f("input", input);
            TemplateMto template = (TemplateMto)input;
            // The template is captured now; the executor only runs when the Runnable does.
            Runnable value = () -> this.executor.invoke(template);
            return value;
        }

        public TemplateActionMapper( @NotNull final yJ<TemplateMto, yF0> executeTemplateAction) {
            super();
            PR.f("executeTemplateAction", executeTemplateAction);
            this.executor = executeTemplateAction;
        }
    }
}
