/*
 * Client bound to a message type, passed unchanged to ClientBase.
 */
package unnamed;

public final class RequestClient extends ClientBase implements ProtoMessageAccessor
{
	public RequestClient(ProtoMessage messageType)
	{
		super(messageType);
	}
}
