package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

import ru.belnovia.dbo.client.android.ui.cashback.partners.CategoryGroupIconsView;
import ru.belnovia.dbo.client.protocol.partner.PartnerCategoryMto;

/**
 * Lists partner categories, each showing its name and its icon group.
 */
public final class PartnerCategoryAdapter extends ListAdapter2 {
  @Override
  public final RecyclerView.D e(final ViewGroup parent, final int viewType) {
    PR.f("parent", parent);
    // Every view type gets the same layout, view_category_item.
    View view = ViewUtils.inflateChild(parent, R.layout.view_category_item);
    return new PartnerCategoryAdapter.PartnerCategoryViewHolder(view);
  }

  public final class PartnerCategoryViewHolder extends HolderBase {
    public PartnerCategoryViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public final void bind(final Object item) {
      PartnerCategoryMto category = (PartnerCategoryMto) item;
      PR.f("category", category);
      // The base binding runs first and fills the name field. The icons are set by hand afterwards
      // because the name-based binder does not cover them.
      super.bind(category);
      View viewById = this.a_4.findViewById(R.id.view_icons);
      PR.e("findViewById(...)", viewById);
      CategoryGroupIconsView icons = (CategoryGroupIconsView) viewById;
      // Throws if the category's icon references or their array are null.
      ResourceReferenceMto[] references = category.getIconReferences().getReferences();
      PR.e("getReferences(...)", references);
      icons.setIcons(a9.M(references));
    }

    @Override
    public final BindingResult buildBinder(final View itemView) {
      // Binds the category's "name" property to text_name and makes the item clickable.
      BindingBuilder builder = MessageFormatter2.forField(itemView, PartnerCategoryMto.class, "name", R.id.text_name);
      builder.setHandler(new Preconditions(), MiscUtils.createClickEvent());
      builder.addListener(new BindingListener());
      return builder.build();
    }
  }
}
