/*
 * Value type that pairs a target address with the proxy and the resolved socket address used to
 * reach it. equals and hashCode both use all three fields, and proxy may be null.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route
{
	public final Address address;
	public final Proxy proxy;

	public final InetSocketAddress socketAddress;

	public Route(Address address, Proxy proxy, InetSocketAddress socketAddress)
	{
		Intrinsics.checkNotNullParameter("address", address);
		Intrinsics.checkNotNullParameter("socketAddress", socketAddress);
		this.address = address;
		this.proxy = proxy;
		this.socketAddress = socketAddress;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other instanceof Route)
		{
			Route route = (Route) other;
			if (Intrinsics.areEqual(route.address, this.address) && Intrinsics.areEqual(route.proxy, this.proxy) && Intrinsics.areEqual(route.socketAddress, this.socketAddress))
			{
				return true;
			}
		}

		return false;

	}

	@Override
	public final int hashCode()
	{
		// The hash starts at 17 and folds in each field with factor 31. A null proxy adds 0, which
		// keeps the hash consistent with equals. Example: field hashes 1, null and 2 give
		// ((527+1)*31+0)*31+2 = 507410; overflow wraps silently.
		final int val = 17 * 31 + this.address.hashCode();
		final int val2 = val * 31 + (this.proxy == null ? 0 : this.proxy.hashCode());
		return val2 * 31 + this.socketAddress.hashCode();
	}

	@Override
	public final String toString()
	{
		// Only the socket address is printed, so routes that differ only in proxy look the same in
		// logs.
		return "Route{" + this.socketAddress + "}";
	}
}
