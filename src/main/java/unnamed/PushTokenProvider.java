/*
 * Reading, refreshing and saving the token are separate calls; refresh and store return nothing.
 */
package unnamed;

/**
 * Token of the push-notification service: the stored one, a refresh when none is stored and the
 * store of a token the service hands over.
 */
public interface PushTokenProvider {
    String getStoredToken();

    void refreshToken();

    void storeToken(String token);
}
