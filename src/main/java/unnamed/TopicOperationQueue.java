/*
 * In-memory queue of string entries, backed by one comma-joined string stored under a fixed key in
 * SharedPreferences. create builds a queue and reloads the deque from that string while holding
 * the deque's monitor; the constructor alone leaves the deque empty.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TopicOperationQueue
{
    public final SharedPreferences preferences;
    public final Executor executor;
    public final ArrayDeque<String> pendingQueue;
    public final String key;
    public final String separator;

    public TopicOperationQueue( SharedPreferences preferences, ScheduledThreadPoolExecutor executor )
    {
        this.pendingQueue = new ArrayDeque<>();
        this.preferences = preferences;
        this.key = "topic_operation_queue";
        this.separator = ",";
        this.executor = executor;
    }

    public static TopicOperationQueue create( SharedPreferences preferences, ScheduledThreadPoolExecutor executor )
    {
        TopicOperationQueue queue = new TopicOperationQueue( preferences, executor );
        ArrayDeque<String> pendingQueue = queue.pendingQueue;

        // Loading holds the deque's own monitor, so the clear and the refill are not interleaved
        // with other code synchronized on it.
        synchronized ( pendingQueue )
        {
            pendingQueue.clear();
            String stored = queue.preferences.getString( queue.key, "" );
            // A stored value without a comma is ignored entirely. Example: "a,b," loads a and b,
            // while "a" alone loads nothing.
            if ( !TextUtils.isEmpty( stored ) && stored.contains( queue.separator ) )
            {
                // Limit -1 keeps trailing empty strings, so "a,b," splits into a, b and an empty
                // string.
                String[] parts = stored.split( queue.separator, -1 );
                if ( parts.length == 0 )
                {
                    Log.e( "FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided" );
                }

                String[] entries = parts;
                int count = parts.length;

                for ( int i = 0; i < count; ++i )
                {
                    String entry = entries[i];
                    // Empty pieces are dropped, so ",a,,b" yields just a and b, in stored order.
                    if ( !TextUtils.isEmpty( entry ) )
                    {
                        pendingQueue.add( entry );
                    }
                }
            }
        }
        return queue;
    }
}
