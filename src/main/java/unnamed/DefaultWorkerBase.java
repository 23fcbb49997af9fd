/*
 * Concrete subclass of WorkerBase with no members of its own.
 */
package unnamed;

public class DefaultWorkerBase extends WorkerBase {
}
