package unnamed;

/**
 * Holds an input together with its output, error and done flag.
 */
public final class Outcome<I, O> {

    public final O output;

    public final I input;

    public final Throwable error;

    public final boolean done;

    /**
     * Stores values as given; nothing checks that error and output agree with done.
     */
    public Outcome(I input, O output, Throwable error, boolean done) {
        this.output = output;
        this.input = input;
        this.error = error;
        this.done = done;
    }
}
