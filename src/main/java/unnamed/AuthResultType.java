/*
 * Classifies each scanner event, so handlers can branch on ERROR, FAIL or INFO.
 */
package unnamed;

/**
 * Kind of a fingerprint scanner event: an error that ends the scan, a rejected finger, or a hint.
 */
public enum AuthResultType {
    ERROR,
    FAIL,
    INFO
}
