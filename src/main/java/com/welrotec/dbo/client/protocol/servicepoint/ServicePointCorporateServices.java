/*
 * Corporate services offered at a service point, each with a short label and a value.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

public enum ServicePointCorporateServices {

    RKO("РКО", "Расчётно-кассовое обслуживание"),
    LOAN("Кредиты"),
    SALARY("Зарплатные проекты"),
    LEASING("Лизинговые услуги"),
    ACQUIRING("Эквайринг");

    private final String label;
    private final String value;

    ServicePointCorporateServices(String label, String value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Single-label constants reuse the label as the value, so LOAN returns the same text from
     * getLabel and getValue. RKO is the only constant that passes two different strings.
     */
    ServicePointCorporateServices(String label) {
        this(label, label);
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
