/*
 * Marker interface that adds no members to CredentialSource and is usable wherever that type is
 * expected.
 */
package unnamed;

public interface CredentialSourceAlias extends CredentialSource {

}
