/*
 * Lets SQLiteDatabase build its cursors through a query factory: newCursor hands the database,
 * cursor driver, edit table and query unchanged to the stored handler's create and casts whatever
 * it returns to Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {

    public final QueryHandler factory;

    public CursorFactoryAdapter(QueryFactory queryFactory) {
        this.factory = queryFactory;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        QueryHandler factory = this.factory;
        return (Cursor) factory.create(db, masterQuery, editTable, query);
    }
}
