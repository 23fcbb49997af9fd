/*
 * Identity function handed to OverrideGroups.selectMostSpecific for properties: invoke casts its
 * argument to BasketHolder, rejects null and returns it unchanged.
 */
package unnamed;

public final class MostSpecificPropertySelector extends AbstractLambda implements Converter4 {
    public static final MostSpecificPropertySelector INSTANCE = new MostSpecificPropertySelector(1);

    public MostSpecificPropertySelector(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        BasketHolder property = (BasketHolder) obj;
        ParamChecks.checkNotNull("$this$selectMostSpecificInEachOverridableGroup", property);
        return property;
    }
}
