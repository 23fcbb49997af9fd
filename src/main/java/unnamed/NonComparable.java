/*
 * Overrides equals and hashCode, and both throw when called.
 */
package unnamed;

public final class NonComparable {

  @Override
  public final boolean equals(Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
