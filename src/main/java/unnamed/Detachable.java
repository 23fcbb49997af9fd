/*
 * detach is the only operation; what repeated calls do is up to each implementation.
 */
package unnamed;

/**
 * Подписка, которую можно снять.
 */
public interface Detachable {

    void detach();
}
