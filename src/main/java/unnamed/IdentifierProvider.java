/*
 * One method that supplies that identifier as a String.
 */
package unnamed;

/**
 * Gives the identifier that names a piece of background work.
 */
public interface IdentifierProvider {

    String getIdentifier();
}
