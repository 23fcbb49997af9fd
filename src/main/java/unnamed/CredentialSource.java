/*
 * A type marker that also exposes an AbstractType as its source.
 */
package unnamed;

public interface CredentialSource extends TypeMarker {
    AbstractType getSource();
}
