/*
 * Like EncryptedStorage, but each call takes only the login.
 */
package unnamed;

/**
 * Login tokens of one kind of storage, by login.
 */
public interface EncryptedTokenStorage {
    boolean hasToken(String login);

    void saveToken(String login);

    void deleteToken(String login);
}
