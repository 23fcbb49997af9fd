package ru.belnovia.dbo.client.protocol.account;

/**
 * <p>Класс, содержащий детализацию по валютному счету.</p>
 */
public class ForeignCurrencyAccountDetailsMto extends AccountDetailsMto {

    /** Корреспондентский банк */
    private String correspondentBank;

    /** SWIFT корреспондентского банка */
    private String correspondentBankSwift;

    /** Название банка */
    private String bankName;

    /** SWIFT банка */
    private String bankSwift;

    /** Счет в корреспондентском банке */
    private String correspondentBankAccount;

    /** ФИО получателя счета */
    private String recipientFio;

    /** Счет получателя */
    private String recipientAccount;

    /**
     * <p>Конструктор класса.</p>
     * @param correspondentBank Корреспондентский банк
     * @param correspondentBankSwift SWIFT корреспондентского банка
     * @param bankName Название банка
     * @param bankSwift SWIFT банка
     * @param correspondentBankAccount Счет в корреспондентском банке
     * @param recipientFio ФИО получателя счета
     * @param recipientAccount Счет получателя
     */
    public ForeignCurrencyAccountDetailsMto(String correspondentBank, String correspondentBankSwift, String bankName, String bankSwift,
                                            String correspondentBankAccount, String recipientFio, String recipientAccount) {
        // Every field is set only here and has no setter, so an instance never changes after
        // construction.
        this.correspondentBank = correspondentBank;
        this.correspondentBankSwift = correspondentBankSwift;
        this.bankName = bankName;
        this.bankSwift = bankSwift;
        this.correspondentBankAccount = correspondentBankAccount;
        this.recipientFio = recipientFio;
        this.recipientAccount = recipientAccount;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBankSwift() {
        return this.bankSwift;
    }

    public String getCorrespondentBank() {
        return this.correspondentBank;
    }

    public String getCorrespondentBankAccount() {
        return this.correspondentBankAccount;
    }

    public String getCorrespondentBankSwift() {
        return this.correspondentBankSwift;
    }

    public String getRecipientAccount() {
        return this.recipientAccount;
    }

    public String getRecipientFio() {
        return this.recipientFio;
    }
}
