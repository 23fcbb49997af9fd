/*
 * Each instance fixes its tag from a class or a name. Every level method formats its message
 * through format before passing it to android.util.Log. The Throwable overloads skip formatting
 * and hand the message and the error to Log unchanged.
 */
package unnamed;

import android.util.Log;

/**
 * Logger of one class: writes to the Android log under the class's simple name. Messages may hold
 * '{}' placeholders, filled with the arguments in order.
 */
public final class Logger2 {

    /**
     * Android accepts tags of at most 23 characters.
     */
    private static final int MAX_TAG_LENGTH = 23;

    public final String tag;

    public Logger2(Class<?> type) {
        this(type.getSimpleName());
    }

    public Logger2(String name) {
        // A 30-character name keeps only its first 23 characters; shorter names stay as they are.
        this.tag = name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
    }

    public final boolean isEnabled() {
        // Asks the platform about the DEBUG level only, whatever level the caller then logs at.
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public final void trace(String message, Object... args) {
        Log.v(tag, format(message, args));
    }

    public final void debug(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public final void log(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public final void log(String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public final void info(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public final void warn(String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public final void warn(String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public final void error(String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    public final void error(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static String format(String message, Object[] args) {
        // A null message, null args or an empty args array return the message unchanged, so any
        // braces in it stay as they are.
        if (message == null || args == null || args.length == 0) {
            return message;
        }
        // Reserves room for about 16 characters per argument, so that the builder seldom has to
        // grow.
        StringBuilder builder = new StringBuilder(message.length() + 16 * args.length);
        int start = 0;
        int argument = 0;
        int index;
        // The loop stops when either the arguments or the placeholders run out: "a {} b {}" with
        // the single argument 1 gives "a 1 b {}", and any extra arguments are dropped.
        while (argument < args.length && (index = message.indexOf("{}", start)) >= 0) {
            builder.append(message, start, index).append(args[argument++]);
            start = index + 2;
        }
        return builder.append(message, start, message.length()).toString();
    }
}
