/*
 * Interface for starting, stopping and removing a controllable task.
 */
package unnamed;

public interface TaskControl {
   void remove();
   void start();
   void stop();
}
