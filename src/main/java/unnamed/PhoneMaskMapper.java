/*
 * Stateless converter configured only by its construction-time kind; the formatting path expects a
 * String and casts the input accordingly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneMaskMapper implements Converter {
    public final int kind;

    // kind 0 reports whether a value is present; any other kind formats a phone number with the mask
    @Override
    public final Object convert(Object obj) {
        switch (this.kind) {
            default: {
                String phoneNumber;
                String s = (String) obj;
                // Null input yields an empty string instead of being masked.
                if (s == null) {
                    phoneNumber = "";
                } else {
                    Object formatter = PhoneFormatting.INSTANCE;
                    // The pattern is requested from PhoneFormatting on each call, then
                    // PhoneMaskText applies it to the input string.
                    PhoneNumber forPattern = PhoneFormatting.forPattern("+7 (999) 999-99-99");
                    phoneNumber = new PhoneMaskText(forPattern, s).getText();
                    Intrinsics.checkNotNullExpressionValue(phoneNumber, "getText(...)");
                }
                return phoneNumber;
            }

            case 0:
                return Boolean.valueOf(obj != null);
        }
    }

    public PhoneMaskMapper(int kind) {
        this.kind = kind;
    }
}
