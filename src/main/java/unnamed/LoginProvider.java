/*
 * Implementers return the current login as a string through getLogin.
 */
package unnamed;

/**
 * Gives the login of the signed-in user.
 */
public interface LoginProvider {
    String getLogin();
}
