/*
 * A final class with no members; its instances differ only by identity.
 */
package unnamed;

public final class DecoderType {
}
