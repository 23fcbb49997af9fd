/*
 * Holds one static logger named after this class, created when the class loads.
 */
package unnamed;

/**
 * Shared logger of the dialog helpers, through which their coroutine failures are reported.
 */
public final class Dialogs {
    public static final Logger2 LOGGER = LoggerFactory.getLogger(Dialogs.class);
}
