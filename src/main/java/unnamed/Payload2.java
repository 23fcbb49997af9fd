/*
 * Getter-only contract: int type, byte data, int length and string label.
 */
package unnamed;

public interface Payload2 {

	int getType();

	byte[] getData();

	int getLength();

	String getLabel();

}
