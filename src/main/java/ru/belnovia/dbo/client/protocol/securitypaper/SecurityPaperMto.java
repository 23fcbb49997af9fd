package ru.belnovia.dbo.client.protocol.securitypaper;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import ru.belnovia.dbo.client.protocol.LinkMto;

/**
 * Информация о ценной бумаге
 * 
 */
public class SecurityPaperMto {

    /**
     * Годовое изменение стоимости, возможно процентное, возможно валютное - 
     * выяснить из единицы измерения цены
     */
    private Double annualPriceDynamics;

    /**
     * Отображаемые категории
     */
    private String[] categories;

    /**
     * Код для отображения в UI
     */
    private String code;

    /**
     * Информация о валюте
     */
    private CurrencyMto currency;

    /**
     * Признак избранной ценной бумаги
     */
    private boolean favorite;

    /**
     * Полное наименование ценной бумаги
     */
    private String fullName;

    /**
     * Идентификатор ценной бумаги
     */
    private String id;

    /**
     * Информация о ценной бумаге
     */
    private LinkMto information;

    /**
     * Код ISIN
     */
    private String isin;

    /**
     * Информация о последней сделке по бумаге
     */
    private LastDealMto lastDeal;

    /**
     * Информация об единице торгового объема
     */
    private LotMto lot;

    /**
     * Дата окончания действия ценной бумаги
     */
    private LocalDateMto maturityDate;

    /**
     * Наименование ценной бумаги
     */
    private String name;

    /**
     * Информация о дате и сумме следующего купона
     */
    private CouponMto nextCoupon;

    /**
     * Информация о следующих погашениях облигации
     */
    private RedemptionMto nextRedemption;

    /**
     * Номинальная стоимость одной бумаги
     */
    private Double parValue;

    /**
     * Тип бумаги (акция, облигация, ETF)
     */
    private SecurityPaperTypeMto type;

    /**
     * Средневзвешенная цена покупки, полученная на основании данных от торговой системы пользователя. 
     * Единица измерения такая же, как и для lastDeal
     */
    private Double weightedAveragePurchasePrice;

    /**
     * No-argument constructor; all objects start null and favorite starts false. The Double fields
     * stay null rather than 0.0 when there is no value.
     */
    public SecurityPaperMto() {
        super();
    }

    /**
     * May be null. Whether it is a percentage or an amount is given by the price unit, not by this
     * field.
     */
    public Double getAnnualPriceDynamics() {
        return annualPriceDynamics;
    }

    /**
     * The array is returned by reference, not copied.
     */
    public String[] getCategories() {
        return categories;
    }

    public String getCode() {
        return code;
    }

    public CurrencyMto getCurrency() {
        return currency;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public LinkMto getInformation() {
        return information;
    }

    public String getIsin() {
        return isin;
    }

    /**
     * May be null; its price unit also applies to getWeightedAveragePurchasePrice().
     */
    public LastDealMto getLastDeal() {
        return lastDeal;
    }

    /**
     * May be null; the lot price is per paper, not per lot.
     */
    public LotMto getLot() {
        return lot;
    }

    public LocalDateMto getMaturityDate() {
        return maturityDate;
    }

    public String getName() {
        return name;
    }

    /**
     * Coupon data applies to bonds; the value may be null.
     */
    public CouponMto getNextCoupon() {
        return nextCoupon;
    }

    /**
     * May be null. The percentage inside is a share of getParValue().
     */
    public RedemptionMto getNextRedemption() {
        return nextRedemption;
    }

    /**
     * A boxed Double, so null means no value, unlike the primitive doubles in the nested types.
     */
    public Double getParValue() {
        return parValue;
    }

    public SecurityPaperTypeMto getType() {
        return type;
    }

    /**
     * Null when there is no value. It uses the same unit as lastDeal, so compare it only with
     * lastDeal's price.
     */
    public Double getWeightedAveragePurchasePrice() {
        return weightedAveragePurchasePrice;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setAnnualPriceDynamics(Double annualPriceDynamics) {
        this.annualPriceDynamics = annualPriceDynamics;
    }

    /**
     * Stores the caller's array without copying it.
     */
    public void setCategories(String[] categories) {
        this.categories = categories;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrency(CurrencyMto currency) {
        this.currency = currency;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInformation(LinkMto information) {
        this.information = information;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public void setLastDeal(LastDealMto lastDeal) {
        this.lastDeal = lastDeal;
    }

    public void setLot(LotMto lot) {
        this.lot = lot;
    }

    public void setMaturityDate(LocalDateMto maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextCoupon(CouponMto nextCoupon) {
        this.nextCoupon = nextCoupon;
    }

    public void setNextRedemption(RedemptionMto nextRedemption) {
        this.nextRedemption = nextRedemption;
    }

    public void setParValue(Double parValue) {
        this.parValue = parValue;
    }

    public void setType(SecurityPaperTypeMto type) {
        this.type = type;
    }

    public void setWeightedAveragePurchasePrice(Double weightedAveragePurchasePrice) {
        this.weightedAveragePurchasePrice = weightedAveragePurchasePrice;
    }
}
