/*
 * List adapter showing partner categories, each row inflated from view_category_item and wrapped
 * in a PartnerCategoryViewHolder. The holder's createBinder connects the category's name to the
 * text_name view. bind casts each item to PartnerCategoryMto, hands it to the base bind, then
 * fills the icon group view from the category's icon references.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.R;

import ru.belnovia.dbo.client.android.ui.cashback.partners.CategoryGroupIconsView;
import ru.belnovia.dbo.client.protocol.partner.PartnerCategoryMto;

public final class PartnerCategoryAdapter extends ListAdapter2 {
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = ViewUtils.inflateChild(parent, R.layout.view_category_item);
    return new PartnerCategoryAdapter.PartnerCategoryViewHolder(view);
  }

  public final class PartnerCategoryViewHolder extends HolderBase {
    public PartnerCategoryViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public final void bind(final Object item) {
      // Every list item must be a PartnerCategoryMto. Any other type throws ClassCastException
      // before the null check runs.
      PartnerCategoryMto category = (PartnerCategoryMto) item;
      Intrinsics.checkNotNullParameter(category, "category");
      super.bind(category);
      View viewById = this.itemView.findViewById(R.id.view_icons);
      Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
      CategoryGroupIconsView icons = (CategoryGroupIconsView) viewById;
      ResourceReferenceMto[] references = category.getIconReferences().getReferences();
      Intrinsics.checkNotNullExpressionValue(references, "getReferences(...)");
      // The icon view receives the reference array as a list in the same order.
      icons.setIcons(ArraysKt.toList(references));
    }

    @Override
    public final WidgetBinding createBinder(final View itemView) {
      BindingBuilder builder = MessageFormatter2.createBuilder(itemView, PartnerCategoryMto.class, "name", R.id.text_name);
      builder.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
      builder.setLastConverter(new BindingListener());
      return builder.createBinding();
    }
  }
}
