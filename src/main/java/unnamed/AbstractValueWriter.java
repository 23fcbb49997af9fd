/*
 * Writes a value to a ValueSink in up to three steps. If the sink already matches the value,
 * nothing is written. Otherwise a subclass can supply a replacement through replace. If it
 * doesn't, the id the sink returns for the value's class name picks typed or untyped writing. The
 * base writeTyped and writeUntyped both throw UnsupportedOperationException naming the concrete
 * class, so a subclass must override whichever its ids lead to. SentinelWriter refuses every
 * write.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class AbstractValueWriter implements ValueWriter {
    public static final SentinelWriter SENTINEL = new SentinelWriter();

    static {
        Logger.getLogger(AbstractValueWriter.class.getName());
    }

    @Override
    public void write(ValueSink sink, Object value) {
        // A match short-circuits the whole write, so neither replace nor the id lookup runs.
        if (sink.matches(value)) {
            return;
        }

        try {
            Object replacement = replace(value);
            // A non-null replacement is written instead of the value, and the pair is reported to
            // the sink. A null result falls through to dispatch by id.
            if (replacement != null) {
                sink.writeObject(replacement);
                sink.isEqualPair(replacement, value);
                return;
            }
        } catch (RuntimeException re) {
            throw re;
        } catch (Exception e) {
            throw new WriteException(e);
        }

        int id = sink.lookupId(value.getClass().getName());
        // Ids below -1 go untyped, exactly -1 is unsupported, and 0 or above goes typed. For
        // example, -2 goes to writeUntyped and 3 goes to writeTyped.
        if (id < -1) {
            writeUntyped(sink, value);
        } else if (id == -1) {
            throw new UnsupportedOperationException(getClass().getName());
        } else {
            writeTyped(sink, value);
        }
    }

    public void writeTyped(ValueSink sink, Object value) {
        throw new UnsupportedOperationException(getClass().getName());
    }

    public void writeUntyped(ValueSink sink, Object value) {
        throw new UnsupportedOperationException(getClass().getName());
    }

    public Object replace(Object value) {
        return null;
    }

    public static final class SentinelWriter extends AbstractValueWriter {
        @Override
        public final void write(ValueSink sink, Object value) {
            throw new IllegalStateException(SentinelWriter.class.getName());
        }
    }
}
