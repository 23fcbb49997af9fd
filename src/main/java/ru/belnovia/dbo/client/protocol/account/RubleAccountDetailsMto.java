package ru.belnovia.dbo.client.protocol.account;

/**
 * <p>Класс, содержащий данные банка получателя.</p>
 */
public class RubleAccountDetailsMto extends AccountDetailsMto {

    /** Название банка */
    private String bankName;

    /** БИК банка */
    private String bankBic;

    /** ИНН */
    private String bankInn;

    /** КПП */
    private String bankKpp;

    /** Номер счета банка */
    private String bankAccount;

    /** Номер счета получателя */
    private String recipientAccount;

    /** ФИО получателя */
    private String recipientFio;

    /**
     * <p>Конструктор класса.</p>
     * @param bankName Название банка
     * @param bankBic БИК банка
     * @param bankInn ИНН
     * @param bankKpp КПП
     * @param bankAccount Номер счета банка
     * @param recipientAccount Номер счета получателя
     * @param recipientFio ФИО получателя
     */
    public RubleAccountDetailsMto(String bankName, String bankBic, String bankInn, String bankKpp, String bankAccount, String recipientAccount, String recipientFio) {
        // All fields are set only here and have no setters, so an instance never changes after
        // construction; nulls are stored as given.
        this.bankName = bankName;
        this.bankBic = bankBic;
        this.bankInn = bankInn;
        this.bankKpp = bankKpp;
        this.bankAccount = bankAccount;
        this.recipientAccount = recipientAccount;
        this.recipientFio = recipientFio;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankBic() {
        return bankBic;
    }

    public String getBankInn() {
        return bankInn;
    }

    public String getBankKpp() {
        return bankKpp;
    }

    public String getBankName() {
        return bankName;
    }

    public String getRecipientAccount() {
        return recipientAccount;
    }

    public String getRecipientFio() {
        return recipientFio;
    }
}
