/*
 * Empty interface that declares no methods, so implementing it adds nothing but the type.
 */
package unnamed;

public interface SecondaryComponent {
}
