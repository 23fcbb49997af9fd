/*
 * Edits one TransactionCriteriaHolder in place and hands it back serialized. onCreate sets the
 * layout, runs injection and registers every picker with the result registry. It then builds three
 * helpers that share the injected holder: CriteriaView for the period and picker rows,
 * FilterAdapter for the typed fields, and ResultHandler, which reads both back and finishes.
 * Results of the picker screens come back through onActivityResult and are passed on to the
 * registry. The apply and reset buttons get their click handlers last, once all three helpers
 * exist.
 */
package ru.belnovia.dbo.client.android.ui.history.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import java.util.Arrays;

import com.google.common.primitives.Doubles;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.history.filter.criteria.TransactionCriteriaHolder;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.AbstractFilterPicker;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.DateRangeFilterView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.LoyaltyCategoryFilterView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionEnrollmentFilterView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionSourceFilterView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionStatusFilterView;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.TransactionTypeFilterView;

import unnamed.ActivityResultInject;
import unnamed.ActivityResultRegistry;
import unnamed.ClickHandler4;
import unnamed.DateRangeType;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.KeyBuilder;
import unnamed.Serialization;
import unnamed.ViewClickHandler;

/**
 * History filter: the period, the accounts and cards money left or reached, statuses, types,
 * loyalty categories, the amount bounds and the recipient. It gets the current criteria as an
 * extra and returns the chosen ones under FILTER_BUNDLE_KEY.
 */
public class TransactionsFilterActivity extends SecuredNavigationActivity {

    public static final String FILTER_BUNDLE_KEY = KeyBuilder.build(".FILTER_BUNDLE_KEY", TransactionsFilterActivity.class);

    /**
     * Filled once by injection in onCreate; the views are loaded from it, and ResultHandler writes
     * the edits back into this same object.
     */
    @Inject
    private TransactionCriteriaHolder criteriaHolder;

    @ActivityResultInject
    private ActivityResultRegistry activityResultRegistry;

    public CriteriaView criteriaView;

    public FilterAdapter filterAdapter;

    public ResultHandler resultHandler;

    /**
     * The picker rows and the period view, each showing one part of the criteria.
     */
    public final class CriteriaView {
        public final DateRangeFilterView dateRange;
        /**
         * The index order is fixed by the array built in onCreate, and both setCriteria and
         * collect rely on it.
         */
        public final AbstractFilterPicker[] pickers;

        public CriteriaView(DateRangeFilterView dateRange, AbstractFilterPicker... pickers) {
            this.dateRange = dateRange;
            this.pickers = pickers;
        }

        public final void setCriteria(TransactionCriteriaHolder holder) {
            // The offered period types are always these four, and the holder's type is passed
            // along with them; the holder's start and end dates are then applied for that type.
            dateRange.setDateRanges(Arrays.asList(DateRangeType.ARBITRARY, DateRangeType.LAST_WEEK, DateRangeType.LAST_MONTH, DateRangeType.RANGE), holder.getRangeType());
            dateRange.setDateRange(holder.getRangeType(), holder.getStartDate(), holder.getEndDate());
            // The pickers are in the order the constructor got them: source, enrollment, statuses,
            // types, categories.
            pickers[0].setState(holder.getWithdrawalProducts());
            pickers[1].setState(holder.getEnrollmentProducts());
            pickers[2].setState(holder.getStatuses());
            pickers[3].setState(holder.getTypes());
            pickers[4].setState(holder.getCategories());
        }

        public final void collect(TransactionCriteriaHolder holder) {
            holder.setRangeType(dateRange.getDateRangeType());
            holder.setStartDate(dateRange.getStartDate());
            holder.setEndDate(dateRange.getEndDate());
            // Each cast expects a specific picker class at its position, so the array order in
            // onCreate must match these indices.
            holder.setWithdrawalProducts(((TransactionSourceFilterView) pickers[0]).getState());
            holder.setEnrollmentProducts(((TransactionEnrollmentFilterView) pickers[1]).getState());
            holder.setStatuses(((TransactionStatusFilterView) pickers[2]).getState());
            holder.setTypes(((TransactionTypeFilterView) pickers[3]).getState());
            holder.setCategories(((LoyaltyCategoryFilterView) pickers[4]).getState());
        }
    }

    /**
     * The typed fields of the filter: the amount bounds and the recipient. A field with no number
     * in it (empty, or a lone ".") means no bound.
     */
    public final class FilterAdapter {
        public final EditText startSum;
        public final EditText endSum;
        public final EditText recipient;

