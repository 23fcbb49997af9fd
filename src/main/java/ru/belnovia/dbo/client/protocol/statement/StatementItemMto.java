/*
 * Abstract base for one statement entry, holding its identifier, amount, description, transaction
 * status and sbpInfo. Concrete entry types must extend it and pass all five values to the
 * constructor. There are no setters, so the values stay fixed once the entry is built.
 */
package ru.belnovia.dbo.client.protocol.statement;

import com.welrotec.dbo.client.protocol.AmountMto;

import ru.belnovia.dbo.client.protocol.transaction.SbpTransactionInfoMto;
import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;

public abstract class StatementItemMto {
    private String id;
    private AmountMto amount;
    private String description;
    private TransactionStatusMto status;
    private SbpTransactionInfoMto sbpInfo;

    /**
     * Stores each argument as given, without null checks.
     */
    public StatementItemMto(String id, AmountMto amount, String description, TransactionStatusMto status, SbpTransactionInfoMto sbpInfo) {
        this.id = id;
        this.amount = amount;
        this.description = description;
        this.status = status;
        this.sbpInfo = sbpInfo;
    }

    public AmountMto getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public SbpTransactionInfoMto getSbpInfo() {
        return sbpInfo;
    }

    public TransactionStatusMto getStatus() {
        return status;
    }
}
