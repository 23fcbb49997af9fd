package unnamed;

/**
 * Lifecycle the operation frame passes on from its host: prepare before a step is built, pause and
 * resume with the host, destroy when the frame is released.
 */
public interface FrameLifecycle {

    void prepare();

    void pause();

    void resume();

    void destroy();
}
