/*
 * A message that carries an id, theme, send timestamp, correlation id, time to live, payload and
 * named properties. Properties are stored as an array. Every read rebuilds a name-keyed HashMap
 * from that array through getPropertiesAsMap. Every write builds a mutable copy of that map,
 * changes it, then replaces the array with the map's values. As a result, property order is not
 * kept between writes. The array must never be null, since every property method starts from
 * getPropertiesAsMap, which checks it.
 */
package com.elvonix.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.Message;
import com.google.common.base.Preconditions;

public class MessageImpl implements Message {

	private String theme;
	/** The message id. */
	private String id;

	/** The timestamp (ms) when the message was sent. */
	private long sendTimestamp;
	/** Message properties. */
	private Property[] properties = new Property[0];

	/**
	 * Optional correlation ID for this message.
	 */
	private String correlationId;

	/**
	 * The time to live.
	 */
	private long timeToLive;

	private Object payload;

	/**
	 * Leaves every field at its default: ids null, timestamps and time to live 0, and an empty
	 * property array.
	 */
	public MessageImpl()
	{
	}

	/**
	 * Removing a name that is absent leaves the set unchanged, but the array is still rebuilt in
	 * HashMap order.
	 */
	public void clearProperty(String name)
	{

		// The copy is needed because getPropertiesAsMap returns an unmodifiable map, so remove on
		// it would throw UnsupportedOperationException.
		Map<String, Property> props = new HashMap<String, Property>(this.getPropertiesAsMap());
		props.remove(name);
		Preconditions.checkNotNull(props, "properties must not be null!");
		props = Collections.unmodifiableMap(props);

		this.properties = props.values().toArray(new Property[props.size()]);
	}

	/**
	 * Returns a copy of this message.
	 *
	 * @return the copy of this message.
	 */
	public MessageImpl copy()
	{
        MessageImpl result = new MessageImpl();
		result.id = this.id;
		result.theme = this.theme;
		result.correlationId = this.correlationId;
		result.timeToLive = this.timeToLive;
		result.sendTimestamp = this.sendTimestamp;
		// The copy gets its own array, so changing one message's array elements does not touch the
		// other, but both still share the same Property objects and payload.
		result.properties = this.properties.clone();
		result.payload = this.payload;
		return result;
	}

	/**
	 * @return the correlationId
	 */
	public String getCorrelationId()
	{
		return correlationId;
	}


	/**
	 * @return the id
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * @return the payload
	 */
	@Override
	public Object getPayload()
	{
		return payload;
	}

	/**
	 * @return the properties
	 */
	public Property[] getProperties()
	{
		return properties;
	}

	/**
	 * Returns null both when the name is absent and when its stored value is null; hasProperty
	 * tells these apart.
	 */
	public Object getProperty(String name)
	{
		Map<String, Property> props = this.getPropertiesAsMap();

		Property property = props.get(name);

		return property == null ? null : property.getValue();
	}

	/**
	 * The default applies only when no Property has this name; a stored null value returns null,
	 * not defaultValue.
	 */
	public Object getProperty(String name, Object defaultValue) {

		Map<String, Property> props = this.getPropertiesAsMap();

		Property property = props.get(name);

		return property != null ? property.getValue() : defaultValue;
	}

	public String getPropertyAsString(String name)
	{
		// A non-String value throws ClassCastException, while an absent name yields null.
		return (String) this.getProperty(name);
	}

	/**
	 * @return the sendTimestamp
	 */
	public long getSendTimestamp()
	{
		return sendTimestamp;
	}

	/**
	 * @return the theme
	 */
	public String getTheme()
	{
		return theme;
	}


    /**
	 * @return the timeToLive
	 */
	public long getTimeToLive()
	{
		return timeToLive;
	}

	/**
	 * Each call costs time linear in the property count. If two array entries share a name, the
	 * later one wins, so a duplicate added through setProperties is shadowed on reads.
	 */
	private Map<String, Property> getPropertiesAsMap()
	{
		Preconditions.checkNotNull(this.properties, "properties must not be null!");
		Map<String, Property> props = new HashMap<String, Property>();
		for (Property property : this.properties)
		{
			props.put(property.getName(), property);
		}
		return Collections.unmodifiableMap(props);
	}

	public boolean hasProperty(String name)
	{
        // True even when the stored value is null, because only the Property object is tested.
        return this.getPropertiesAsMap().get(name) != null;
	}

	/**
	 * @param correlationId
	 *            the correlationId to set
	 */
	public void setCorrelationId(String correlationId)
	{
		this.correlationId = correlationId;
	}

	/**
	 * @param payload
	 *            the payload to set
	 */
	public void setPayload(Object payload)
	{
		this.payload = payload;
	}

	/**
	 * @param properties
	 *            the properties to set
	 */
	public void setProperties(Property[] properties)
	{
		// Keeps the caller's array as given. Passing null makes every later property method throw
		// NullPointerException from the checkNotNull in getPropertiesAsMap.
		this.properties = properties;
	}

	/**
	 * Adds or replaces by name. For example, with [a=1, b=2], calling setProperty("a", 3) leaves
	 * an array holding a=3 and b=2, in HashMap order.
	 */
	@Override
	public void setProperty(String name, Object value)
	{

		Map<String, Property> props = this.copyWithProperty(name, value);
		props = Collections.unmodifiableMap(props);

		this.properties = props.values().toArray(new Property[props.size()]);

	}

	public void setProperty(String name, Object value, Object defaultValue) {
		// For example, setProperty("k", null, "x") stores "x", while setProperty("k", 5, "x")
		// stores 5.
		this.setProperty(name, value == null ? defaultValue : value);
	}

	private Map<String, Property> copyWithProperty(String name, Object value)
	{
		Map<String, Property> props = this.getPropertiesAsMap();
		Property property = new Property(name, value);

        // A mutable copy is made here because the map from getPropertiesAsMap rejects put.
        props = new HashMap<String, Property>(props);
		props.put(property.getName(), property);
		Preconditions.checkNotNull(props, "properties must not be null!");

		return props;
	}

	/**
	 * @param sendTimestamp
	 *            the sendTimestamp to set
	 */
	public void setSendTimestamp(long sendTimestamp)
	{
		this.sendTimestamp = sendTimestamp;
	}

	/**
	 * @param theme
	 *            the theme to set
	 */
	public void setTheme(String theme)
	{
		this.theme = theme;
	}

	/**
	 * @param timeToLive
	 *            the timeToLive to set
	 */
	public void setTimeToLive(long timeToLive)
	{
		this.timeToLive = timeToLive;
	}

	@Override
	public String toString()
	{

		// The properties array prints as its type and hash rather than its elements, and
		// timeToLive is not included.
		return "Message: id:" + this.id + " theme:" + this.theme + " sendTimestamp:" + this.sendTimestamp
				+ " correlationId:" + this.correlationId + " properties:" + this.properties + " payload:"
				+ this.payload + "]";
	}

	public void setId(String id)
	{
		this.id = id;
	}

	/**
	 * This is the only constructor that stamps sendTimestamp, using the current wall-clock time in
	 * milliseconds.
	 */
	public MessageImpl(String id, Object payload)
	{
		this.id = id;
		this.sendTimestamp = System.currentTimeMillis();
		this.payload = payload;
	}
}
