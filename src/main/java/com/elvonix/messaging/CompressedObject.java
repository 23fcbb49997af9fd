/*
 * Holds a method string and a byte array; getData returns the array itself.
 */
package com.elvonix.messaging;

public class CompressedObject
{

	private String method;
	private byte[] data;

	public CompressedObject()
	{
	}



	/**
	 * @return the data
	 */
	public final byte[] getData()
	{
		return data;
	}


}
