/*
 * Accepts activity results and ignores them, using no argument.
 */
package unnamed;

import android.content.Intent;

public final class EmptyResultCallback implements ActivityResultListener {
    @Override
    public final void onResult(int i, int i2, Intent intent) {
    }
}
