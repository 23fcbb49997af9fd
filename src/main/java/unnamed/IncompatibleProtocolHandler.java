package unnamed;

/**
 * Keeps whether the dialog asking to update the app (the server no longer speaks this version's
 * protocol) is on screen; the dialog clears the flag when it goes away.
 */
public final class IncompatibleProtocolHandler {
    public volatile boolean dialogShown = false;
}
