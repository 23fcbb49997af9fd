/*
 * Declares an empty class that can be extended but adds no members.
 */
package unnamed;

public class WorkerBase {
}
