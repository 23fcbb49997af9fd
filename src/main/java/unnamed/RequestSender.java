/*
 * Used by tasks such as ScheduleExportTask to hand off the request they build.
 */
package unnamed;

/**
 * Sends a request whose answer it handles itself, e.g. a resource that is then saved and shown.
 */
public interface RequestSender {
    void send(Object request);
}
