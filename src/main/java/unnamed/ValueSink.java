/*
 * Abstract base that combines a streaming writer with a pie or radar chart touch highlighter,
 * behind two loosely typed fields, owner and value, whose meaning depends on the constructor. The
 * chart constructor keeps the chart as owner with a list as value. The type constructor keeps a
 * type as owner and a config, or this, as value. The no-argument constructor sets kind 4 with a
 * concurrent map and an atomic counter. copyFrom feeds an input stream to the chunk callbacks, and
 * throwNotNullError raises the null failures for getChart and the type constructor.
 */
package unnamed;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.PieRadarChartBase;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ValueSink implements ConfigBase, Highlighter {
    /**
     * Selects the toString output; only kind 1 prints owner=value.
     */
    public final int kind;
    public Object owner;
    public Object value;

    public ValueSink(int kind) {
        this.kind = kind;
    }

    /**
     * Codes 1 and 2 describe a method that returned null and throw IllegalStateException naming
     * getType or getOriginal on the receiver-value class. Every other code describes a null
     * argument and throws IllegalArgumentException; for example, code 0 names parameter
     * receiverType of that class's <init>. Every path throws.
     */
    public static void throwNotNullError(int errorCode) {
        String format;
        Object[] args;

        label41:
        {
            if (errorCode == 1 || errorCode == 2) {
                format = "@NotNull method %s.%s must not return null";
            } else {
                format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
            }

            label34:
            {
                if (errorCode != 1 && errorCode != 2) {
                    args = new Object[3];
                } else {
                    args = new Object[2];
                }

                label31:
                {
                    if (errorCode != 1 && errorCode != 2) {
                        args[0] = "receiverType";
                    } else {
                        args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
                    }

                    if (errorCode != 1) {
                        if (errorCode == 2) {
                            args[1] = "getOriginal";
                            break label31;
                        }
                    } else {
                        args[1] = "getType";
                        break label31;
                    }

                    args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
                }

                if (errorCode != 1 && errorCode != 2) {
                    args[2] = "<init>";
                    break label34;
                }
                break label41;
            }
        }

        String message = String.format(format, args);
        RuntimeException exception;
        if (errorCode != 1 && errorCode != 2) {
            exception = new IllegalArgumentException(message);
        } else {
            exception = new IllegalStateException(message);
        }

        throw exception;
    }

    public int lookupId(final String s) {
        this.writeName(s);
        return -2;
    }

    public abstract boolean matches(Object object);

    public abstract void flushBuffer() throws IOException;

    public abstract void writeEnd();

    public abstract void writeStart();

    public abstract boolean writeTagged(final int n, final String s);

    public abstract void writeByte(final int n);

    @Override
    public AbstractType getChart() {
        AbstractType type = (AbstractType) this.owner;
        if (type == null) {
            // throwNotNullError always throws, so the throw null below is never reached; it only
            // lets the branch end without a return.
            throwNotNullError(1);
            throw null;
        }

        return type;
    }

    public abstract int indexOfValue(final Object object);

    public Object getKey() {
        return this.owner;
    }

    @Override
    public Highlight getHighlightAt(float x, float y) {
        PieRadarChartBase chart = (PieRadarChartBase) this.owner;
        // Touches beyond the chart radius produce no highlight.
        if (chart.distanceToCenter(x, y) > chart.getRadius()) {
            return null;
        } else {
            float angle = chart.getAngleForPoint(x, y);
            if (chart instanceof PieChart) {
                chart.getAnimator().getClass();
                angle /= 1.0F;
            }

            int index = chart.getIndexForAngle(angle);
            // The slice index must lie within the entry count of the data set with the most
            // entries; otherwise no highlight is returned.
            return index >= 0 && index < chart.getData().getMaxEntryCountSet().getEntryCount() ? this.toHighlight(x, y, index) : null;
        }
    }

    public abstract boolean isEqualPair(final Object object, final Object object2);

    public abstract void onChunk(final int n, final byte[] array);

    public abstract void onFinalChunk(final int n, final byte[] array);

    public abstract void writeBoolean(final boolean b);

    public abstract void writeBytes(final int n, final byte[] array);

    public abstract void writeChars(final char[] array, final int n);

    public abstract void prepareBuffer();

    public abstract void writeDouble(final double n);

    public abstract void writeLong(final long n);

    public abstract void writeName(final String s);

    public abstract void writeInt(final int n);

    public Object getValue() {
        return this.value;
    }

    public abstract void writeObject(final Object object);

    public void onIndexChange(final int n) {
    }

    public abstract void writeLongValue(final long n);

    public abstract void flush();

    public abstract void writeString(final String s);

    public ValueSink() {
        this.kind = 4;
        this.owner = new ConcurrentHashMap();
        this.value = new AtomicInteger(0);
    }

    public boolean acceptFlag(final boolean flag) {
        // Throws unless a subclass overrides it, and the message is the runtime class's simple
        // name.
        throw new UnsupportedOperationException(this.getClass().getSimpleName());
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return this.owner + "=" + this.value;
            default:
                return super.toString();
        }
    }

    public abstract Highlight toHighlight(final float n, final float n2, final int n3);

    public ValueSink(final PieRadarChartBase owner) {
        this.kind = 3;
        this.value = new ArrayList();
        this.owner = owner;
    }

    public ValueSink(final AbstractType type, final ConfigBase config) {
        this.kind = 2;
        // A null type throws IllegalArgumentException through code 0 before owner or value is set.
        if (type == null) {
            throwNotNullError(0);
            throw null;
        }

        this.owner = type;
        Object receiver;
        // Without a config, the sink itself serves as the value.
        if (config == null) {
            receiver = this;
        } else {
            receiver = config;
        }

        this.value = receiver;
    }

    /**
     * Reads the stream into the byte array held in value, allocating 1024 bytes when it is null. A
     * short read gets one more read to fill the rest: if that read hits end of stream, the partial
     * data goes to onFinalChunk and copying stops; otherwise the combined count goes to onChunk.
     * For example, 1500 bytes arriving in full reads give onChunk(1024), then onFinalChunk(476).
     */
    public void copyFrom(final InputStream input) {
        Throwable failure;
        try {
            this.prepareBuffer();
            if ((byte[]) this.value == null) {
                this.value = new byte[1024];
            }

            byte[] buffer = (byte[]) this.value;

            int bytesRead;
            while ((bytesRead = input.read(buffer, 0, buffer.length)) > 0) {
                int bytesWritten = bytesRead;
                if (bytesRead < buffer.length) {
                    int toRead = buffer.length - bytesRead;
                    if ((bytesWritten = input.read(buffer, bytesRead, toRead)) < 0) {
                        bytesWritten = bytesRead;
                        this.onFinalChunk(bytesWritten, buffer);
                        return;
                    }

                    bytesWritten += bytesRead;
                }

                this.onChunk(bytesWritten, buffer);
            }

            this.onFinalChunk(0, buffer);
            return;
        } catch (Throwable e) {
            failure = e;
        }

        // Any failure, including a checked IOException from the stream, leaves through
        // rethrowUnchecked unchanged.
        throw rethrowUnchecked(failure);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable is not checked at run time, so the original throwable
        // propagates as it is and the method never returns normally.
        throw (T) thrown;
    }
}
