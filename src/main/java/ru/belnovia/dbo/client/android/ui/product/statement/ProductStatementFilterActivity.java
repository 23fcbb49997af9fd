/*
 * Lets the user edit a statement filter and returns it as a serialized
 * ProductStatementCriteriaHolder in the result Intent. The range types offered depend on the
 * injected productType, and the form binding links rangeType, startDate and endDate to the views,
 * starting from the injected criteriaHolder. The date validators apply only while the picker is
 * set to RANGE, which RangeTypeCondition checks. In that mode the end date must fall between the
 * start day and 365 days after it. Pressing apply runs the form through CriteriaResultListener,
 * which sets RESULT_OK and finishes.
 */
package ru.belnovia.dbo.client.android.ui.product.statement;

import com.google.common.base.Preconditions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.welrotec.dbo.client.protocol.operation.CompareOperatorMto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.DateRangeFilterView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;

import unnamed.DateRangeType;

public class ProductStatementFilterActivity extends SecuredNavigationActivity {

	/**
	 * handle stores the serialized criteria under this key, so a caller must read the extra with
	 * the same constant.
	 */
	public static final String FILTER_BUNDLE_KEY = unnamed.KeyBuilder.build(".FILTER_BUNDLE_KEY", ProductStatementFilterActivity.class);
	@unnamed.Inject
	private ProductStatementCriteriaHolder criteriaHolder;
	@unnamed.Inject
	private ru.belnovia.dbo.client.protocol.product.ProductTypeMto productType;
	public unnamed.WidgetBinding form;
	public unnamed.FilterBinding binding;
	/**
	 * One tag instance is shared by the range picker's from and to error displays and by every
	 * submit handler.
	 */
	public unnamed.ViewTag rangeListener;

	/**
	 * ACCOUNT maps to LAST_WEEK, LAST_MONTH and RANGE; CARD maps to the same three preceded by
	 * TEN_ENTITY, so only cards are offered the count-based range.
	 */
	public static final class RangeTypesByProductType extends unnamed.MapConverter<ru.belnovia.dbo.client.protocol.product.ProductTypeMto, java.util.List<unnamed.DateRangeType>> {

		public static final java.util.HashMap RANGE_TYPES;

