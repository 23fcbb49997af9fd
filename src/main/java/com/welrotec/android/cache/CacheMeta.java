/*
 * Carries a cache entry's key, expiration time, time-to-live and byte-array flag. Its chained
 * setters return a generic type, so subclasses keep their own type through a chain. copy() creates
 * a new instance of the runtime class, fills it through populateFrom, and then checks that the key
 * was copied across.
 */
package com.welrotec.android.cache;

import java.io.Serializable;

import unnamed.MethodInvoker;
import com.google.common.base.Preconditions;

public class CacheMeta implements Serializable
{
	private static final long serialVersionUID = 5673254635833175877L;

	private String key;
	private long expirationTime;
	private long ttl;
	private boolean byteArray;

	/**
	 * Uses the key as a marker. An override of populateFrom that skips super leaves the copy's key
	 * null, so with key "a" the check throws IllegalStateException; a null original key always
	 * passes.
	 */
	private void assertSubclassCalledCopyValues(CacheMeta copy)
	{
		String key2 = copy.key;
		Preconditions.checkState((key2 == this.key) || ((key2 != null) && ((key2.equals(this.key)))), "Incorrect implementation of CacheMeta subclass. Method populateFrom() should call super.");
	}

	public static CacheMeta create()
	{
		return new CacheMeta();
	}

	public static CacheMeta create(long ttl)
	{
		return create().ttl(ttl);
	}

	public <M extends CacheMeta> M byteArray(boolean byteArray)
	{
		this.byteArray = byteArray;
		return (M) this;
	}

	public final <M extends CacheMeta> M copy()
	{
		CacheMeta copy = this.newInstance();
		copy.populateFrom(this);
		this.assertSubclassCalledCopyValues(copy);
		return (M) copy;
	}

	public <M extends CacheMeta> M expirationTime(long expirationTime)
	{
		this.expirationTime = expirationTime;
		return (M) this;
	}

	public long getExpirationTime()
	{
		return this.expirationTime;
	}

	public String getKey()
	{
		return this.key;
	}

	public long getTtl()
	{
		return ttl;
	}

	public boolean isByteArray()
	{
		return this.byteArray;
	}

	/**
	 * Compares with strict greater-than against expirationTime; the default of 0 counts as expired
	 * for any positive clock value.
	 */
	public boolean isExpired()
	{
		return System.currentTimeMillis() > this.expirationTime;
	}

	public <M extends CacheMeta> M key(String key)
    {
        this.key = key;
        return (M) this;
    }

    public <M extends CacheMeta> M newInstance()
    {
        return (M) MethodInvoker.newInstance(this.getClass());
    }

    public void populateFrom(CacheMeta copy)
    {
        this.key = copy.key;
        this.expirationTime = copy.expirationTime;
        this.ttl = copy.ttl;
        this.byteArray = copy.byteArray;
    }

    public <M extends CacheMeta> M ttl(long ttl)
    {
        this.ttl = ttl;
        return (M)this;
    }
}
