/*
 * Resolves this constant's type to the module's built-in INT type.
 */
package unnamed;

public final class IntTypeProvider extends UShortConstantBase {
    public IntTypeProvider(int i) {
        super(i);
    }
    @Override
    public final AbstractType getType(GraphNode graphNode) {
        Intrinsics.checkNotNullParameter("module", graphNode);
        UnitSource kind = graphNode.getKind();
        kind.getClass();
        KotlinTypeBase intType = kind.getPrimitiveType(PrimitiveKind.INT);
        if (intType != null) {
            return intType;
        }
        // A missing INT type is reported and then throw null raises NullPointerException, so null
        // is never returned.
        UnitSource.reportNull(59);
        throw null;
    }
}
