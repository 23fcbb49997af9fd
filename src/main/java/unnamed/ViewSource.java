/*
 * Response type that can also report emptiness and supply an Android View.
 */
package unnamed;

import android.view.View;

public interface ViewSource<T> extends ResponseType<T> {

  boolean isEmpty();

  View getView();
}
