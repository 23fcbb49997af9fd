/*
 * Adds an extras column and moves the unique index on transport_contexts from backend_name and
 * priority to include extras. The replacement index is created before the old one is dropped.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Adds extras column. */
public final class ExtrasColumnMigration implements Migrations.Migration {
    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        db.execSQL("DROP INDEX contexts_backend_priority");
    }
}
