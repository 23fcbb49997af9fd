/*
 * Takes a GraphNode and returns the SupertypeInfo that its kind gives as the array type for the
 * stored PrimitiveType. A null argument or a null result fails a check.
 */
package unnamed;

public final class PrimitiveArrayTypeMapper extends FunctionBase implements Continuation2 {
    public final PrimitiveType primitiveType;

    public PrimitiveArrayTypeMapper(PrimitiveType primitiveType) {
        super(1);
        this.primitiveType = primitiveType;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphNode it = (GraphNode) obj;
        NullChecks.checkNotNullParameter("it", it);
        SupertypeInfo o = it.getKind().getPrimitiveArrayType(this.primitiveType);
        NullChecks.checkNotNullExpressionValue("getPrimitiveArrayKotlinType(...)", o);
        return o;
    }
}
