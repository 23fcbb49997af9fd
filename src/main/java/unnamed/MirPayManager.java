/*
 * Defines the contract of the wallet integration. setup receives an ActivityResultRegistry, and
 * state is saved to and restored from Bundles. The token load reports back through
 * MirPayCompletionListener, and card registration reports back through MirPayErrorHandler.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The card screen's Mir Pay wallet: whether Mir Pay can be used, the card's token state, and adding
 * the card to the wallet.
 */
public interface MirPayManager {

    boolean isAvailable();

    void setup(ActivityResultRegistry registry);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void loadCardTokens(MPayCardReference card, ArrayList<MirPayTokenReference> tokens, MirPayCompletionListener listener);

    void pay(MPayCardReference card, PcdProvider pcdProvider, MirPayErrorHandler listener);
}
