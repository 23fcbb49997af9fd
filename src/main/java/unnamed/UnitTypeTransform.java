/*
 * Single-argument function that casts its input to UnitSource and returns the result of
 * getUnitType(). Intrinsics.f is called on the input and Intrinsics.e on the result, each with the
 * label shown.
 */
package unnamed;

public final class UnitTypeTransform extends AbstractLambda implements Converter4 {

    public static final UnitTypeTransform INSTANCE = new UnitTypeTransform(1);

    @Override
    public Object invoke(Object value) {
        UnitSource $this$unitType = (UnitSource) value;
        Intrinsics.f("$this$null", $this$unitType);
        UnitType unitType = $this$unitType.getUnitType();
        Intrinsics.e("getUnitType(...)", unitType);
        return unitType;
    }

    public UnitTypeTransform(int arity) {
        super(arity);
    }
}
