/*
 * Predicate matching OTP messages whose id equals the stored id; kind changes only toString, where
 * 0 prints the id itself.
 */
package unnamed;

import ru.belnovia.dbo.client.android.otp.OtpMessage;

public final class OtpIdMatcher implements Predicate2 {
    public final int kind;
    public final String id;

    @Override // unnamed.Predicate2
    public boolean test(Object obj) {
        OtpMessage otpMessage = (OtpMessage) obj;
        return this.id.equals(otpMessage.getId());
    }

    public OtpIdMatcher(String str, int i) {
        this.kind = i;
        this.id = str;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0:
                return this.id;
            default:
                // Any kind other than 0 falls back to Object's class-and-hash string.
                return super.toString();
        }
    }
}
