/*
 * A single-method interface: given the BindingHost, resolve returns a ResponseType, so creation
 * waits until a host exists.
 */
package unnamed;

/**
 * Creates the property of a binding once the host that holds the views is known.
 */
public interface MarkerResolver {

    ResponseType<?> resolve(BindingHost host);
}
