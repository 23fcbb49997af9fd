/*
 * Mutable holder for a primary client config and two other components, with no behaviour.
 */
package unnamed;

public final class ServiceBundle {
  public SecondaryComponent secondary;
  public TertiaryComponent tertiary;
  public ClientConfig primary;
}
