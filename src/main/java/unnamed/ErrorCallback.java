/*
 * Single-method callback that receives a non-null Throwable when something fails.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Throwable error);
}
