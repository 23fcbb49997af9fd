package unnamed;

import android.content.Context;
import android.view.MenuItem;

/**
 * Host that gives access to its menu items and its context.
 */
public interface Rt {

  /**
   * Returns the {@link MenuItem} with the given ID.
   *
   * @param id The {@link MenuItem} ID to find
   */
  MenuItem findItem(int id);

  /** Returns the {@link android.content.Context} of this host. */
  Context getContext();
}
