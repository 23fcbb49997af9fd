/*
 * Adapts NavSubMenu to Android's SubMenu: header and icon setters pass straight to the wrapped
 * menu, and getItem hands the wrapped item to the inherited method c.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends h40 implements SubMenu {
  public final NavSubMenu wrapped;

  @Override
  public final void clearHeader() {
    this.wrapped.clearHeader();
  }

  @Override
  public final MenuItem getItem() {
    return c(this.wrapped.getItem());
  }

  @Override
  public final SubMenu setHeaderIcon(int i) {
    this.wrapped.setHeaderIcon(i);
    // Each setter returns this wrapper rather than the wrapped menu's result, so chained calls
    // stay on the SubMenu adapter.
    return this;
  }

  @Override
  public final SubMenu setHeaderTitle(int i) {
    this.wrapped.setHeaderTitle(i);
    return this;
  }

  @Override
  public final SubMenu setHeaderView(View view) {
    this.wrapped.setHeaderView(view);
    return this;
  }

  @Override
  public final SubMenu setIcon(int i) {
    this.wrapped.setIcon(i);
    return this;
  }

  @Override
  public final SubMenu setHeaderIcon(Drawable drawable) {
    this.wrapped.setHeaderIcon(drawable);
    return this;
  }

  @Override
  public final SubMenu setHeaderTitle(CharSequence charSequence) {
    this.wrapped.setHeaderTitle(charSequence);
    return this;
  }

  @Override
  public final SubMenu setIcon(Drawable drawable) {
    this.wrapped.setIcon(drawable);
    return this;
  }

  /**
   * The same menu goes to the superclass and to a typed field, so the header calls here need no
   * cast.
   */
  public SubMenuWrapper(Context context, NavSubMenu navSubMenu) {
    super(context, navSubMenu);
    this.wrapped = navSubMenu;
  }
}
