/*
 * Marker interface extending BaseHolder without adding any methods.
 */
package unnamed;

public interface StateHolder extends BaseHolder {
}
