/*
 * Builds a message by substituting the arguments, in order, into each "%s" of a template, after
 * turning every argument into text. Failing toString calls are logged and replaced, and arguments
 * left over once the placeholders run out are listed after the text.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class MessageFormatter {

    public static String format(
            @CheckForNull String template,
            @CheckForNull Object... args) {
        int index = 0;
        int start = 0;
        int end = 0;
        StringBuilder builder = null;
        int length = args.length;
        while (index < length) {
            Object arg = args[index];
            if (null == arg) {
                arg = "null";
            } else {
                try {
                    // A throwing toString is logged at WARNING and replaced by a marker naming the
                    // class, identity hash and exception class, so formatting itself does not
                    // fail.
                    arg = arg.toString();
                } catch (Exception exception) {
                    String id = arg.getClass().getName() + "@" + Integer.toHexString(
                            System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING,
                            "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for " + id, exception);
                    arg = "<" + id + " threw " + exception.getClass().getName() + ">";
                }
            }
            // The text is written back into the caller's array, so an array passed in directly
            // ends up holding strings.
            args[index] = arg;
            index++;
        }
        builder = new StringBuilder(template.length() + (16 * length));
        index = 0;
        // Example: "a %s b %s" with the single argument 1 gives "a 1 b %s", and "x=%s" with
        // arguments 1 and 2 gives "x=1 [2]".
        while (index < args.length && (start = template.indexOf("%s", end)) != -1) {
            builder.append(template, end, start);
            builder.append(args[index++]);
            end = start + 2;
        }
        builder.append(template, end, template.length());
        // Arguments without a placeholder are appended in square brackets
        if (index < args.length) {
            builder.append(" [");
            builder.append(args[index++]);
            while (index < args.length) {
                builder.append(", ");
                builder.append(args[index++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
