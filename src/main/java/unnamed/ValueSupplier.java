/*
 * One-method interface that yields an Asn1Object on demand, so a lambda can implement it.
 */
package unnamed;

public interface ValueSupplier {
  Asn1Object supply();
}
