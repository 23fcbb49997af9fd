/*
 * Filter for service point searches, covering point types, a round-the-clock flag, cash-in and
 * cash-out currencies, banks, services and corporate services. Both the area request and the
 * nearest-points request carry one. equals and hashCode compare it by content, so two separately
 * built filters with the same choices match.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import java.util.Arrays;

public class ServicePointCriteriaMto {

    /**
     * All arrays start empty rather than null, so two fresh filters are equal. Setting any array
     * to null breaks that, because Arrays.equals(null, emptyArray) is false.
     */
    private ServicePointTypeMto[] types = new ServicePointTypeMto[0];
    private boolean allDay;
    private CurrencyMto[] cashIn = new CurrencyMto[0];
    private CurrencyMto[] cashOut = new CurrencyMto[0];
    private ServicePointBankMto[] banks = new ServicePointBankMto[0];
    private String[] services = new String[0];
    private boolean hasCorporateServices;
    /**
     * Independent of hasCorporateServices; neither setter updates the other field.
     */
    private String[] corporateServices = new String[0];

    public ServicePointCriteriaMto() {
    }

    public ServicePointBankMto[] getBanks() {
        return banks;
    }

    public CurrencyMto[] getCashIn() {
        return cashIn;
    }

    public CurrencyMto[] getCashOut() {
        return cashOut;
    }

    public String[] getCorporateServices() {
        return corporateServices;
    }

    public String[] getServices() {
        return services;
    }

    public ServicePointTypeMto[] getTypes() {
        return types;
    }

    public boolean hasCorporateServices() {
        return hasCorporateServices;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setBanks(ServicePointBankMto[] banks) {
        this.banks = banks;
    }

    public void setCashIn(CurrencyMto[] cashIn) {
        this.cashIn = cashIn;
    }

    public void setCashOut(CurrencyMto[] cashOut) {
        this.cashOut = cashOut;
    }

    public void setCorporateServices(String[] corporateServices) {
        this.corporateServices = corporateServices;
    }

    public void setHasCorporateServices(boolean hasCorporateServices) {
        this.hasCorporateServices = hasCorporateServices;
    }

    public void setServices(String[] services) {
        this.services = services;
    }

    public void setTypes(ServicePointTypeMto[] types) {
        this.types = types;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass rather than instanceof, so a subclass instance never equals a
        // base instance.
        if (o == null || getClass() != o.getClass()) return false;

        ServicePointCriteriaMto that = (ServicePointCriteriaMto) o;

        if (allDay != that.allDay) return false;
        if (hasCorporateServices != that.hasCorporateServices) return false;
        // Arrays.equals is order-sensitive, so types {ATM, OFFICE} and {OFFICE, ATM} are unequal.
        if (!Arrays.equals(types, that.types)) return false;
        if (!Arrays.equals(cashIn, that.cashIn)) return false;
        if (!Arrays.equals(cashOut, that.cashOut)) return false;
        if (!Arrays.equals(banks, that.banks)) return false;
        if (!Arrays.equals(services, that.services)) return false;
        return Arrays.equals(corporateServices, that.corporateServices);

    }

    @Override
    public int hashCode() {
        // Combines the same eight fields as equals, using factor 31. Empty arrays hash to 1 and
        // null arrays to 0, so a default filter hashes to 1772393760 after int overflow.
        int result = Arrays.hashCode(types);
        result = 31 * result + (allDay ? 1 : 0);
        result = 31 * result + Arrays.hashCode(cashIn);
        result = 31 * result + Arrays.hashCode(cashOut);
        result = 31 * result + Arrays.hashCode(banks);
        result = 31 * result + Arrays.hashCode(services);
        result = 31 * result + (hasCorporateServices ? 1 : 0);
        result = 31 * result + Arrays.hashCode(corporateServices);
        return result;
    }
}
