/*
 * Turns a cursor into a TimeRange that pairs the long in column 0 of its next row with the parent
 * id fixed at construction.
 */
package unnamed;

import android.database.Cursor;

public final class CursorRowMapper implements SqlStore.RowMapper {
   public final long parentId;

   public CursorRowMapper(long parentId) {
      this.parentId = parentId;
   }

   @Override
   public final Object mapRow(Object row) {
      Cursor cursor = (Cursor) row;
      // Each call advances the cursor one row before reading, so a fresh cursor at position -1
      // lands on its first row.
      cursor.moveToNext();
      long start = cursor.getLong(0);
      return new TimeRange(start, this.parentId);
   }
}
