/*
 * Constant integer IDs for view tags, grouped in a class that cannot be instantiated.
 */
package androidx.fragment;

public final class R$id {
  public static final int fragment_container_view_tag = 2131362233;
  
  public static final int special_effects_controller_view_tag = 2131362744;
  
  public static final int visible_removing_fragment_view_tag = 2131362892;

  private R$id() {}
}
