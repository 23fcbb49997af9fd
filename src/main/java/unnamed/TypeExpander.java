/*
 * Abstract type substitution whose approximate step passes a type's constructor to
 * computeExpansion. The nested Factory builds a substitution from a constructor's parameters and
 * an argument list, choosing the form by the first parameter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class TypeExpander extends TypeSubstitution {

	public static final Factory FACTORY = new Factory();

	@Override
	public final TypeRef approximate(AbstractType abstractType) {
		return computeExpansion(abstractType.getConstructor());
	}

	public abstract TypeRef computeExpansion(MemberScopeHolder memberScopeHolder);

	public static final class Factory {
		public final TypeSubstitution create(MemberScopeHolder constructor, List<? extends TypeRef> arguments) {
			Intrinsics.f("typeConstructor", constructor);
			Intrinsics.f("arguments", arguments);

			List<JavaTypeMapping> parameters = constructor.getParameters();
			Intrinsics.e("getParameters(...)", parameters);
			// An empty parameter list makes firstOrNull yield null, which takes the array branch.
			JavaTypeMapping typeMapping = CollectionUtils.firstOrNull(parameters);
			// Only the first parameter is checked; when it is flexible, each parameter's upper
			// bound is paired with the argument at the same position and the pairs become a map
			// substitution.
			if (typeMapping != null && typeMapping.isFlexible()) {
				List<JavaTypeMapping> parameters2 = constructor.getParameters();
				Intrinsics.e("getParameters(...)", parameters2);

				ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(parameters2));
				for (JavaTypeMapping parameter : parameters2) {
					arrayList.add(parameter.getUpperBound());
				}

				Map mapOf = MapBuilder.toMap(CollectionUtils.zip(arrayList, arguments));
				return new MapSubstitution(mapOf, false);
			} else {
				// Otherwise parameters and arguments stay as parallel arrays, matched by index.
				JavaTypeMapping[] elements = parameters.toArray(new JavaTypeMapping[0]);
				TypeRef[] elementData = arguments.toArray(new TypeRef[0]);

				return new ArraySubstitution(elements, elementData, false);
			}
		}
	}
}
