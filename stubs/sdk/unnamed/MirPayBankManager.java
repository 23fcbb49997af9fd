package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stands in for the Mir Pay manager backed by the Mir Pay SDK (the SDK is served by no registry). It
 * answers as a device without Mir Pay: Mir Pay is not available, loading a card's tokens completes
 * with none, and adding a card reports ACCESS_DENIED, as MPayWalletOperations does when Mir Pay is
 * not available.
 */
public final class MirPayBankManager implements MirPayManager {

    private final Context context;

    private final String bankId;

    public MirPayBankManager(Context context, String bankId) {
        this.context = context;
        this.bankId = bankId;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    /** Would register for the Mir Pay app's results; a device without it starts none. */
    @Override
    public void setup(ActivityResultRegistry registry) {
    }

    /** Would restore the card being added; a device without Mir Pay adds none. */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    /** Would save the card being added; a device without Mir Pay adds none. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void loadCardTokens(MPayCardReference card, ArrayList<MirPayTokenReference> tokens, MirPayCompletionListener listener) {
        listener.onCompleted();
    }

    @Override
    public void pay(MPayCardReference card, PcdProvider pcdProvider, MirPayErrorHandler listener) {
        listener.handle(PayErrorCode.ACCESS_DENIED);
    }
}
