/*
 * Static wrappers over android.util.Log. Each first shortens the tag on older platforms, then logs
 * only when the level meets the shared, mutable minLevel threshold or when the platform's per-tag
 * setting allows that level.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public final class AppLog
{
    /**
     * Equals Log.DEBUG, so by default debug, warn and error all pass the threshold; raising it to
     * Log.ERROR makes debug and warn depend on Log.isLoggable for the tag.
     */
    public static int minLevel = 3;

    public static void logDebug(String tag, String message)
    {
        tag = truncateTag(tag);
        if (isLoggable(Log.DEBUG, tag))
            Log.d(tag, message);
    }

    public static void logWarn(String tag, String message)
    {
        tag = truncateTag(tag);
        if (isLoggable(Log.WARN, tag))
            Log.w(tag, message);
    }

    public static void logWarn(String tag, String message, Throwable throwable)
    {
        tag = truncateTag(tag);
        if (isLoggable(Log.WARN, tag))
            Log.w(tag, message, throwable);
    }

    public static void logError(String tag, String message)
    {
        tag = truncateTag(tag);
        if (isLoggable(Log.ERROR, tag))
            Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable)
    {
        tag = truncateTag(tag);
        if (isLoggable(Log.ERROR, tag))
            Log.e(tag, message, throwable);
    }

    public static boolean isDebugLoggable(String tag)
    {
        return isLoggable(Log.DEBUG, truncateTag(tag));
    }

    public static boolean isLoggable(int level, String tag)
    {
        // Either check is enough, so a tag switched on through the system setting still logs below
        // minLevel.
        return level >= minLevel || Log.isLoggable(tag, level);
    }

    public static String truncateTag(String tag)
    {
        // On API levels up to N_MR1, a tag longer than 23 characters keeps only its first 23 (a
        // 30-character tag loses its last 7); a null tag throws NullPointerException here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.length() > 23)
            tag = tag.substring(0, 23);
        return tag;
    }
}
