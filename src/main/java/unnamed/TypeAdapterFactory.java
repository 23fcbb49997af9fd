/*
 * Creates a TypeAdapter for a requested type token, given a Gson instance.
 */
package unnamed;

public interface TypeAdapterFactory {

    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);

}
