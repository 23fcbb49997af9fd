/*
 * Named timer inside a group. addCheckpoint stores the current wall-clock millis under a unique
 * name, elapsedSince returns the milliseconds since such a checkpoint, and formatMessage prefixes
 * text with the group and the name. The checkpoints map must be set before either timing method
 * runs.
 */
package unnamed;

import java.util.HashMap;
import com.google.common.base.Preconditions;

public final class Stopwatch {

    public static final Logger2 LOGGER = LoggerFactory.getLogger(Stopwatch.class);

    public String name;

    public String group;

    public HashMap checkpoints;

    public Logger2 logger;

    public final void addCheckpoint(String checkpointName) {
        // A repeated checkpoint name makes Guava throw IllegalStateException, so the first time
        // stored is never overwritten.
        Preconditions.checkState(
                !this.checkpoints.containsKey(checkpointName),
                "Checkpoint '%s' already exists.",
                checkpointName);
        this.checkpoints.put(checkpointName, System.currentTimeMillis());
    }

    public final String formatMessage(String message, Object... args) {
        String formattedMessage;
        // Without args the message is used verbatim, so a % in it is not treated as a format code,
        // and null becomes "". Example: group "net", name "login", "took %d ms" with 120 gives
        // "[net] [login] took 120 ms".
        if (args.length > 0) {
            formattedMessage = String.format(message, args);
        } else if (message == null) {
            formattedMessage = "";
        } else {
            formattedMessage = message;
        }
        return (((new StringBuilder("[")).append(this.group)).append("] [")).
                append(this.name).append("] ").append(formattedMessage).toString();
    }

    public final long elapsedSince(String checkpoint) {
        // Wall-clock time, so changing the system clock between the checkpoint and this call
        // shifts the result and can even make it negative.
        long now = System.currentTimeMillis();
        Preconditions.checkState(
                this.checkpoints.containsKey(checkpoint),
                "Checkpoint '%s' doesn't exist.",
                checkpoint);
        return now - (Long) this.checkpoints.get(checkpoint);
    }
}
