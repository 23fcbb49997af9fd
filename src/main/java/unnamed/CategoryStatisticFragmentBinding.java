/*
 * Connects the category_statistic_fragment layout to typed fields. inflate creates the view tree
 * and can add it to a parent. bind then finds each required child by id, in a fixed order, before
 * calling the private constructor. The child views are public final fields, while the root is
 * reachable only through getRoot. If the layout lacks any listed id, bind throws, so a binding
 * never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.StatelessProgressPanel;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;

/**
 * Binding of the category statistics layout: the header, the category total with its miles and
 * bonuses lines, the operations list under pull-to-refresh and progress, and the empty text.
 */
public final class CategoryStatisticFragmentBinding {

    private final LinearLayout rootView;

    public final TextView amount;

    public final TextView bonusesAmount;

    public final TextView emptyState;

    public final AppScreenHeader header;

    public final TextView milesAmount;

    public final RecyclerView operations;

    public final StatelessProgressPanel progress;

    public final SwipeRefreshLayout refresh;

    public final LinearLayout totalContainer;

    /**
     * Private, so bind is the only way to build one, and every argument has passed its null check.
     */
    private CategoryStatisticFragmentBinding(LinearLayout rootView, TextView amount, TextView bonusesAmount,
            TextView emptyState, AppScreenHeader header, TextView milesAmount, RecyclerView operations,
            StatelessProgressPanel progress, SwipeRefreshLayout refresh, LinearLayout totalContainer) {
        this.rootView = rootView;
        this.amount = amount;
        this.bonusesAmount = bonusesAmount;
        this.emptyState = emptyState;
        this.header = header;
        this.milesAmount = milesAmount;
        this.operations = operations;
        this.progress = progress;
        this.refresh = refresh;
        this.totalContainer = totalContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CategoryStatisticFragmentBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static CategoryStatisticFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attaching, so inflate returns the layout's root
        // view and not the parent; the view is added by hand right after, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.category_statistic_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static CategoryStatisticFragmentBinding bind(View rootView) {
        // missingId is reassigned before each lookup, so on failure it holds the id of the first
        // view not found; for example, if amount and bonusesAmount are found but emptyState is
        // not, it holds R.id.emptyState when the nesting falls through.
        int missingId = R.id.amount;
        TextView amount = rootView.findViewById(missingId);
        // Each view found opens the next nested check; a null at any level skips every later
        // lookup and drops out to the exception at the end.
        if (amount != null) {
            missingId = R.id.bonusesAmount;
            TextView bonusesAmount = rootView.findViewById(missingId);
            if (bonusesAmount != null) {
                missingId = R.id.emptyState;
                TextView emptyState = rootView.findViewById(missingId);
                if (emptyState != null) {
                    missingId = R.id.header;
                    AppScreenHeader header = rootView.findViewById(missingId);
                    if (header != null) {
                        missingId = R.id.milesAmount;
                        TextView milesAmount = rootView.findViewById(missingId);
                        if (milesAmount != null) {
                            missingId = R.id.operations;
                            RecyclerView operations = rootView.findViewById(missingId);
                            if (operations != null) {
                                missingId = R.id.progress;
                                StatelessProgressPanel progress = rootView.findViewById(missingId);
                                if (progress != null) {
                                    missingId = R.id.refresh;
                                    SwipeRefreshLayout refresh = rootView.findViewById(missingId);
                                    if (refresh != null) {
                                        missingId = R.id.totalContainer;
                                        LinearLayout totalContainer = rootView.findViewById(missingId);
                                        if (totalContainer != null) {
                                            // The only return; the cast expects the layout's root
                                            // to be a LinearLayout and throws ClassCastException
                                            // otherwise.
                                            return new CategoryStatisticFragmentBinding((LinearLayout) rootView, amount,
                                                    bonusesAmount, emptyState, header, milesAmount, operations,
                                                    progress, refresh, totalContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message names the id by its full
        // resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
