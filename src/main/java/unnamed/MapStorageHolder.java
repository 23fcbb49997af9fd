/*
 * Holds a required byte store and a volatile key; a null store makes the constructor throw
 * NullPointerException.
 */
package unnamed;

public final class MapStorageHolder implements MapStorageContract {

	public final ByteStore storage;

	public volatile String key;

	public MapStorageHolder(ByteStore storage) {
		com.google.common.base.Preconditions.checkNotNull(storage, "MapStorage must be not null!");
		this.storage = storage;
	}

}
