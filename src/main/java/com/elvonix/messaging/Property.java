/*
 * Pairs a header name with a value of any type. Both are fixed after construction because no
 * setters exist.
 */
package com.elvonix.messaging;

/**
 * A named value carried in the header of a message.
 */
public class Property
{

	private String name;
	private Object value;

	public Property()
	{
	}

	public Property(String name, Object value)
	{
		this.name = name;
		this.value = value;
	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @return the value
	 */
	public Object getValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		// A null name or value prints as the text null.
		return name + "=" + value;
	}
}
