/*
 * Walks the backing map of a multimap's map view, handing out each key paired with its value list
 * wrapped so that edits go through the owning multimap. The raw value collection of the latest
 * entry is kept so that remove can drop the entry and then empty that collection. remove is valid
 * only after next, and at most once per next call.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public final class AsMapEntryIterator
  implements Iterator
{
  /**
   * Null before the first next and after each remove; remove checks it to reject a call with no
   * current entry.
   */
  @CheckForNull
  public Collection currentValues;
  public final MultimapAsMap asMap;
  public final Iterator<Map.Entry> entryIterator;
  
  public AsMapEntryIterator(MultimapAsMap asMap)
  {
    this.asMap = asMap;
    this.entryIterator = asMap.map.entrySet().iterator();
  }
  
  @Override
  public final boolean hasNext()
  {
    return this.entryIterator.hasNext();
  }
  
  @Override
  public final Object next()
  {
    Map.Entry entry = this.entryIterator.next();
    this.currentValues = (Collection)entry.getValue();
    Object key = entry.getKey();
    MapBasedMultimap multimap = this.asMap.multimap;
    Collection values = (Collection)entry.getValue();
    NonTransactionalMultimap listMultimap = (NonTransactionalMultimap)multimap;
    // Every value collection must be a List and the multimap the non-transactional type, or these
    // casts throw ClassCastException.
    List valueList = (List)values;
    // random-access lists keep a random-access wrapper
    WrappedValueList wrapped = valueList instanceof RandomAccess
        ? new WrappedRandomAccessList(listMultimap, key, valueList, null)
        : new WrappedValueList(listMultimap, key, valueList, null);
    return new MapEntry<>(key, wrapped);
  }
  
  @Override
  public final void remove()
  {
    if (this.currentValues == null) {
      throw new IllegalStateException("no calls to next() since the last call to remove()");
    }
    this.entryIterator.remove();
    this.currentValues.size();
    this.currentValues.clear();
    this.currentValues = null;
  }
}
