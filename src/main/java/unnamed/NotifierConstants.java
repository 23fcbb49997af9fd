/*
 * Holds one shared matcher constant, built from a name string and the number 0.
 */
package unnamed;

public final class NotifierConstants {
    public static final OtpIdMatcher invalidModuleNotifier = new OtpIdMatcher("InvalidModuleNotifier", 0);
}
