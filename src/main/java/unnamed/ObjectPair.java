package unnamed;

/**
 * Two-value holder that passes both values to the base class unchanged.
 */
public final class ObjectPair extends PreferenceDao {

  public ObjectPair(Object obj, Object obj2) {
    super(obj, obj2);
  }
}
