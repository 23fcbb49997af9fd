package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.product.details.ProductMessage;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;

public final class ProductMessageRenderer extends CustomListView.ListDataAdapter<ProductMessage> {
    public final Context context;

    public ProductMessageRenderer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final View getItemView(int i) {
        // A new detached item view is inflated on every call.
        View inflateDetached = ViewUtils.inflateDetached(this.context, 2131558745);
        Intrinsics.checkNotNull(inflateDetached);
        BindingBuilder binder = new BindingBuilder(inflateDetached);
        binder.setBeanClass(ProductMessage.class);
        // IconMessageFilter yields true only for metadata messages that have an icon reference.
        binder.bindResolvers(new BeanResolver(), ViewProperties.createVisibilityEvent(R.id.icon));
        binder.setLastConverter(new IconMessageFilter());
        binder.bindPropertyResolver("iconReference", new IconBinder(R.id.icon, 2131231228));
        binder.bindViewProperty(R.id.text, "text");
        // Item i is bound into the view before the view is returned.
        binder.createBinding().reset(getItem(i));
        return inflateDetached;
    }

    public static final class IconMessageFilter implements Converter {
        @Override
        public final Object convert(Object obj) {
            ProductMessage productMessage = (ProductMessage) obj;
            Intrinsics.checkNotNullParameter(productMessage, "input");
            return Boolean.valueOf(productMessage.isMetadataMessage() && productMessage.getIconReference() != null);
        }
    }
}
