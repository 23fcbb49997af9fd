package unnamed;

/**
 * <p>
 *     A consumer (input) of {@code String} values.
 * </p>
 * */
public interface StringConsumer
{
    void accept( String str );

    /**
     * Implementation that ignores every value.
     * */
    final class NoOp
    implements StringConsumer
    {
        /**
         * NoOp holds no state, so one shared instance serves every caller.
         */
        public static final NoOp INSTANCE = new NoOp();

        @Override
        public final void accept( String text )
        { }
    }
}
