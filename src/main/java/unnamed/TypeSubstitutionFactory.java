/*
 * Builds a TypeSubstitution that maps each type parameter of one class descriptor to the parameter
 * at the same position in another. The source side contributes each parameter's own type, and the
 * target side contributes the raw form of each parameter's default type. The two lists are then
 * zipped by position into a map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TypeSubstitutionFactory {
    public static final TypeSubstitution createTypeSubstitution(ClassDescriptor from, ClassDescriptor to) {
        Preconditions.checkNotNullParameter("from", from);
        Preconditions.checkNotNullParameter("to", to);
        from.getDeclaredTypeParameters().size();
        to.getDeclaredTypeParameters().size();
        TypeConstants.Factory factory = TypeConstants.Factory;
        List fromParameters = from.getDeclaredTypeParameters();
        Preconditions.checkNotNullExpressionValue("getDeclaredTypeParameters(...)", fromParameters);
        // The list is presized from the parameter count so that adding to it does not resize it.
        ArrayList fromTypes = new ArrayList(CollectionUtils.collectionSizeOrDefault(fromParameters));
        Iterator fromIterator = fromParameters.iterator();
        while (fromIterator.hasNext()) {
            fromTypes.add(((TypeParameter) fromIterator.next()).getOwnType());
        }
        List toParameters = to.getDeclaredTypeParameters();
        Preconditions.checkNotNullExpressionValue("getDeclaredTypeParameters(...)", toParameters);
        ArrayList toTypes = new ArrayList(CollectionUtils.collectionSizeOrDefault(toParameters));
        Iterator toIterator = toParameters.iterator();
        while (toIterator.hasNext()) {
            SupertypeInfo defaultType = ((TypeParameter) toIterator.next()).getDefaultType();
            Preconditions.checkNotNullExpressionValue("getDefaultType(...)", defaultType);
            // The target side uses the raw form of the default type, not the type itself.
            toTypes.add(TypeCaster.toRawType(defaultType));
        }
        return new TypeSubstitution(MapBuilder.toMap(CollectionUtils2.zip(fromTypes, toTypes)), false);
    }
}
