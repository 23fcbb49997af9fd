/*
 * Timeout task for a binding: when it runs, it fails the connection with code 1 and "Timed out
 * while binding", but only if the state is still 1 at that moment.
 */
package unnamed;

public final class TimeoutRunnable implements Runnable {
  public final BindingConnection connection;

  @Override
  public final void run() {
    BindingConnection bindingConnection = this.connection;
    // The state test and the fail happen under the connection's monitor, so code synchronized on
    // the same object cannot change the state between them.
    synchronized (bindingConnection) {
      if (bindingConnection.state == 1) {
        bindingConnection.fail(1, "Timed out while binding");
      }
    }
  }

  public TimeoutRunnable(BindingConnection bindingConnection) {
    this.connection = bindingConnection;
  }
}
