/*
 * Extends ActivityResultListener with one setup call that takes the host entity and its request
 * code.
 */
package unnamed;

/**
 * A view of an operation step that starts activities for a result: it gets its host and request
 * code in setup and the result in onResult.
 */
public interface IdentifiedView extends ActivityResultListener {
    void setup(Entity host, int requestCode);
}
