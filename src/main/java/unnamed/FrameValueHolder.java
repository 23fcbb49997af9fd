/*
 * Holds one value of a given class alongside an empty FrameLayout built from the context. The view
 * and the value are handed out separately. The value starts as null and is replaced only through
 * setValue.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameValueHolder<T> implements ViewSource<T> {
   public final Class<T> valueClass;
   public final FrameLayout frame;
   public T value;

   public FrameValueHolder(Context context, Class valueClass) {
      this.valueClass = valueClass;
      FrameLayout frame = new FrameLayout(context);
      this.frame = frame;
   }

   @Override
   public final Class<T> getValueClass() {
      return this.valueClass;
   }

   @Override
   public final View getView() {
      return this.frame;
   }

   @Override
   public final T getValue() {
      return this.value;
   }

   @Override
   public final void setValue(T value) {
      this.value = value;
   }

   @Override
   public final boolean isEmpty() {
      boolean empty;
      // Empty exactly when no value is set, including after setValue(null).
      if (this.value == null) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }
}
