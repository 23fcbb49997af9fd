/*
 * Adapts a FirebaseMessaging inner object to the Callback interface: execute calls b() on it and,
 * only if that returns true, calls g() on its enclosing FirebaseMessaging instance.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingAutoInitCallback implements Callback {

  public final FirebaseMessaging.a callback;

  public MessagingAutoInitCallback(FirebaseMessaging.a callback) {
    this.callback = callback;
  }

  @Override
  public final void execute() {
    FirebaseMessaging.a autoInit=callback;
    if (autoInit.b()) {
      com.google.firebase.messaging.a instance=FirebaseMessaging.l;
      FirebaseMessaging firebaseMessaging=autoInit.this$0;
      firebaseMessaging.g();
    }
  }
}
