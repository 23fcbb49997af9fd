/*
 * Mutable pair of integer limits, minimum and maximum, both zero by default.
 */
package unnamed;

public class Bounds implements Tag2 {

  public int minimum;
  public int maximum;
}
