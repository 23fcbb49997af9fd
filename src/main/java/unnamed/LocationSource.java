/*
 * Has no methods; an implementer takes on the type alone.
 */
package unnamed;

public interface LocationSource {
}
