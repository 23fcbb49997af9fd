/*
 * Callback contract with release, attach and detach hooks; emptyResult ignores both ints by
 * default and returns the shared void future from Constants.defaults.
 */
package unnamed;

public interface RequestCallback2 {

  void release();

  void onAttach(ListenerA listenerA);

  void onDetach(ListenerB listenerB);

  default PendingFuture<Void> emptyResult(int i, int i2) {
    return Constants.defaults.voidFuture;
  }
}
