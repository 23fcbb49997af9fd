/*
 * Holds the history filter the user has chosen (date bounds and range type, item types, statuses,
 * sum bounds, withdrawal and enrollment products, loyalty categories and two free-text fields) and
 * turns it into a HistoryCriteriaMto request object in one call. The constructor is private, so
 * instances come only from getDefaultCriteriaHolder, which seeds the dates from the ARBITRARY
 * range's interval. Setters replace whole list references, and getters return the live lists, so a
 * caller that edits a returned list changes the holder itself. getCriteria reads every field
 * through its getter at call time, so it always reflects the latest setter calls.
 */
package ru.belnovia.dbo.client.android.ui.history.filter.criteria;

import com.welrotec.android.support.proguard.KeepClass;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.belnovia.dbo.client.protocol.history.HistoryCriteriaMto;
import ru.belnovia.dbo.client.protocol.history.HistoryItemTypeMto;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyCategoryMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;
import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;
import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;

import unnamed.DateInterval;
import unnamed.DateRangeType;
import unnamed.ViewFinder;

@KeepClass
public class TransactionCriteriaHolder {
    private Date startDate;
    private Date endDate;
    /**
     * Already ARBITRARY before the factory sets it explicitly, so a holder never starts with a
     * null range type.
     */
    private DateRangeType rangeType = DateRangeType.ARBITRARY;

    /**
     * Lists start empty rather than null because getCriteria calls toArray on each of them without
     * a null check.
     */
    private List<HistoryItemTypeMto> types = new ArrayList<>();
    private List<TransactionStatusMto> statuses = new ArrayList<>();

    /**
     * Boxed so that an unset bound stays null and is copied into the criteria as null rather than
     * as zero.
     */
    private Double startSum;
    private Double endSum;

    private List<ProductMto> withdrawalProducts = new ArrayList<>();
    private List<ProductMto> enrollmentProducts = new ArrayList<>();

    private List<LoyaltyCategoryMto> categories = new ArrayList<>();

    private String filter;
    private String recipient;

    /**
     * Private so that getDefaultCriteriaHolder is the only way to obtain a holder with its dates
     * seeded.
     */
    private TransactionCriteriaHolder() {

    }

    /**
     * Builds a holder whose start and end dates come from the ARBITRARY interval, with the range
     * type set to match.
     */
    public static TransactionCriteriaHolder getDefaultCriteriaHolder() {
        TransactionCriteriaHolder holder = new TransactionCriteriaHolder();
        // The cast requires the ARBITRARY selectable to be a DateInterval; any other Selectable
        // would throw ClassCastException here.
        DateInterval interval = (DateInterval) DateRangeType.ARBITRARY.selectable();
        holder.setStartDate(interval.getStartDate());
        holder.setEndDate(interval.getEndDate());
        holder.setRangeType(DateRangeType.ARBITRARY);
        return holder;
    }

    public List<LoyaltyCategoryMto> getCategories() {
        return categories;
    }

    /**
     * Copies the text fields, sums and enum lists directly, widens the dates, and reduces each
     * selected product to its reference before building the request.
     */
    public HistoryCriteriaMto getCriteria() {
        HistoryCriteriaMto criteria = new HistoryCriteriaMto();
        criteria.setFilter(getFilter());
        criteria.setRecipient(getRecipient());

        // A date is passed through ViewFinder.startOfDay or endOfDay only when it is set; a null
        // date stays null in the criteria.
        criteria.setStartDate(getStartDate() != null ? ViewFinder.startOfDay(getStartDate()) : null);
        criteria.setEndDate(getEndDate() != null ? ViewFinder.endOfDay(getEndDate()) : null);
        criteria.setStartSum(getStartSum());
        criteria.setEndSum(getEndSum());
        // A zero-length array argument makes toArray return a correctly typed array; an empty list
        // gives an empty array, never null.
        criteria.setTypes(getTypes().toArray(new HistoryItemTypeMto[0]));
        criteria.setStatuses(getStatuses().toArray(new TransactionStatusMto[0]));

        // The same local variable is reused for both product lists; each product contributes only
        // its getReference() value, in list order.
        List<ProductMto> productOriginal = getWithdrawalProducts();
        List<ProductReferenceMto> wp = new ArrayList<>();
        for (ProductMto tmpMTO:productOriginal) {
            wp.add(tmpMTO.getReference());
        }
        productOriginal = getEnrollmentProducts();
        List<ProductReferenceMto> ep = new ArrayList<>();
        for (ProductMto tmpMTO:productOriginal) {
            ep.add(tmpMTO.getReference());
        }

        criteria.setWithdrawalProducts(wp.toArray(new ProductReferenceMto[0]));
        criteria.setEnrollmentProducts(ep.toArray(new ProductReferenceMto[0]));

        // Categories are sent as full LoyaltyCategoryMto objects, unlike products, which are sent
        // as references.
        criteria.setCategories(getCategories().toArray(new LoyaltyCategoryMto[0]));

        return criteria;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Double getEndSum() {
        return endSum;
    }

    public List<ProductMto> getEnrollmentProducts() {
        return enrollmentProducts;
    }

    public String getFilter() {
        return filter;
    }

    public DateRangeType getRangeType() {
        return rangeType;
    }

    public String getRecipient() {
        return recipient;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Double getStartSum() {
        return startSum;
    }

    public List<TransactionStatusMto> getStatuses() {
        return statuses;
    }

    public List<HistoryItemTypeMto> getTypes() {
        return types;
    }

    public List<ProductMto> getWithdrawalProducts() {
        return withdrawalProducts;
    }

    public void setCategories(List<LoyaltyCategoryMto> categories) {
        this.categories = categories;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setEndSum(Double endSum) {
        this.endSum = endSum;
    }

    public void setEnrollmentProducts(List<ProductMto> enrollmentProducts) {
        this.enrollmentProducts = enrollmentProducts;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setRangeType(DateRangeType rangeType) {
        this.rangeType = rangeType;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStartSum(Double startSum) {
        this.startSum = startSum;
    }

    public void setStatuses(List<TransactionStatusMto> statuses) {
        this.statuses = statuses;
    }

    public void setTypes(List<HistoryItemTypeMto> types) {
        this.types = types;
    }

    public void setWithdrawalProducts(List<ProductMto> withdrawalProducts) {
        this.withdrawalProducts = withdrawalProducts;
    }

}
