/*
 * Observable that exposes its owning Events and can produce a copy of itself.
 */
package unnamed;

public interface ErrorEvent<S> extends Observable<S> {
    Events getOwner();

    ErrorEvent<S> copy();
}
