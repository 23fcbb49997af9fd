/*
 * Identity function handed to OverrideGroups.selectMostSpecific for functions: invoke casts its
 * argument to Playlist, rejects null and returns it unchanged.
 */
package unnamed;

public final class MostSpecificFunctionSelector extends AbstractLambda implements Converter4 {
    public static final MostSpecificFunctionSelector INSTANCE = new MostSpecificFunctionSelector(1);

    public MostSpecificFunctionSelector(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Playlist function = (Playlist) obj;
        ParamChecks.checkNotNull("$this$selectMostSpecificInEachOverridableGroup", function);
        return function;
    }
}
