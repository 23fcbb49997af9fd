/*
 * Empty final class with no members or constants.
 */
package unnamed;

public final class SessionConstants {
}
