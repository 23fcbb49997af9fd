/*
 * Disconnects the sign-in client held by the storage backend, with a reason that names the
 * client's class. The backend must be a SignInSession, or the cast fails.
 */
package unnamed;

public final class SignOutDisconnectTask implements Runnable {
    public final FileStorage storage;

    public SignOutDisconnectTask(FileStorage fileStorage) {
        this.storage = fileStorage;
    }

    @Override
    public final void run() {

        ApiClientBase.ApiClient apiClient = ((SignInSession) this.storage.backend).client;

        String message = apiClient.getClass().getName().concat(" disconnecting because it was signed out.");

        apiClient.disconnect(message);
    }
}
