package ru.belnovia.dbo.client.protocol.history;

import java.util.Date;

/**
 * Элемент истории.
 */
@SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
public abstract class HistoryItemMto {

    /**
     * Количество начисленных бонусов.
     */
    private Integer bonus;
    /**
     * Единица измерения бонусов.
     */
    private String bonusUnit;
    /**
     * Дата создания.
     */
    private Date createDate;
    /**
     * Зачисление.
     */
    private String enrollment;
    /**
     * Уникальный идентификатор.
     */
    private String id;
    /**
     * Краткое название.
     */
    private String name;
    /**
     * Категория платежного терминала, с помощью которого выполнен платёж.
     */
    private String paymentTerminalCategory;
    /**
     * Назначение платежа.
     */
    private String purpose;
    /**
     * Тип элемента истории.
     */
    private HistoryItemTypeMto type;
    /**
     * Списание.
     */
    private String withdrawal;

    /**
     * Конструктор.
     * @param id уникальный идентификатор
     * @param type тип
     * @param name краткое название
     * @param createDate дата создания
     */
    public HistoryItemMto(String id, HistoryItemTypeMto type, String name, Date createDate) {
        // Only id, type, name and create date are set here; the other fields remain null until
        // their setters run.
        this.id = id;
        this.type = type;
        this.name = name;
        this.createDate = createDate;
    }

    /**
     * Возвращает количество начисленных бонусов.
     */
    public Integer getBonus() {
        // Boxed Integer, so null means no bonus data, distinct from zero bonuses.
        return bonus;
    }

    /**
     * Возвращает единицу измерения бонусов.
     */
    public String getBonusUnit() {
        return bonusUnit;
    }

    /**
     * Возвращает дату создания.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Возвращает зачисление.
     */
    public String getEnrollment() {
        return enrollment;
    }

    /**
     * Возвращает уникальный идентификатор.
     */
    public String getId() {
        return id;
    }

    /**
     * Возвращает краткое название.
     */
    public String getName() {
        return name;
    }

    /**
     * Возвращает категорию платежного терминала, с помощью которого выполнен платёж.
     */
    public String getPaymentTerminalCategory() {
        return paymentTerminalCategory;
    }

    /**
     * Возвращает назначение платежа.
     */
    public String getPurpose() {
        return purpose;
    }

    /**
     * Возвращает тип элемента истории.
     */
    public HistoryItemTypeMto getType() {
        // Subclasses pass the type through the constructor; nothing here ties it to the concrete
        // subclass.
        return type;
    }

    /**
     * Возвращает списание.
     */
    public String getWithdrawal() {
        return withdrawal;
    }

    /**
     * Устанавливает количество начисленных бонусов.
     */
    public void setBonus(Integer bonus) {
        this.bonus = bonus;
    }

    /**
     * Устанавливает единицу измерения бонусов.
     */
    public void setBonusUnit(String bonusUnit) {
        this.bonusUnit = bonusUnit;
    }

    /**
     * Устанавливает дату создания.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * Устанавливает зачисление.
     */
    public void setEnrollment(String enrollment) {
        this.enrollment = enrollment;
    }

    /**
     * Устанавливает уникальный идентификатор.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Устанавливает краткое название.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Устанавливает категорию платежного терминала, с помощью которого выполнен платёж.
     */
    public void setPaymentTerminalCategory(String paymentTerminalCategory) {
        this.paymentTerminalCategory = paymentTerminalCategory;
    }

    /**
     * Устанавливает назначение платежа.
     */
    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    /**
     * Устанавливает тип элемента истории.
     */
    public void setType(HistoryItemTypeMto type) {
        this.type = type;
    }

    /**
     * Устанавливает списание.
     */
    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }
}
