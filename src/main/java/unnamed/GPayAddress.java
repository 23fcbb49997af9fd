/*
 * Serializable value holding eight nullable strings: two address lines, country code, locality,
 * administrative area, postal code, name and phone number. equals, hashCode and toString all walk
 * the fields in that declaration order, so two instances with the same eight values, nulls
 * included, are equal and hash alike.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GPayAddress implements Serializable {
    public final String address1;
    public final String address2;
    public final String countryCode;
    public final String locality;
    public final String administrativeArea;
    public final String postalCode;
    public final String name;
    public final String phoneNumber;

    /**
     * All eight parameters are Strings, so passing them out of order compiles but stores values in
     * the wrong fields; the order is address1, address2, countryCode, locality,
     * administrativeArea, postalCode, name, phoneNumber.
     */
    public GPayAddress(String address1, String address2, String countryCode, String locality, String administrativeArea, String postalCode, String name, String phoneNumber) {
        this.address1 = address1;
        this.address2 = address2;
        this.countryCode = countryCode;
        this.locality = locality;
        this.administrativeArea = administrativeArea;
        this.postalCode = postalCode;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Equal only when every field matches pairwise through Intrinsics.areEqual, in the same field order that
     * hashCode uses.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GPayAddress)) {
            return false;
        }
        GPayAddress gPayAddress = (GPayAddress) obj;
        return Intrinsics.areEqual(this.address1, gPayAddress.address1) && Intrinsics.areEqual(this.address2, gPayAddress.address2) && Intrinsics.areEqual(this.countryCode, gPayAddress.countryCode) && Intrinsics.areEqual(this.locality, gPayAddress.locality) && Intrinsics.areEqual(this.administrativeArea, gPayAddress.administrativeArea) && Intrinsics.areEqual(this.postalCode, gPayAddress.postalCode) && Intrinsics.areEqual(this.name, gPayAddress.name) && Intrinsics.areEqual(this.phoneNumber, gPayAddress.phoneNumber);
    }

    /**
     * Folds each field's hash into a running total multiplied by 31, counting null as 0; an
     * instance with only phoneNumber set to "a" (hash 97) hashes to 97, one with only address1 set
     * to "a" hashes to 97 multiplied by 31 seven times with int wraparound, and an all-null
     * instance hashes to 0.
     */
    public final int hashCode() {
        String address1 = this.address1;
        int result1 = (address1 == null ? 0 : address1.hashCode()) * 31;
        String address2 = this.address2;
        int result2 = (result1 + (address2 == null ? 0 : address2.hashCode())) * 31;
        String countryCode = this.countryCode;
        int result3 = (result2 + (countryCode == null ? 0 : countryCode.hashCode())) * 31;
        String locality = this.locality;
        int result4 = (result3 + (locality == null ? 0 : locality.hashCode())) * 31;
        String administrativeArea = this.administrativeArea;
        int result5 = (result4 + (administrativeArea == null ? 0 : administrativeArea.hashCode())) * 31;
        String postalCode = this.postalCode;
        int result6 = (result5 + (postalCode == null ? 0 : postalCode.hashCode())) * 31;
        String name = this.name;
        int result7 = (result6 + (name == null ? 0 : name.hashCode())) * 31;
        String phoneNumber = this.phoneNumber;
        // The last field is added without a further multiply, which ends the fold.
        return result7 + (phoneNumber != null ? phoneNumber.hashCode() : 0);
    }

    /**
     * Null fields appear as the text null, as in GPayAddress(address1=null, ...,
     * phoneNumber=null), because StringBuilder.append writes null references that way.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("GPayAddress(address1=");
        sb.append(this.address1);
        sb.append(", address2=");
        sb.append(this.address2);
        sb.append(", countryCode=");
        sb.append(this.countryCode);
        sb.append(", locality=");
        sb.append(this.locality);
        sb.append(", administrativeArea=");
        sb.append(this.administrativeArea);
        sb.append(", postalCode=");
        sb.append(this.postalCode);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", phoneNumber=");
        return sb.append(this.phoneNumber).append(")").toString();
    }
}
