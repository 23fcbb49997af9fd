/*
 * Release for a SortedEntryMap subclass: when the map is not immutable, release first walks every
 * key, both the indexed entries and the overflow entries, and then always calls the superclass
 * release.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ClosableEntryMap extends SortedEntryMap
{
    @Override
    public final void release()
    {
        if( !(immutable) )
        {
            // Each key is cast to FieldKey, so a key of any other type makes release throw
            // ClassCastException before super.release runs.
            for( int _idx_ = 0; _idx_ < entryList.size(); _idx_++ )
            { FieldKey _key_ = (FieldKey) entryAt( _idx_ ).getKey(); }

            for( Iterator _it_ = overflowEntries().iterator(); _it_.hasNext(); )
            {
                Map.Entry _e_ = (Map.Entry) _it_.next();
                FieldKey _key_ = (FieldKey) _e_.getKey();
            }
        }

        super.release();
    }

    public ClosableEntryMap( int capacity )
    { super( capacity ); }
}
