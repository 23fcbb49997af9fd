package ru.belnovia.dbo.client.protocol.loan;

/**
 * По соответствующей кредиту карте содержит: программно-идентифицируемый номер и читаемый маскированный.
 */
public class LoanCardMto {

    private String cardId;

    private String cardNumber;

    /**
     * The identifier is what the protocol uses, while the number is only for display; the class
     * does not check that they match.
     */
    public LoanCardMto(String cardId, String cardNumber) {
        this.cardId = cardId;
        this.cardNumber = cardNumber;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
