/*
 * Empty final class with no fields or methods; its instances carry no data.
 */
package unnamed;

public final class FreezeResult {
}
