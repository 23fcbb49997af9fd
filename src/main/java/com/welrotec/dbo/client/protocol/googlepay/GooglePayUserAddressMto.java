/*
 * Bundles the holder's name, postal address and phone number as plain strings. The only
 * constructor fills every field. With no setters and no empty constructor, the object cannot
 * change and cannot be built without all eight values.
 */
package com.welrotec.dbo.client.protocol.googlepay;

/**
 * The card holder's address handed to Google Pay when a card is pushed to the wallet.
 */
public class GooglePayUserAddressMto {
    private String name;
    private String address1;
    private String address2;
    private String locality;
    private String administrativeArea;
    private String countryCode;
    private String postalCode;
    private String phoneNumber;

    /**
     * Stores each argument as given, with no checks, so null or empty parts stay as they are. All
     * eight parameters are strings, so arguments passed in the wrong order still compile; keep the
     * order exactly as declared.
     */
    public GooglePayUserAddressMto(String name, String address1, String address2, String locality,
                                   String administrativeArea, String countryCode, String postalCode,
                                   String phoneNumber) {
        this.name = name;
        this.address1 = address1;
        this.address2 = address2;
        this.locality = locality;
        this.administrativeArea = administrativeArea;
        this.countryCode = countryCode;
        this.postalCode = postalCode;
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLocality() {
        return locality;
    }

    public String getAdministrativeArea() {
        return administrativeArea;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