        public FilterAdapter(EditText startSum, EditText endSum, EditText recipient) {
            this.startSum = startSum;
            this.endSum = endSum;
            this.recipient = recipient;
        }

        public final void fill(TransactionCriteriaHolder holder) {
            // Missing bounds and a missing recipient become empty text, which collect reads back
            // as null, so loading and then applying keeps them unset.
            startSum.setText(holder.getStartSum() == null ? "" : holder.getStartSum().toString());
            endSum.setText(holder.getEndSum() == null ? "" : holder.getEndSum().toString());
            recipient.setText(holder.getRecipient() == null ? "" : holder.getRecipient());
        }

        /**
         * Clears only the three text fields and leaves the holder alone; the cleared fields become
         * no bounds and no recipient only when apply collects them.
         */
        public final void reset() {
            startSum.setText("");
            endSum.setText("");
            recipient.setText("");
        }

        public final void collect(TransactionCriteriaHolder holder) {
            holder.setStartSum(toSum(startSum.getText().toString()));
            holder.setEndSum(toSum(endSum.getText().toString()));
            // The recipient is trimmed, and a blank field, such as three spaces, is stored as null
            // rather than as an empty string.
            String text = recipient.getText().toString().trim();
            holder.setRecipient(text.isEmpty() ? null : text);
        }

        private Double toSum(String text) {
            // Trimming comes first because Guava's tryParse gives null on surrounding whitespace,
            // and a comma counts as the decimal separator. Example: " 12,50 " becomes "12.50" and
            // 12.5, while "1,000,50" becomes "1.000.50" and null, so a thousands comma drops the
            // bound.
            return Doubles.tryParse(text.trim().replace(',', '.'));
        }
    }

    /**
     * Applies the filter: the views are read back into the criteria, which go to the caller.
     */
    public final class ResultHandler {

        public final void execute() {
            // The holder came as this screen's extra, so its search text stays as it was.
            TransactionCriteriaHolder holder = criteriaHolder;
            // Both collects must run before serializing, or the result carries the values the
            // screen opened with.
            criteriaView.collect(holder);
            filterAdapter.collect(holder);
            Intent intent = new Intent();
            intent.putExtra(FILTER_BUNDLE_KEY, Serialization.serialize(holder));
            // Only this path sets a result here; leaving any other way gives the caller Android's
            // default RESULT_CANCELED.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below.
        setContentView(R.layout.transactions_filter_activity);
        // Injection fills criteriaHolder and activityResultRegistry, used by everything below.
        InjectionHelper.injectInstance(this, TransactionsFilterActivity.class, this);
        AbstractFilterPicker[] pickers = {
                findViewById(R.id.transactions_filter_source),
                findViewById(R.id.transactions_filter_enrollment),
                findViewById(R.id.transactions_filter_status),
                findViewById(R.id.transactions_filter_type),
                findViewById(R.id.transactions_filter_category)
        };
        // Each picker gets its own request code and answers the result of its picker screen.
        for (AbstractFilterPicker picker : pickers) {
            // The key is the view's layout id as text, so every picker needs a distinct id for its
            // results to reach it.
            activityResultRegistry.registerView(picker, String.valueOf(picker.getId()));
        }
        // The array order here becomes the index order that CriteriaView depends on.
        criteriaView = new CriteriaView((DateRangeFilterView) findViewById(R.id.transactions_filter_date_range), pickers);
        filterAdapter = new FilterAdapter(
                (EditText) findViewById(R.id.transactions_filter_start_sum),
                (EditText) findViewById(R.id.transactions_filter_end_sum),
                (EditText) findViewById(R.id.transactions_filter_recipient));
        resultHandler = new ResultHandler();
        // Loading the views needs the injected holder and the built helpers, so it runs after
        // both.
        criteriaView.setCriteria(criteriaHolder);
        filterAdapter.fill(criteriaHolder);
        findViewById(R.id.transactions_filter_apply).setOnClickListener(new ViewClickHandler(9, this));
        findViewById(R.id.transactions_filter_reset).setOnClickListener(new ClickHandler4(13, this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result first; the registry then routes it by request code to the
        // picker that asked for it.
        super.onActivityResult(requestCode, resultCode, data);
        activityResultRegistry.dispatchResult(requestCode, resultCode, data);
    }
}
