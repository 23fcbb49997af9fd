/*
 * Migration from schema 12 to 13 that replaces NULLs in two workspec columns with fixed defaults;
 * MIGRATION_12_13 is the shared instance.
 */
package unnamed;

public final class WorkSpecMigration12To13 extends Migration {
    public static final WorkSpecMigration12To13 MIGRATION_12_13 = new WorkSpecMigration12To13(12, 13);

    public WorkSpecMigration12To13(int version1, int version2) {
        super(version1, version2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only NULL rows match, so running this again changes nothing.
        supportSQLiteDatabase.y("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        supportSQLiteDatabase.y("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }
}
