/*
 * One step of type alias expansion: the alias descriptor, its type arguments and a map from the
 * alias's type parameter names to those arguments. The outer field links each step to the
 * enclosing one, forming a chain that containsDescriptor walks. Factory.create builds a step from
 * an alias and its argument list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TypeAliasSubstitution {

    public final TypeAliasSubstitution outer;
    public final TypeAliasDescriptor descriptor;
    public final List<TypeProjection> arguments;
    public final Map<JavaTypeMapping, TypeProjection> substitutionMap;

    public TypeAliasSubstitution(TypeAliasSubstitution outer,
                                 TypeAliasDescriptor descriptor,
                                 List arguments,
                                 Map substitutionMap) {
        this.outer = outer;
        this.descriptor = descriptor;
        this.arguments = arguments;
        this.substitutionMap = substitutionMap;
    }

    public boolean containsDescriptor(TypeAliasDescriptor typeAliasDescriptor) {
        Intrinsics.checkNotNullParameter("descriptor", typeAliasDescriptor);
        // Checks this step, then recurses outward. For a chain where C.outer is B and B.outer is
        // A, asking C about A compares C, then B, then A, and returns true. A descriptor absent
        // from every step ends at a null outer and returns false.
        return Intrinsics.areEqual(descriptor, typeAliasDescriptor) || (outer != null ? outer.containsDescriptor(typeAliasDescriptor) : false);
    }

    public static final class Factory {
        public static TypeAliasSubstitution create(TypeAliasSubstitution outer, TypeAliasDescriptor typeAliasDescriptor, List list) {
            Intrinsics.checkNotNullParameter("typeAliasDescriptor", typeAliasDescriptor);
            Intrinsics.checkNotNullParameter("arguments", list);
            List<JavaTypeMapping> parameters = typeAliasDescriptor.getTypeConstructor().getParameters();
            Intrinsics.checkNotNullExpressionValue("getParameters(...)", parameters);
            Iterable<JavaTypeMapping> iterable = (Iterable) parameters;
            ArrayList names = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable));
            for (JavaTypeMapping parameter : iterable) {
                names.add(parameter.getName());
            }
            // Pairs the i-th parameter name with the i-th argument, so the map keys are the values
            // returned by getName, not the parameter objects.
            Map map = MapBuilder.toMap(CollectionsKt.zip(names, (Iterable) list));
            return new TypeAliasSubstitution(outer, typeAliasDescriptor, list, map);
        }
    }
}
