/*
 * Small multi-role function object whose behaviour depends on the kind passed to its constructor,
 * plus a default-value source and a list helper.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

public final class CursorMapper implements ValueMapper, TaskPipeline.Step, DefaultValueSource, DataStore.Function {
    public final int kind;

    public CursorMapper(int k) {
        this.kind = k;
    }

    // kind 0 ignores its input and yields TRUE; any other kind reads the first column of the next row
    @Override
    public final Object apply(Object payload) {
        switch (kind) {
            case 0: {
                Void unused = (Void) payload;
                return Boolean.TRUE;
            }
            default: {
                // Each call advances the cursor one row, so repeated calls walk the result set;
                // once rows run out it returns null instead of a value.
                Cursor cursor = (Cursor) payload;
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
        }
    }

    @Override
    public final Object getDefault(SourceContext s) {
        // Ignores the context; the literal is boxed to Integer -1.
        return -1;
    }

    /**
     * The item goes into the caller's list, and the returned matcher is a new empty one that does
     * not contain it.
     */
    public static PermutationMatcher appendAndCreate(ArrayList state, PermutationMatcher item) {
        state.add(item);
        return new PermutationMatcher();
    }

}
