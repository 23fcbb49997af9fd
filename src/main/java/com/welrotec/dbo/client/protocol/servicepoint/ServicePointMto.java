/*
 * One service point, either an ATM or an office, with its identity, owning bank, location, city,
 * address, opening hours, services, corporate services and corporate hours, cash-in and cash-out
 * currencies, and a ramp flag. It implements GeoPointMto, so it can appear among area results next
 * to groups. It is a mutable bean filled through setters after the no-argument constructor.
 */
package com.welrotec.dbo.client.protocol.servicepoint;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import java.util.Arrays;

public class ServicePointMto implements GeoPointMto {

    private String id;
    private ServicePointTypeMto type;
    private String name;
    /**
     * Decides isOwn; the no-argument constructor leaves it null.
     */
    private ServicePointBankMto bank;
    /**
     * Returned by getLocation, which is what code working through GeoPointMto reads.
     */
    private LocationMto location;
    private String city;
    private String address;
    /**
     * Kept as a plain string; nothing here parses it.
     */
    private String workingHours;
    private boolean allDay;
    /**
     * Unlike the criteria class, the array fields here start null, so services, corporateServices,
     * cashIn and cashOut need null checks until they are set.
     */
    private String[] services;
    private String corporateWorkingHours;
    /**
     * Named in the singular here but hasCorporateServices in the criteria class, so mapping code
     * must pair the two by meaning.
     */
    private boolean hasCorporateService;
    private String[] corporateServices;
    private CurrencyMto[] cashIn;
    private CurrencyMto[] cashOut;
    private boolean hasRamp;

    public ServicePointMto() {
    }

    public String getAddress() {
        return address;
    }

    public ServicePointBankMto getBank() {
        return bank;
    }

    public CurrencyMto[] getCashIn() {
        return cashIn;
    }

    public CurrencyMto[] getCashOut() {
        return cashOut;
    }

    public String getCity() {
        return city;
    }

    public String[] getCorporateServices() {
        return corporateServices;
    }

    public String getCorporateWorkingHours() {
        return corporateWorkingHours;
    }

    public String getId() {
        return id;
    }

    @Override
    public LocationMto getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String[] getServices() {
        return services;
    }

    public ServicePointTypeMto getType() {
        return type;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public boolean hasCorporateService() {
        return hasCorporateService;
    }

    public boolean hasRamp() {
        return hasRamp;
    }

    public boolean isAllDay() {
        return allDay;
    }

    /**
     * Compares by identity with the single bank constant; a point with no bank set returns false.
     */
    public boolean isOwn() {
        return bank == ServicePointBankMto.SNGB;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setBank(ServicePointBankMto bank) {
        this.bank = bank;
    }

    public void setCashIn(CurrencyMto[] cashIn) {
        this.cashIn = cashIn;
    }

    public void setCashOut(CurrencyMto[] cashOut) {
        this.cashOut = cashOut;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCorporateServices(String[] corporateServices) {
        this.corporateServices = corporateServices;
    }

    public void setCorporateWorkingHours(String corporateWorkingHours) {
        this.corporateWorkingHours = corporateWorkingHours;
    }

    public void setHasCorporateService(boolean hasCorporateService) {
        this.hasCorporateService = hasCorporateService;
    }

    public void setHasRamp(boolean hasRamp) {
        this.hasRamp = hasRamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(LocationMto location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServices(String[] services) {
        this.services = services;
    }

    public void setType(ServicePointTypeMto type) {
        this.type = type;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    @Override
    public String toString() {
        // Prints arrays through Arrays.toString, which renders null fields as the text null
        // instead of throwing.
        return "ServicePointMto{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", bank=" + bank +
                ", location=" + location +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", workingHours='" + workingHours + '\'' +
                ", services=" + Arrays.toString(services) +
                ", corporateWorkingHours='" + corporateWorkingHours + '\'' +
                ", hasCorporateService=" + hasCorporateService +
                ", corporateServices=" + Arrays.toString(corporateServices) +
                ", cashIn=" + Arrays.toString(cashIn) +
                ", cashOut=" + Arrays.toString(cashOut) +
                ", hasRamp=" + hasRamp +
                '}';
    }
}
