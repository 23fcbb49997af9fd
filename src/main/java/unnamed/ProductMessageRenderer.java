package unnamed;

import android.content.Context;
import android.view.View;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.product.details.ProductMessage;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;

public final class ProductMessageRenderer extends CustomListView.ListDataAdapter<ProductMessage> {
    public final Context context;

    public ProductMessageRenderer(Context context) {
        Preconditions.checkParameter("context", context);
        this.context = context;
    }

    @Override
    public final View getItemView(int i) {
        // A new detached item view is inflated on every call.
        View inflateDetached = BuildUtils.inflateDetached(this.context, 2131558745);
        Preconditions.checkNotNull(inflateDetached);
        ViewBinder binder = new ViewBinder<>(inflateDetached);
        binder.forType(ProductMessage.class);
        // IconMessageFilter yields true only for metadata messages that have an icon reference.
        binder.bindVisibility(new Preconditions2(), MiscUtils.createVisibilityEvent(R.id.icon));
        binder.setFilter(new IconMessageFilter());
        binder.bindProperty("iconReference", new ResourceReference(R.id.icon, 2131231228));
        binder.bindText(R.id.text, "text");
        // Item i is bound into the view before the view is returned.
        binder.build().bind(getItem(i));
        return inflateDetached;
    }

    public static final class IconMessageFilter implements Converter {
        @Override
        public final Object convert(Object obj) {
            ProductMessage productMessage = (ProductMessage) obj;
            Preconditions.checkParameter("input", productMessage);
            return Boolean.valueOf(productMessage.isMetadataMessage() && productMessage.getIconReference() != null);
        }
    }
}
