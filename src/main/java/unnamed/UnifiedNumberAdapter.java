/*
 * Shows UnifiedNumber items in a RecyclerView list, with one row layout for every item. Each row's
 * holder sets the icon from the item's bitmap or a fallback image. It also builds a binding that
 * maps item properties to view state through small converters. These covers whether the value
 * differs from the description, the description's text colour and visibility, and a click handler
 * that carries the item and the adapter's click listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

import ru.belnovia.dbo.client.android.ui.operation.unified.input.model.UnifiedNumber;

public final class UnifiedNumberAdapter extends ListAdapter2 {
    public final UnifiedNumberClickListener clickListener;

    public UnifiedNumberAdapter(UnifiedNumberClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so all rows use the same holder and layout.
        return new UnifiedNumberViewHolder(parent);
    }

    public final class UnifiedNumberViewHolder extends HolderBase {
        public UnifiedNumberViewHolder(ViewGroup parent) {
            super(ViewUtils.inflateChild(parent, 2131558845));
            Intrinsics.checkNotNullParameter(parent, "parent");
        }

        @Override
        public void bind(Object o) {
            UnifiedNumber unifiedNumber = (UnifiedNumber) o;
            Intrinsics.checkNotNullParameter(unifiedNumber, "unifiedNumber");
            super.bind(unifiedNumber);
            AppCompatImageView icon = (ShapeableImageView) this.itemView.findViewById(2131361934);
            // Items without a bitmap show the fixed drawable instead. Because both branches set an
            // image on every bind, a recycled row never keeps the previous item's bitmap.
            if (unifiedNumber.getIcon() != null) {
                icon.setImageBitmap(unifiedNumber.getIcon());
            } else {
                icon.setImageResource(2131231305);
            }
        }

        @Override
        public WidgetBinding createBinder(View view) {
            // Rules are added in pairs: a resolver or property binding, then setLastConverter with
            // the converter that turns the item or its description into the view value.
            BindingBuilder builder = new BindingBuilder<>(view);
            builder.setBeanClass(UnifiedNumber.class);
            builder.bindViewResolver(2131362879, new BeanResolver());
            builder.setLastConverter(new ViewBindingAction());
            // Visibility of view 2131362879 follows ChangedValueMapper, so it depends on whether
            // the value and the description differ.
            builder.bindResolvers(new BeanResolver(), ViewProperties.createVisibilityEvent(2131362879));
            builder.setLastConverter(new UnifiedNumberAdapter.ChangedValueMapper());
            builder.bindPropertyResolver("description", new ViewIdBinder(ViewProperty.TEXT_COLOR_RESOURCE, 2131362879));
            builder.setLastConverter(new UnifiedNumberAdapter.EmptyTextColorMapper());
            builder.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
            builder.setLastConverter(new UnifiedNumberAdapter.ClickMapper((UnifiedNumberClickListener) UnifiedNumberAdapter.this.clickListener));
            // View 2131362114 shows the description text and is visible only when the description
            // is non-empty.
            builder.bindViewProperty(2131362114, "description");
            builder.bindPropertyResolver("description", ViewProperties.createVisibilityEvent(2131362114));
            builder.setLastConverter(new UnifiedNumberAdapter.NotEmptyMapper());
            return builder.createBinding();
        }
    }

    /**
     * Builds a row's click handler from the item and the listener; the listener must be non-null.
     */
    public static final class ClickMapper implements Converter {
        public final UnifiedNumberClickListener clickListener;

        public ClickMapper(UnifiedNumberClickListener clickListener) {
            Intrinsics.checkNotNullParameter(clickListener, "onClickListener");
            this.clickListener = clickListener;
        }

        @Override
        public Object convert(Object o) {
            UnifiedNumber input = (UnifiedNumber) o;
            Intrinsics.checkNotNullParameter(input, "input");
            return new ClickDispatcher2(2, this, input);
        }
    }

    public static final class NotEmptyMapper implements Converter {
        @Override
        public Object convert(Object o) {
            String input = (String) o;
            Intrinsics.checkNotNullParameter(input, "input");
            // True for any non-empty string, including one made only of spaces; a null input
            // throws in the check above.
            return Boolean.valueOf(input.length() > 0);
        }
    }

    public static final class EmptyTextColorMapper implements Converter {
        @Override
        public Object convert(Object o) {
            String input = (String) o;
            Intrinsics.checkNotNullParameter(input, "input");
            // Empty descriptions get colour resource 2131100547, and all others get 2131100548.
            return Integer.valueOf(input.length() == 0 ? 2131100547 : 2131100548);
        }
    }

    /**
     * Tells whether an item's value differs from its description once every whitespace character
     * is stripped from the description.
     */
    public static final class ChangedValueMapper implements Converter {
        @Override
        public Object convert(Object o) {
            UnifiedNumber input = (UnifiedNumber) o;
            Intrinsics.checkNotNullParameter(input, "input");
            String value = input.getValue();
            String description = input.getDescription();
            Intrinsics.checkNotNullParameter(description, "<this>");
            // Example: the description "12 34 56" becomes "123456", so the value "123456" gives
            // false and the value "123457" gives true. A null value always gives true, because
            // areEqual treats null as equal only to null.
            String replace = Pattern.compile("\\s").matcher(description).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(replace, "replaceAll(...)");
            return Boolean.valueOf(!Intrinsics.areEqual(value, replace));
        }
    }
}
