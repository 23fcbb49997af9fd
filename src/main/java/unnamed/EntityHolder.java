/*
 * Wraps one entity together with a ready flag that starts false.
 */
package unnamed;

public final class EntityHolder<ENTITY> {
  public final ENTITY entity;
  public boolean ready;

  public EntityHolder(ENTITY entity) {
    this.entity = entity;
    this.ready = false;
  }

  public EntityHolder() {
    throw null;
  }
}
