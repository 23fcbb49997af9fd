/*
 * Schema step from version 7 to 8 that adds an index on workspec.period_start_time; IF NOT EXISTS
 * makes rerunning it harmless.
 */
package unnamed;

public final class PeriodIndexMigration extends SchemaMigration {

    public static final PeriodIndexMigration MIGRATION_7_8 = new PeriodIndexMigration(7, 8);

    public PeriodIndexMigration(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void migrate(SqlDatabase db) {
        db.execSql("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ");
    }
}