		public RangeTypesByProductType(java.util.Map map) {
			super(map);
		}
		static {
			java.util.HashMap typeListsHashMap = new HashMap();
			Preconditions.checkNotNull(typeListsHashMap, "Map must not be null!");
			ru.belnovia.dbo.client.protocol.product.ProductTypeMto accountType = ru.belnovia.dbo.client.protocol.product.ProductTypeMto.ACCOUNT;
			unnamed.DateRangeType[] accountRanges = new DateRangeType[3];
			unnamed.DateRangeType lastWeek = accountRanges[0] = unnamed.DateRangeType.LAST_WEEK;
			unnamed.DateRangeType lastMonth = accountRanges[1] = unnamed.DateRangeType.LAST_MONTH;
			unnamed.DateRangeType range = accountRanges[2] = unnamed.DateRangeType.RANGE;
			// Arrays.asList returns a fixed-size list backed by the array, so the stored lists
			// cannot grow or shrink.
			typeListsHashMap.put(accountType, java.util.Arrays.asList(accountRanges));

			ru.belnovia.dbo.client.protocol.product.ProductTypeMto cardType = ru.belnovia.dbo.client.protocol.product.ProductTypeMto.CARD;
			unnamed.DateRangeType cardRanges[] = new unnamed.DateRangeType[4];
			cardRanges[0] = unnamed.DateRangeType.TEN_ENTITY;
			cardRanges[1] = lastWeek;
			cardRanges[2] = lastMonth;
			cardRanges[3] = range;
			typeListsHashMap.put(cardType, java.util.Arrays.asList(cardRanges));
			RANGE_TYPES = typeListsHashMap;
		}
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = getLayoutInflater().inflate(R.layout.fragment_activity_product_statement_filter, null, false);
		// Resolve the required views; a missing one is reported by its resource name.
		int missingViewId = 2131361914;
		CustomStateButton applyButton = (CustomStateButton) unnamed.ViewFinder.findViewByIdRecursive(2131361914, contentView);
		if (applyButton != null) {
			missingViewId = 2131362089;
			DateRangeFilterView dateRangeFilter = (DateRangeFilterView) unnamed.ViewFinder.findViewByIdRecursive(2131362089, contentView);
			if (dateRangeFilter != null) {
				missingViewId = 2131362249;
				// The header is looked up only to confirm that it exists; it is not kept in the
				// binding.
				if ((AppScreenHeader) unnamed.ViewFinder.findViewByIdRecursive(2131362249, contentView) != null) {
					LinearLayout root = (LinearLayout) contentView;
					this.binding = new unnamed.FilterBinding(root, applyButton, dateRangeFilter);
					setContentView(root);
					// productType and criteriaHolder are read later in this method, so they must
					// be set by this point.
					unnamed.InjectionHelper.injectInstance(this, getClass(), this);
					// form and rangeListener are read when the button is clicked, not now; both
					// are assigned later in this method.
					this.binding.applyButton.setOnClickListener(v -> new CriteriaResultListener(form, rangeListener).execute());
					unnamed.ViewTag listener = this.rangeListener = new unnamed.ViewTag(unnamed.ViewTag.Kind.VIEW_ID);
					this.binding.dateRangeFilter.binding.rangePicker.showFromErrors(listener);
					this.binding.dateRangeFilter.binding.rangePicker.showToErrors(this.rangeListener);
					this.binding.dateRangeFilter.setDateRanges((List) new RangeTypesByProductType(RangeTypesByProductType.RANGE_TYPES).convert(productType), criteriaHolder.getRangeType());
					unnamed.BindingBuilder builder = new unnamed.BindingBuilder<>(this);
					builder.setBeanClass(ProductStatementCriteriaHolder.class);
					builder.bindViewProperty(R.id.rangeType, "rangeType");
					builder.setLastConverter(new unnamed.DateRangeLabels(this));
					builder.bindViewProperty(R.id.date_from, "startDate");
					// startDate gets only the base rules, while endDate below gets a fresh rule
					// set with two extra rules added.
					builder.setLastMode(buildEndDateRules().buildCompositeValidator());
					builder.bindViewProperty(R.id.date_to, "endDate");
					unnamed.FieldViewBinding endDateRules = buildEndDateRules();
					// Both extra rules run only in RANGE mode. Example: a start day D allows end
					// dates from the start of D up to the start of D plus 365 days.
					endDateRules.addRule(CompareOperatorMto.LESS_OR_EQUAL, new MaxEndDateProvider(), 2131886825, new RangeTypeCondition());
					endDateRules.addRule(CompareOperatorMto.GREATER_OR_EQUAL, new MinStartDateProvider(), R.string.end_date_lesser_format, new RangeTypeCondition());
					builder.setLastMode(endDateRules.buildCompositeValidator());
					this.form = builder.createBinding();
					// Fills the bound views from the injected criteria so the form opens with the
					// current filter.
					this.form.reset(criteriaHolder);
					return;
				}
			}
		}
		String resourceName = contentView.getResources().getResourceName(missingViewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Each call builds a new, independent rule set. The message embeds the holder's date in
	 * dd.MM.yyyy form with a Russian locale, or an empty string when that value is null.
	 */
	public final unnamed.FieldViewBinding buildEndDateRules() {
		unnamed.ValueHolder4 maxEndDateHolder = new unnamed.ValueHolder4(7);
		Preconditions.checkNotNull("dd.MM.yyyy", "Can't create DateToString converter with null format!");
		Date maxEndDate = (Date) maxEndDateHolder.value;
		java.lang.String maxEndDateString = getString(R.string.start_date_greater_format,
				maxEndDate == null ? "" : new SimpleDateFormat("dd.MM.yyyy", new Locale("Ru")).format(maxEndDate));
		unnamed.FieldViewBinding validation = new unnamed.FieldViewBinding(this, 8);
		RangeTypeCondition condition = new RangeTypeCondition();
		((ArrayList) validation.first).add(new unnamed.CompareRestriction(maxEndDateString, CompareOperatorMto.LESS_OR_EQUAL, maxEndDateHolder, condition));
		return validation;
	}
	
	public final class MaxEndDateProvider implements unnamed.Provider {
		
		@Override
		public final Comparable get() {
			// Adds 365 days to the picked start date and truncates the result to the start of that
			// day.
			java.util.Calendar limitDateCalendar = java.util.Calendar.getInstance();
			limitDateCalendar.setTime(ProductStatementFilterActivity.this.binding.dateRangeFilter.getStartDate());
			limitDateCalendar.add(java.util.Calendar.DAY_OF_YEAR, 365);
			return unnamed.ViewFinder.startOfDay(limitDateCalendar.getTime());
		}
	}

	public final class MinStartDateProvider implements unnamed.Provider {
		
		@Override
		public final Comparable get() {
			// Returns the start of the picked start date's day, which the end-date rule uses as
			// the lower bound.
			java.util.Calendar limitDateCalendar = java.util.Calendar.getInstance();
			limitDateCalendar.setTime(ProductStatementFilterActivity.this.binding.dateRangeFilter.getStartDate());
			limitDateCalendar.setTime(unnamed.ViewFinder.startOfDay(limitDateCalendar.getTime()));
			return unnamed.ViewFinder.startOfDay(limitDateCalendar.getTime());
		}
	}

	public final class RangeTypeCondition implements unnamed.FlagSource {
		
		@Override
		public final boolean test() {
			// Every validation rule in this screen uses this condition, so free date input is
			// checked only for the custom RANGE choice.
			return ProductStatementFilterActivity.this.binding.dateRangeFilter.getDateRangeType() == unnamed.DateRangeType.RANGE;
		}
	}

	public final class CriteriaResultListener extends unnamed.FormSubmitHandler {
		
		public CriteriaResultListener(unnamed.ValueTransformer transformer, unnamed.ViewTag listener) {
			// form acts as the transformer, and the ValueWrapper names
			// ProductStatementCriteriaHolder as the type that handle receives.
			super(transformer, new unnamed.ValueWrapper(ProductStatementCriteriaHolder.class), listener);
		}

		@Override
		public final void handle(Object result) {
			ProductStatementCriteriaHolder data = (ProductStatementCriteriaHolder) result;
			Intent intent = new Intent();
			// The extra holds the value produced by Serialization.serialize, so the caller must
			// read it back with the matching deserialization.
			intent.putExtra(ProductStatementFilterActivity.FILTER_BUNDLE_KEY, unnamed.Serialization.serialize(data));
			ProductStatementFilterActivity activity = ProductStatementFilterActivity.this;
			activity.setResult(android.app.Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
