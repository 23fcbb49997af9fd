/*
 * A constant node holding a Boolean. getType does not depend on the stored value: it asks the
 * module's kind for the primitive BOOLEAN type.
 */
package unnamed;

public final class BooleanTypeFactory extends ConstantNode<Boolean> {
    public BooleanTypeFactory(Object obj) {
        super(obj);
    }

    @Override // unnamed.ConstantNode
    public final AbstractType getType(GraphNode graphNode) {
        PR.paramNotNull("module", graphNode);
        UnitSource unitSource = graphNode.getKind();
        // The getClass() call acts as a null check, throwing NullPointerException if the module's
        // kind is null.
        unitSource.getClass();
        KotlinTypeBase s = unitSource.typeOf(PrimitiveKind.BOOLEAN);
        if (s != null) {
            return s;
        }
        UnitSource.reportNull(64);
        throw null;
    }
}
