/*
 * Gives androidx Pair a final, untyped subclass holding two Object values.
 */
package unnamed;

import androidx.core.util.Pair;

public final class ObjectPair extends Pair {

  public ObjectPair(Object obj, Object obj2) {
    super(obj, obj2);
  }
}
