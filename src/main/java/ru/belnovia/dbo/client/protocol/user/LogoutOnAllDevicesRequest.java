/*
 * Fieldless request; toString returns a fixed label equal to its simple class name.
 */
package ru.belnovia.dbo.client.protocol.user;

public class LogoutOnAllDevicesRequest
{
	@Override
	public String toString()
	{
		return "LogoutOnAllDevicesRequest";
	}
}
