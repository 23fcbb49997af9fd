/*
 * Base for binders that pair a value type, passed on to TypedClassRef, with the view they read and
 * write; subclasses supply getValue.
 */
package unnamed;

import android.view.View;

/**
 * Value tied to a view; it counts as empty exactly when getValue returns null.
 */
public abstract class ViewBinder<T> extends TypedClassRef<T> implements ViewSource<T> {
   public final View view;

   public ViewBinder(Class<T> type, View view) {
      super(type);
      this.view = view;
   }

   @Override
   public View getView() {
      return this.view;
   }

   @Override
   public boolean isEmpty() {
      return this.getValue() == null;
   }
}
