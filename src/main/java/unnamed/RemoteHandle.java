/*
 * Value holder for a remote URL. Equality, hash and text form all depend only on url, and url must
 * be set before equals or hashCode, since both dereference it.
 */
package unnamed;

public final class RemoteHandle
{
    public String url;

    public RemoteHandle()
    { }

    @Override
    public final boolean equals( Object remoteHandle )
    { return ( ( remoteHandle instanceof RemoteHandle ) && ( url.equals( ( (RemoteHandle) remoteHandle ).url ) ) ); }

    @Override
    public final int hashCode()
    { return url.hashCode(); }

    @Override
    public final String toString()
    { return ( "[BurlapRemote " + url + "]" ); }

    /**
     * The int argument is ignored; this constructor leaves url unset, just as the no-argument one
     * does.
     */
    public RemoteHandle( int marker )
    { }
}
