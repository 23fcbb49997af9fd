/*
 * Builds the given PrecomputedText params builder and discards the resulting params.
 */
package unnamed;

import android.text.PrecomputedText;

public final class TextParamsHelper {

    public static void buildParams(final PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
