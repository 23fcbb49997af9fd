/*
 * equals and hashCode throw a NullPointerException on every call.
 */
package unnamed;

public final class NoEqualityObject {
  public NoEqualityObject() {
    super();
  }

  @Override
  public boolean equals(Object other) {
    throw null;
  }

  @Override
  public int hashCode() {
    throw null;
  }
}
