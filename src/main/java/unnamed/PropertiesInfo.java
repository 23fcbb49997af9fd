/*
 * Presents a Properties object as a labelled pair. The first part is a title that falls back to
 * "Additional info" when additionalInfo is blank. The second part lists every property on its own
 * line.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Properties;

import kotlin.jvm.internal.Intrinsics;

public final class PropertiesInfo implements Labeled {

    public final Properties properties;

    public final String additionalInfo;

    public PropertiesInfo(Properties properties) {
        super();
        Intrinsics.checkNotNull(properties, "properties must be not null");
        this.properties = properties;
        this.additionalInfo = "";
    }

    @Override
    public final String getFirst() {
        String info = additionalInfo;
        return StringUtils.isBlank(info) ? "Additional info" : info;
    }

    @Override
    public final String getSecond() {
        StringBuilder builder = new StringBuilder();
        Properties props = this.properties;
        // Each name becomes " name: value\n", so {a=1} gives " a: 1\n" and an empty table gives
        // "". propertyNames also yields defaults from a backing table, but props.get reads only
        // this table, so a key that exists only as a default prints null.
        Enumeration<?> enumeration = props.propertyNames();
        while (enumeration.hasMoreElements()) {
            String s = (String) enumeration.nextElement();
            builder.append(" ");
            builder.append(s);
            builder.append(": ");
            builder.append(props.get(s));
            builder.append("\n");
        }
        return builder.toString();
    }
}
