/*
 * Single-method callback that receives a String value.
 */
package unnamed;

public interface StringCallback {
    void accept(String value);
}
