package ru.belnovia.dbo.client.protocol.history;

import java.util.Date;

import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyCategoryMto;
import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;
import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;

/**
 * Критерий отбора в истории операций.
 */
@SuppressWarnings({"WeakerAccess", "UnusedDeclaration", "unused"})
public class HistoryCriteriaMto {
    /**
     * Категории транзакций.
     */
    private LoyaltyCategoryMto[] categories = new LoyaltyCategoryMto[0];
    /**
     * Дата окончания периода.
     */
    private Date endDate;
    /**
     * Максимальная сумма транзакции.
     */
    private Double endSum;
    /**
     * Счета (вкладов) зачисления.
     */
    private ProductReferenceMto[] enrollmentProducts = new ProductReferenceMto[0];
    /**
     * Строка поиска.
     */
    private String filter;
    /**
     * Адресат перевода или отправитель поступления.
     */
    private String recipient;
    /**
     * Дата начала периода.
     */
    private Date startDate;
    /**
     * Минимальная сумма транзакции.
     */
    private Double startSum;
    /**
     * Состояния операций.
     */
    private TransactionStatusMto[] statuses = new TransactionStatusMto[0];
    /**
     * Типы операций.
     */
    private HistoryItemTypeMto[] types = new HistoryItemTypeMto[0];
    /**
     * Счета (карты, вклады) списания.
     */
    private ProductReferenceMto[] withdrawalProducts = new ProductReferenceMto[0];

    /**
     * Возвращает категории транзакций.
     */
    public LoyaltyCategoryMto[] getCategories() {
        // Starts as an empty array rather than null, so an untouched criteria holds no category
        // filter; a setter may still put null here.
        return categories;
    }

    /**
     * Возвращает дату окончания периода.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Возвращает максимальную сумму транзакции.
     */
    public Double getEndSum() {
        // Boxed Double, so null means no upper bound, while 0.0 is a real bound.
        return endSum;
    }

    /**
     * Возвращает счета (вклады) зачисления.
     */
    public ProductReferenceMto[] getEnrollmentProducts() {
        // Empty by default, meaning no enrollment product restriction.
        return enrollmentProducts;
    }

    /**
     * Возвращает строку поиска.
     */
    public String getFilter() {
        return filter;
    }

    /**
     * Возвращает адресат перевода или отправитель поступления.
     */
    public String getRecipient() {
        return recipient;
    }

    /**
     * Возвращает дату начала периода.
     */
    public Date getStartDate() {
        // Null when the period has no lower bound.
        return startDate;
    }

    /**
     * Возвращает минимальную сумму транзакции.
     */
    public Double getStartSum() {
        // Boxed Double; null means no lower bound on the sum.
        return startSum;
    }

    /**
     * Возвращает состояния операций.
     */
    public TransactionStatusMto[] getStatuses() {
        // Empty by default rather than null.
        return statuses;
    }

    /**
     * Возвращает типы операций.
     */
    public HistoryItemTypeMto[] getTypes() {
        // Empty by default rather than null.
        return types;
    }

    /**
     * Возвращает счета (карты, вклады) списания.
     */
    public ProductReferenceMto[] getWithdrawalProducts() {
        // Empty by default rather than null.
        return withdrawalProducts;
    }

    /**
     * Устанавливает категории транзакций.
     */
    public void setCategories(LoyaltyCategoryMto[] categories) {
        // Stored as given; passing null replaces the empty default with null.
        this.categories = categories;
    }

    /**
     * Устанавливает дату окончания периода.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Устанавливает максимальную сумму транзакции.
     */
    public void setEndSum(Double endSum) {
        this.endSum = endSum;
    }

    /**
     * Устанавливает счета (вклады) зачисления.
     */
    public void setEnrollmentProducts(ProductReferenceMto[] enrollmentProducts) {
        this.enrollmentProducts = enrollmentProducts;
    }

    /**
     * Устанавливает строку поиска.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * Устанавливает адресата перевода или отправителя поступления.
     */
    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    /**
     * Устанавливает дату начала периода.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Устанавливает минимальную сумму транзакции.
     */
    public void setStartSum(Double startSum) {
        this.startSum = startSum;
    }

    /**
     * Устанавливает состояния операций.
     */
    public void setStatuses(TransactionStatusMto[] statuses) {
        this.statuses = statuses;
    }

    /**
     * Устанавливает типы операций.
     */
    public void setTypes(HistoryItemTypeMto[] types) {
        this.types = types;
    }

    /**
     * Устанавливает счета (карты, вклады) списания.
     */
    public void setWithdrawalProducts(ProductReferenceMto[] withdrawalProducts) {
        // Stored as given; passing null replaces the empty default with null.
        this.withdrawalProducts = withdrawalProducts;
    }
}
