/*
 * Gives access to an Event2 through a single getter.
 */
package unnamed;

public interface EventProvider {
    Event2 getEvent();
}
