/*
 * Banks a service point can belong to, each with a display label; SNGB is the only constant.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

public enum ServicePointBankMto {

    SNGB("ДемоБанк");

    ServicePointBankMto(String label) {
        this.label = label;
    }

    private String label;

    public String getLabel() {
        return label;
    }
}
