/*
 * Holds the four parts of a failed request's answer. The full constructor sets them once, and the
 * empty one leaves them null and false. There are no setters, so nothing changes them afterwards.
 */
package com.elvonix.messaging;

/**
 * The payload the server answers with when a request fails: the error type (its code), the id under
 * which the server logged it, a message for the user, and whether it is a system error rather than
 * a business one.
 */
public class ErrorResponse
{

	private String type;
	private String id;
	private String message;
	private boolean system;

	public ErrorResponse()
	{
	}

	public ErrorResponse(String type, String id, String message, boolean system)
	{
		this.type = type;
		this.id = id;
		this.message = message;
		this.system = system;
	}

	/**
	 * @return the error type
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * @return the id of the error on the server
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * @return the message
	 */
	public String getMessage()
	{
		return message;
	}

	/**
	 * @return true for a system error, false for a business error
	 */
	public boolean isSystem()
	{
		return system;
	}

	@Override
	public String toString()
	{
		// Prints every field in a fixed order with the message last. String concatenation turns a
		// null field into the word null instead of failing.
		return "ErrorResponse: type:" + this.type + " id:" + this.id + " system:" + this.system + " message:" + this.message;
	}
}
