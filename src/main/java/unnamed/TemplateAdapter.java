/*
 * Shows templates in a RecyclerView: each row is inflated from one layout and bound to a
 * TemplateMto through a declarative binding whose final converter turns the template into a
 * ClickHandler6 built with the view's context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.protocol.template.TemplateMto;

public final class TemplateAdapter extends ListAdapter2 {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new TemplateViewHolder(ViewUtils.inflateChild(parent, 2131558718));
    }

    public final class TemplateViewHolder extends HolderBase {
        @Override
        public final WidgetBinding createBinder(View view) {
            BindingBuilder builder = new BindingBuilder(view);
            builder.setBeanClass(TemplateMto.class);
            // The template's iconReference is resolved into the icon view by IconBinder, which
            // also receives a second resource id.
            builder.bindPropertyResolver("iconReference", new IconBinder(R.id.icon, 2131231225));
            builder.bindViewProperty(R.id.title, "name");
            // Resolvers are added after the view properties and before the last converter that
            // follows.
            builder.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // A new TemplateItemFactory is made for each view holder, capturing that view's
            // context.
            builder.setLastConverter(new TemplateAdapter.TemplateItemFactory(context));
            return builder.createBinding();
        }
        public TemplateViewHolder(View view) {
            super(view);
        }
    }
    public static final class TemplateItemFactory implements Converter {
        public final Context context;

        public TemplateItemFactory(Context context) {
            this.context = context;
        }
        @Override
        public final Object convert(Object obj) {
            TemplateMto input = (TemplateMto) obj;
            Intrinsics.checkNotNullParameter(input, "input");
            // The handler receives the factory, and with it the context, plus the template.
            return new ClickHandler6(this, input, 1);
        }
    }
}
