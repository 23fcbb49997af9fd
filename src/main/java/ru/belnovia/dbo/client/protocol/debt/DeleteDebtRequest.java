package ru.belnovia.dbo.client.protocol.debt;

/**
 * Удалить задолженность.
 */
public class DeleteDebtRequest {

    // Идентификатор задолженности.
    private String debtId;

    /**
     * The id is stored as given; null or empty values are not rejected here.
     */
    public DeleteDebtRequest(String debtId) {
        this.debtId = debtId;
    }

    /**
     * Получить идентификатор задолженности.
     */
    public String getDebtId() {
        return debtId;
    }
}
