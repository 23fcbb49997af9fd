/*
 * Holds two untyped objects, database and delegate, whose meaning depends on which interface
 * method is called. getLongValue and insert treat database as a PreferenceDatabase and delegate as
 * an EntityInsertionAdapter. unregister removes database from the delegate's listener list.
 * onError and onSuccess treat delegate as a CaptureHolder and complete its callback. Each
 * constructor fills the pair for one of these uses; a method whose casts do not match how the
 * object was built throws ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.work.impl.WorkDatabase;

public class PreferenceDao implements LongPreferenceReader, CacheEvictor, CacheObserver {
    /**
     * Its type depends on the constructor used; each method casts it to what it needs.
     */
    public final Object database;
    public Object delegate;

    @Override // unnamed.CacheEvictor
    public void unregister(PendingResultEvent pendingResultEvent) {
        ((PendingResult) delegate).listeners.remove((ListenerRegistry) database);
    }

    @Override // unnamed.CacheObserver
    public void onError(Throwable th) {
        // Nothing is reported when the session held by database's own delegate is already
        // released.
        if (((SessionHolder) (SessionState) ((PreferenceDao) database).delegate).released) {
            return;
        }
        CaptureHolder captureHolder = (CaptureHolder) delegate;
        // Capture exceptions are passed on as they are; any other failure is wrapped with a fixed
        // message, so the listener always gets a CaptureException.
        if (th instanceof CaptureException) {
            CaptureController controller = captureHolder.controller;
            // The main-thread check runs before the error listener is called in both branches.
            ThreadChecks.checkMainThread();
            controller.pendingRequest.errorListener.onCaptureFailed((CaptureException) th);
        } else {
            CaptureController controller = captureHolder.controller;
            CaptureException exception = new CaptureException("Failed to submit capture request", th);
            ThreadChecks.checkMainThread();
            controller.pendingRequest.errorListener.onCaptureFailed(exception);
        }
        ((CompletionCallback) captureHolder.callback).complete();
    }

    @Override // unnamed.CacheObserver
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        ((CompletionCallback) ((CaptureHolder) delegate).callback).complete();
    }

    @Override // unnamed.LongPreferenceReader
    public Long getLongValue(String key) {
        // The query has one bind argument, the key.
        PreparedQuery query = PreparedQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        PreferenceDatabase preferenceDatabase = (PreferenceDatabase) this.database;
        // Database access must not happen on the main thread; the check runs before the query.
        preferenceDatabase.assertNotMainThread();
        Long result = null;
        Cursor cursor = preferenceDatabase.query(query, null);
        try {
            // Null is returned both when no row matches and when long_value is SQL NULL. The
            // finally block closes the cursor and releases the query even if reading throws.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // unnamed.LongPreferenceReader
    public void insert(PreferenceEntry preferenceEntry) {
        PreferenceDatabase preferenceDatabase = (PreferenceDatabase) this.database;
        preferenceDatabase.assertNotMainThread();
        // setTransactionSuccessful is reached only if the insert did not throw, so endTransaction
        // commits only in that case and otherwise rolls back.
        preferenceDatabase.beginTransaction();
        try {
            ((EntityInsertionAdapter) delegate).insert(preferenceEntry);
            preferenceDatabase.setTransactionSuccessful();
        } finally {
            preferenceDatabase.endTransaction();
        }
    }

    public PreferenceDao(Object database, Object delegate) {
        this.database = database;
        this.delegate = delegate;
    }

    // Note the swapped argument order compared to the two-argument constructor
    public PreferenceDao(Object delegate, Object database, boolean z) {
        this.delegate = delegate;
        this.database = database;
    }

    /**
     * The owner becomes database and a new CallbackRegistry becomes delegate, then
     * RuntimeChecks.verify runs.
     */
    public PreferenceDao(ComponentOwner owner) {
        this.delegate = new CallbackRegistry();
        this.database = owner;
        RuntimeChecks.verify();
    }

    public PreferenceDao(WorkDatabase workDatabase) {
        this.database = workDatabase;
        // The insertion adapter is built on the same WorkDatabase that insert uses for the
        // transaction.
        this.delegate = new EntityInsertionAdapter(workDatabase);
    }

    /**
     * The LinearLayout argument is not stored.
     */
    public PreferenceDao(LinearLayout layout, FrameLayout database, FrameLayout delegate) {
        this.database = database;
        this.delegate = delegate;
    }
}
