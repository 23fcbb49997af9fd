/*
 * Labeled pair whose second text lists every entry of a string map, one per line.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SourceInfoMessage implements Labeled {

    public final Map<String, String> sourceMap;
    public final String info;

    public SourceInfoMessage(HashMap sourceMap) {
        // A null map throws here with this message; a non-null map is stored, not copied.
        Intrinsics.checkNotNull(sourceMap, "Source map must be not null");
        this.sourceMap = sourceMap;
        this.info = "";
    }

    @Override
    public final String getFirst() {
        return StringUtils.isBlank(info) ? "Additional info" : info;
    }

    @Override
    public final String getSecond() {
        final StringBuilder messageBuilder = new StringBuilder();
        // Each entry becomes one line: for {a=1, b=2} the result is " a: 1\n b: 2\n" in the map's
        // iteration order, and an empty map gives an empty string.
        for (final String sourceKey : sourceMap.keySet()) {
            messageBuilder.append(" ");
            messageBuilder.append(sourceKey);
            messageBuilder.append(": ");
            messageBuilder.append(sourceMap.get(sourceKey));
            messageBuilder.append("\n");
        }
        return messageBuilder.toString();
    }
}
