/*
 * Database step that adds a count of dropped events to the row of log_event_dropped for one source
 * and reason. It first checks whether that row exists, then either increments the stored count in
 * place or inserts a new row holding the count.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class DroppedEventsRecorder implements EventDatabaseStore.DatabaseFunction {
  public final String logSource;
  public final DroppedEventLog.Reason reason;
  public final long droppedCount;

  public DroppedEventsRecorder(long droppedCount, DroppedEventLog.Reason reason, String logSource) {
    this.logSource = logSource;
    this.reason = reason;
    this.droppedCount = droppedCount;
  }

  @Override
  public final Object execute(Object input) {
    SQLiteDatabase db = (SQLiteDatabase) input;
    // The reason is stored and matched by its numeric code, passed as text in the query arguments.
    String[] selectionArgs = {logSource, Integer.toString(reason.getCode())};
    boolean exists =
        (Boolean) EventDatabaseStore.readCursor(
            db.rawQuery(
                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                selectionArgs),
            new CursorNotEmptyCheck());
    if (exists) {
      // The long count is concatenated into the SQL while source and reason stay bound arguments;
      // e.g. a count of 3 turns a stored 5 into 8.
      db.execSQL(
          "UPDATE log_event_dropped SET events_dropped_count = "
              + "events_dropped_count + "
              + droppedCount
              + " WHERE log_source = ? AND reason = ?",
          new String[]{logSource, Integer.toString(reason.getCode())});
    } else {

      ContentValues values = new ContentValues();
      values.put("log_source", logSource);
      values.put("reason", Integer.valueOf(reason.getCode()));
      values.put("events_dropped_count", Long.valueOf(droppedCount));
      db.insert("log_event_dropped", null, values);
    }
    // The function has no result value, so it returns null.
    return null;
  }
}
