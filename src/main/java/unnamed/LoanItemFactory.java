/*
 * Each row view is inflated fresh from the platform's one-line list layout and wired up by a
 * BindingBuilder. The loan's name goes to text1, and Item turns the loan into the row's click
 * listener. The binding is then reset with the item at the given position.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.loan.LoanMto;

/**
 * Dashboard row of a loan: its name; a click on the row opens the loan's details.
 */
public final class LoanItemFactory extends CustomListView.ListDataAdapter<LoanMto> {
    public final Context context;

    public LoanItemFactory(Context context) {
        this.context = context;
    }

    @Override
    public final View getItemView(int position) {
        // No view is reused: every call inflates and binds a new row.
        View view = ViewUtils.inflateDetached(context, android.R.layout.simple_list_item_1);
        BindingBuilder binder = new BindingBuilder<>(view);
        binder.setBeanClass(LoanMto.class);
        binder.bindViewProperty(android.R.id.text1, "name");
        binder.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
        binder.setLastConverter(new Item(context));
        binder.createBinding().reset(getItem(position));
        return view;
    }

    /**
     * The click of a loan's row.
     */
    public static final class Item implements Converter {
        public final Context context;

        public Item(Context context) {
            this.context = context;
        }

        @Override
        public final Object convert(Object o) {
            // A value that is not a LoanMto throws ClassCastException.
            return new DetailsClickListener(0, this, (LoanMto) o);
        }
    }
}
