/*
 * Card product data built on ProductMto, whose id, title, currency and resource reference come
 * through the only constructor. All card-specific data is filled in afterwards through setters:
 * number, payment system, type, holder, expiry, status, balance, transfer flag, loyalty program
 * and free-of-charge offer. Until a setter runs, its object field is null, balance is 0.0 and
 * transferToOtherCard is false. Readers of a CardMto should therefore check object fields for null
 * before using them.
 */
package ru.belnovia.dbo.client.protocol.card;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import ru.belnovia.dbo.client.protocol.product.ProductMto;

public class CardMto extends ProductMto {
    private ResourceReferenceMto cardBackgroundReference;  // Фон карты
    private ResourceReferenceMto cardIconReference;        // Иконка карты
    private String               number;                      // Номер карты
    private PaymentSystemMto     paymentSystem;                // Платежная система
    /**
     * Card kind from CardTypeMto: debit, debit with overdraft, or credit.
     */
    private CardTypeMto          type;
    private String               holderName;                  // Имя владельца
    private LocalDateMto         expireDate;                  // Срок действия
    /**
     * Machine-readable state from CardStatusMto. It is set separately from statusText, so nothing
     * here keeps the two in step.
     */
    private CardStatusMto        status;
    private String               statusText;                  // Описание статуса карты
    /**
     * Balance is held as a double, with its currency given by the ProductMto part. Being a
     * primitive, a balance that was never set reads as 0.0, the same as a real zero balance.
     */
    private double               balance;
    private boolean              transferToOtherCard;         // Доступно участие перевода с/на эту карту
    /**
     * Null until setLoyaltyProgram is called; once set, it holds only the enabled flag.
     */
    private CardLoyaltyProgramMto loyaltyProgram;
    /**
     * Null until setFreeOfCharge is called; once set, it holds the offer's title, description,
     * active flag and terms.
     */
    private FreeOfChargeMto       freeOfCharge;

    /**
     * Sets only the ProductMto part; the card fields above stay at their defaults until their
     * setters are called.
     */
    public CardMto(String id, String title, CurrencyMto currency, ResourceReferenceMto reference) {
        super(id, title, currency, reference);
    }

    public double getBalance() {
        return balance;
    }

    public ResourceReferenceMto getCardBackgroundReference() {
        return cardBackgroundReference;
    }

    public ResourceReferenceMto getCardIconReference() {
        return cardIconReference;
    }

    public LocalDateMto getExpireDate() {
        return expireDate;
    }

    public FreeOfChargeMto getFreeOfCharge() {
        return freeOfCharge;
    }

    public String getHolderName() {
        return holderName;
    }

    public CardLoyaltyProgramMto getLoyaltyProgram() {
        return loyaltyProgram;
    }

    public String getNumber() {
        return number;
    }

    public PaymentSystemMto getPaymentSystem() {
        return paymentSystem;
    }

    public CardStatusMto getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public CardTypeMto getType() {
        return type;
    }

    public boolean isTransferToOtherCard() {
        return transferToOtherCard;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCardBackgroundReference(ResourceReferenceMto cardBackgroundReference) {
        this.cardBackgroundReference = cardBackgroundReference;
    }

    public void setCardIconReference(ResourceReferenceMto cardIconReference) {
        this.cardIconReference = cardIconReference;
    }

    public void setExpireDate(LocalDateMto expireDate) {
        this.expireDate = expireDate;
    }

    public void setFreeOfCharge(FreeOfChargeMto freeOfCharge) {
        this.freeOfCharge = freeOfCharge;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setLoyaltyProgram(CardLoyaltyProgramMto loyaltyProgram) {
        this.loyaltyProgram = loyaltyProgram;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPaymentSystem(PaymentSystemMto paymentSystem) {
        this.paymentSystem = paymentSystem;
    }

    public void setStatus(CardStatusMto status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTransferToOtherCard(boolean transferToOtherCard) {
        this.transferToOtherCard = transferToOtherCard;
    }

    public void setType(CardTypeMto type) {
        this.type = type;
    }
}
