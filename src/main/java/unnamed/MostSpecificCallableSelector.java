/*
 * Identity function handed to OverrideGroups.selectMostSpecific for callable descriptors: invoke
 * casts its argument to ProviderBase, rejects null and returns it unchanged.
 */
package unnamed;

public final class MostSpecificCallableSelector extends AbstractLambda implements Converter4 {
    public static final MostSpecificCallableSelector INSTANCE = new MostSpecificCallableSelector(1);

    public MostSpecificCallableSelector(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ProviderBase callable = (ProviderBase) obj;
        ParamChecks.checkNotNull("$this$selectMostSpecificInEachOverridableGroup", callable);
        return callable;
    }
}
