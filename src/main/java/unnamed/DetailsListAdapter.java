/*
 * Builds the rows of a CustomListView from InsuranceMto items. Each time the list asks for the row
 * at a position, a new InsuranceView is made with the stored context and filled with that item, so
 * no row view is ever reused.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.android.ui.view.InsuranceView;
import ru.belnovia.dbo.client.protocol.loan.InsuranceMto;

/**
 * Rows of a loan's insurance list, one {@link InsuranceView} each.
 */
public final class DetailsListAdapter extends CustomListView.ListDataAdapter<InsuranceMto> {
    public final Context context;

    public DetailsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final View getItemView(int position) {
        InsuranceView view = new InsuranceView(context);
        view.setValue(getItem(position));
        return view;
    }
}
