/*
 * Holds a statement filter's start date, end date and range type, and is Serializable so
 * ProductStatementFilterActivity can put it in its result. createCriteria turns the holder into a
 * StatementCriteriaMto: non-null dates are widened to cover whole days, and a count limit is added
 * only for count-based range types. Two shared defaults are built at class load: the card default
 * uses TEN_ENTITY with no dates, and the account default uses LAST_WEEK with that interval's
 * dates.
 */
package ru.belnovia.dbo.client.android.ui.product.statement;

import ru.belnovia.dbo.client.protocol.statement.StatementCriteriaMto;

@com.welrotec.android.support.proguard.KeepClass
public class ProductStatementCriteriaHolder implements java.io.Serializable {
	
	public static final ProductStatementCriteriaHolder DEFAULT_CARD_STATEMENT_CRITERIA;
	public static final ProductStatementCriteriaHolder DEFAULT_ACCOUNT_STATEMENT_CRITERIA;

	private java.util.Date startDate;
	private java.util.Date endDate;
	private unnamed.DateRangeType rangeType;

	public StatementCriteriaMto createCriteria() {
		// A null date stays null. Otherwise the start moves to the beginning of its day and the
		// end to the end of its day, so a single chosen day yields a full-day range.
		java.util.Date startDate = getStartDate() != null ? unnamed.ViewFinder.startOfDay(getStartDate()) : null;
		java.util.Date endDate = getEndDate() != null ? unnamed.ViewFinder.endOfDay(getEndDate()) : null;
		return new ru.belnovia.dbo.client.protocol.statement.StatementCriteriaMto(null, startDate, endDate, getLimit());
	}

	public java.util.Date getEndDate() {
		return endDate;
	}
	
	public Integer getLimit() {
		// rangeType must be set before getLimit or createCriteria runs: a null range type throws
		// here, and a null selectable fails the check that follows with its message.
		unnamed.Selectable selectable = getRangeType().selectable();
		com.google.common.base.Preconditions.checkNotNull(selectable, "selectable must be not null");
		Integer limit = null;
		if (selectable instanceof unnamed.CountSelectable) {
			unnamed.CountSelectable countSelectable = (unnamed.CountSelectable) selectable;
			com.google.common.base.Preconditions.checkNotNull(countSelectable, "selectable must be not null");
			com.google.common.base.Preconditions.checkArgument(countSelectable instanceof unnamed.CountSelectable, "Unsupported selectable type. Only 'CountSelectable' provides end date");
			// Only count-based ranges give a limit, their count; date ranges return
			// null so the criteria carry dates only.
			limit = countSelectable.getCount();
		}
		return limit;
	}
	
	public unnamed.DateRangeType getRangeType() {
		return rangeType;
	}
	
	public java.util.Date getStartDate() {
		return startDate;
	}
	
	public void setEndDate(java.util.Date endDate) {
		this.endDate = endDate;
	}
	
	public void setRangeType(unnamed.DateRangeType rangeType) {
		this.rangeType = rangeType;
	}
	
	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	static {
		// The card default has no dates, so its createCriteria passes null for both dates and
		// relies on the limit from TEN_ENTITY.
		DEFAULT_CARD_STATEMENT_CRITERIA = new ProductStatementCriteriaHolder();
		DEFAULT_CARD_STATEMENT_CRITERIA.setRangeType(unnamed.DateRangeType.TEN_ENTITY);
		// The cast requires LAST_WEEK's selectable to be a DateInterval. Its dates are read once,
		// when the class is first loaded, and stay fixed for the life of the process.
		unnamed.DateInterval period = (unnamed.DateInterval) unnamed.DateRangeType.LAST_WEEK.selectable();
		DEFAULT_ACCOUNT_STATEMENT_CRITERIA = new ProductStatementCriteriaHolder();
		DEFAULT_ACCOUNT_STATEMENT_CRITERIA.setStartDate(period.getStartDate());
		DEFAULT_ACCOUNT_STATEMENT_CRITERIA.setEndDate(period.getEndDate());
		DEFAULT_ACCOUNT_STATEMENT_CRITERIA.setRangeType(unnamed.DateRangeType.LAST_WEEK);
	}
}
