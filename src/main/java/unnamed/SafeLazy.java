/*
 * Lazy value that runs its initializer at most once per successful call, even across threads, and
 * caches the result. getValue first reads the volatile _value without locking, and only while it
 * still holds NOT_SET does it lock and check again.
 */
package unnamed;

import java.io.Serializable;

public final class SafeLazy<T> implements LazyValue<T>, Serializable {
  public volatile Object _value;
  public wJ<? extends T> initializer;
  public final Object lock;

  @Override
  public final String toString() {
    // Does not force initialisation; it reports the value only once one has been computed.
    return this._value != CollectionsUtils.NOT_SET ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
  }

  @Override
  public final T getValue() {
    Object obj = this._value;
    CollectionsUtils notSet = CollectionsUtils.NOT_SET;
    if (obj != notSet) {
      return (T) obj;
    }
    Object value;
    // The second check under the lock keeps a thread that waited for the lock from running the
    // initializer again.
    synchronized (this.lock) {
      value = this._value;
      if (value == notSet) {
        wJ<? extends T> function0 = this.initializer;
        PR.c(function0);
        value = function0.c();
        this._value = value;
        // The initializer is released once its result is stored; if it throws, _value stays
        // NOT_SET and the next call tries again.
        this.initializer = null;
      }
    }
    return (T) value;
  }

  public SafeLazy(wJ function0) {
    this.initializer = function0;
    this._value = CollectionsUtils.NOT_SET;
    // Locking on the instance itself means outside code synchronized on this object shares the
    // same lock.
    this.lock = this;
  }
}
