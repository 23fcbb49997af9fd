/*
 * Declares one method, refresh, which takes no arguments and returns nothing.
 */
package unnamed;

/**
 * Service whose state is brought up to date before an activity is created or recreated.
 */
public interface SessionService {

    void refresh();
}
