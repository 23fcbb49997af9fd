/*
 * Callback pair for starting and stopping some controlled work.
 */
package unnamed;

public interface ControlCallback {
  void start();

  void stop();
}
