/*
 * Mutable holder of one string that may be null, with equality and hashing by its value.
 */
package ru.belnovia.dbo.client.android.model;

public final class StringHolder {
	private String value;
	
	public StringHolder() {}
	
	public StringHolder(String value) {
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		
		StringHolder that = (StringHolder) o;
		
		// Two holders with null values are equal, matching hashCode, which gives 0 for null.
		return value != null ? value.equals(that.value) : that.value == null;
	}
	
	@Override
	public int hashCode() {
		return value != null ? value.hashCode() : 0;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("StringHolder{value='").append(value).append("'}").toString();
	}
}
