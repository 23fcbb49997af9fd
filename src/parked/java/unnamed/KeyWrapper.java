/*
 * Holds three values: for logging options storage is the library name, flag the enable switch and
 * cipher the event type, while the descriptor constructor reuses the same fields for a classifier,
 * its arguments and an outer type.
 */
package unnamed;

import java.util.List;

/**
 * The other roles of KeyWrapper (ML Kit's logging options builder, kotlin-reflect's possibly-inner
 * type), library internals the app never runs.
 */
public final class KeyWrapper {
    public Object cipher;
    public Object flag;
    public Object storage;

    public final LoggingOptions build() {
        String libraryName = (String) this.storage;
        // All three must be set; otherwise the names of the unset ones are gathered in this fixed
        // order.
        if (libraryName != null && this.flag != null && this.cipher != null) {
            return new LoggingOptions(libraryName, ((Integer) this.cipher).intValue(), ((Boolean) this.flag).booleanValue());
        }
        StringBuilder sb = new StringBuilder();
        if (((String) this.storage) == null) {
            sb.append(" libraryName");
        }
        if (((Boolean) this.flag) == null) {
            sb.append(" enableFirelog");
        }
        if (((Integer) this.cipher) == null) {
            sb.append(" firelogEventType");
        }
        String missing = String.valueOf(sb);
        // The capacity is the missing list's length plus 28, the length of the fixed prefix; with
        // only the flag unset the list is " enableFirelog".
        throw new IllegalStateException(KeyBuilder.join(new StringBuilder(missing.length() + 28), "Missing required properties:", missing));
    }

    public KeyWrapper(Object obj, Object obj2, Object obj3) {
        this.storage = obj;
        this.flag = obj2;
        this.cipher = obj3;
    }

    /**
     * Leaves every field null, so build fails until all three are assigned.
     */
    public KeyWrapper() {
    }

    public KeyWrapper(Container classifierDescriptor, List arguments, KeyWrapper outerType) {
        ParamChecks.checkNotNull("classifierDescriptor", classifierDescriptor);
        ParamChecks.checkNotNull("arguments", arguments);
        this.storage = classifierDescriptor;
        this.flag = arguments;
        this.cipher = outerType;
    }
}
