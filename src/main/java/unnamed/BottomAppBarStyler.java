/*
 * Clears the spot shadow color of the given bottom app bar's outline by setting it to 0.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarStyler {

  public static void resetSpotShadowColor(BottomAppBar searchBar) {
    searchBar.setOutlineSpotShadowColor(0);
  }
}
