/*
 * Builds the view for one partner category: it inflates the layout, attaches the shared touch
 * listener and binds the category's properties to the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ru.belnovia.dbo.client.protocol.partner.PartnerCategoryMto;

public final class PartnerCategoryItem extends ItemViewFactory {
    public final View.OnTouchListener touchListener;

    public PartnerCategoryItem(View.OnTouchListener onTouchListener) {
        super();
        Intrinsics.checkNotNullParameter(onTouchListener, "touchListener");
        this.touchListener = onTouchListener;
    }

    @Override
    public final View createView(Context context, Object item) {
        PartnerCategoryMto partnerCategoryMto = (PartnerCategoryMto)item;
        Intrinsics.checkNotNullParameter(context, "context");
        View view = ViewUtils.inflateDetached(context, 2131558473);
        view.setOnTouchListener(this.touchListener);
        BindingBuilder bindingBuilder = new BindingBuilder<>(view);
        bindingBuilder.setBeanClass(PartnerCategoryMto.class);
        // bannerReference gets its own IconBinder; the other resolvers added are a BeanResolver
        // and a click-event resolver.
        bindingBuilder.bindPropertyResolver("bannerReference", new IconBinder(2131361944, 2131231164));
        bindingBuilder.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
        // The item is held in a Ref so the EntityProvider can hand it to the binding as its last
        // converter.
        Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = partnerCategoryMto;
        bindingBuilder.setLastConverter(new EntityProvider<>(holder));
        // reset fills the views from this item before the view is returned.
        bindingBuilder.createBinding().reset(partnerCategoryMto);
        return view;
    }
}
