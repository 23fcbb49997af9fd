/*
 * Base for trackers that keep the latest constraint value under a lock and notify a listener set
 * when it changes. Subclasses supply starting, stopping and reading the state. updateValue stores
 * a new value only when it differs from the current one, then passes the listeners, as a list
 * built from the set, to a task on the main-thread executor.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Класс для остлеживания состояния ограничений
 */
public abstract class ConstraintTracker<T> {

  public final WorkTaskExecutor taskExecutor;
  public final Context appContext;

  public final Object lock = new Object();
  /**
   * Insertion-ordered set, so a given listener object is held at most once.
   */
  public final LinkedHashSet<ConstraintListener<T>> listeners = new LinkedHashSet<ConstraintListener<T>>();
  public T value;

  public ConstraintTracker(Context context, WorkTaskExecutor taskExecutor) {
    Intrinsics.f("taskExecutor", taskExecutor);
    this.taskExecutor = taskExecutor;
    // Keeps the application context rather than the context passed in.
    Context applicationContext = context.getApplicationContext();
    Intrinsics.e("context.applicationContext", applicationContext);
    this.appContext = applicationContext;
  }

  /**
   * Начинает отслеживание состояния ограничений.
   */
  public abstract void startTracking();

  /**
   * Прекращает отслеживание ограничений.
   */
  public abstract void stopTracking();

  /**
   * Получает последний cостояние
   */
  public abstract T readState();

  /**
   * Обновляет значение и уведомляет подписчиков, если оно изменилось
   */
  public final void updateValue(T newValue) {
    synchronized (lock) {
      T tempValue = this.value;
      // A null current value always counts as a change, so the first update always notifies, even
      // when newValue is also null.
      if (tempValue == null || !tempValue.equals(newValue)) {
        this.value = newValue;
        List<ConstraintListener<T>> listenersList = CollectionsKt
            .n0(ConstraintTracker.this.listeners);
        // The notification task is submitted while the lock is still held.
        taskExecutor.getMainThreadExecutor().execute(new CallbackRunnable2(1, listenersList, this));
        Unit unit = Unit.INSTANCE;
      }
    }
  }

}
