/*
 * Abstract base whose subclasses supply a batch of LogRequest entries through getItems.
 */
package unnamed;

import java.util.List;

public abstract class BatchedLogRequestBase {
    public abstract List<LogRequest> getItems();
}
