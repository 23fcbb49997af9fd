/*
 * Three callbacks: one at the start, one on success, one on failure.
 */
package unnamed;

/**
 * Progress of making a wallet token for a card: started, made, failed or cancelled.
 */
public interface CreateTokenListener {

    void onStart();

    void onSuccess();

    void onFailure();
}
