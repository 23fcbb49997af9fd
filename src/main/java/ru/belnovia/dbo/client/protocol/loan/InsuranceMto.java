/*
 * Describes one loan insurance policy: its name, insured amount, validity period as two
 * LocalDateMto values and an optional message, all set once by the constructor and read through
 * getters.
 */
package ru.belnovia.dbo.client.protocol.loan;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

/**
 * Страховка по кредиту
 */
public class InsuranceMto {

    /**
     * Название страховки
     */
    private String name;

    /**
     * Страховая сумма
     */
    private double amount;

    /**
     * Дата начала действия
     */
    private LocalDateMto startDate;

    /**
     * Дата окончания действия
     */
    private LocalDateMto endDate;

    /**
     * Сообщение по страховке; may be null or blank when there is nothing to tell.
     */
    private String message;

    /**
     * Nothing here checks that startDate comes before endDate or that the dates are non-null;
     * because message may be null or blank, code that reads it must handle both cases.
     */
    public InsuranceMto(String name, double amount, LocalDateMto startDate, LocalDateMto endDate, String message) {
        this.name = name;
        this.amount = amount;
        this.startDate = startDate;
        this.endDate = endDate;
        this.message = message;
    }

    public double getAmount() {
        return amount;
    }

    public LocalDateMto getEndDate() {
        return endDate;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public LocalDateMto getStartDate() {
        return startDate;
    }
}
