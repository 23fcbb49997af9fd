/*
 * Adapts an Android SQLiteProgram to StatementBinder by forwarding each bind call and close,
 * unchanged, to the wrapped program. Indexes pass straight through, so they follow SQLite's
 * 1-based parameter numbering.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;
import kotlin.jvm.internal.Intrinsics;

public class SQLiteProgramWrapper implements StatementBinder {
    public final SQLiteProgram delegate;

    public SQLiteProgramWrapper(SQLiteProgram delegate) {
        // A null delegate fails here at construction rather than later at the first bind.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.delegate.bindDouble(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public final void bindNull(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public final void bindString(int index, String value) {
        // Only bindString checks its value for null before forwarding; to bind SQL NULL, call
        // bindNull instead.
        Intrinsics.checkNotNullParameter(value, "value");
        this.delegate.bindString(index, value);
    }
}
