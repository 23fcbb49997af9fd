/*
 * bindClient hands over the progress host and returns a ClientAware, so calls can chain.
 */
package unnamed;

/**
 * A view that sends requests of its own; it is given the progress host that shows while they run.
 */
public interface ClientAware {

    ClientAware bindClient(Setting progress);
}
