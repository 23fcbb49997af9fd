/*
 * Enum whose toString gives the maker's name in lower case, so a value can be matched against
 * build strings as text; the name field is private, and toString is the only way to read it.
 */
package unnamed;

/**
 * Device makers that have their own power and auto-start settings. Each value's string is the
 * maker's name in lower case, as it appears in Build.BRAND, Build.MANUFACTURER and Build.FINGERPRINT.
 */
public enum VendorType {

    ASUS("asus"),

    ONEPLUS("oneplus");

    private final String vendorName;

    VendorType(String vendorName) {
        this.vendorName = vendorName;
    }

    @Override
    public String toString() {
        return this.vendorName;
    }
}
