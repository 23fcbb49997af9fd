/*
 * Registry contract with two operations: look up a Long id by a string key, and register a
 * preference entry.
 */
package unnamed;

public interface RemoteCallbackRegistry
{
    Long lookupId( String DEFAULT );

    void register( PreferenceEntry notification );
}
