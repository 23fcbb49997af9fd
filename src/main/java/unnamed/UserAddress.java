package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * The card holder's address as the bank's server gives it for adding a card to Google Pay.
 */
public final class UserAddress implements Serializable {

    public final String address1;

    public final String address2;

    public final String countryCode;

    public final String locality;

    public final String administrativeArea;

    public final String postalCode;

    public final String name;

    public final String phoneNumber;

    public UserAddress(String address1, String address2, String countryCode, String locality,
            String administrativeArea, String postalCode, String name, String phoneNumber) {
        this.address1 = address1;
        this.address2 = address2;
        this.countryCode = countryCode;
        this.locality = locality;
        this.administrativeArea = administrativeArea;
        this.postalCode = postalCode;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserAddress)) {
            return false;
        }
        UserAddress that = (UserAddress) other;
        return Objects.equals(address1, that.address1) && Objects.equals(address2, that.address2)
                && Objects.equals(countryCode, that.countryCode) && Objects.equals(locality, that.locality)
                && Objects.equals(administrativeArea, that.administrativeArea)
                && Objects.equals(postalCode, that.postalCode) && Objects.equals(name, that.name)
                && Objects.equals(phoneNumber, that.phoneNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(address1, address2, countryCode, locality, administrativeArea, postalCode, name, phoneNumber);
    }
}
