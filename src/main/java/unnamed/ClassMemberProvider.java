/*
 * Declares lookups for a class's properties by name, its functions, nested class names and
 * constructors, each keyed by a ClassDescriptor. EmptyClassMemberProvider implements every lookup
 * by first rejecting null arguments through Preconditions and then returning the one shared
 * Empties.INSTANCE object, whatever descriptor is passed.
 */
package unnamed;

import java.util.Collection;

public interface ClassMemberProvider {
	
	public abstract Collection<BasketHolder> getProperties(DescriptorName descriptorName, ClassDescriptor classDescriptor);
	
	public abstract Collection<TypeArgumentHolder> getFunctions(ClassDescriptor classDescriptor);

	public abstract Collection<DescriptorName> getNestedClassNames(ClassDescriptor classDescriptor);
	
	public abstract Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor);

    public static final class EmptyClassMemberProvider implements ClassMemberProvider {
        /**
         * Single shared instance, which works because the class holds no state and answers every
         * call the same way.
         */
        public static final EmptyClassMemberProvider INSTANCE = new EmptyClassMemberProvider();

        @Override
        public final Collection<ConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor) {
            Preconditions.checkNotNullParameter("classDescriptor", classDescriptor);
            return Empties.INSTANCE;
        }

        @Override
        public final Collection<TypeArgumentHolder> getFunctions(ClassDescriptor classDescriptor) {
            Preconditions.checkNotNullParameter("classDescriptor", classDescriptor);
            return Empties.INSTANCE;
        }

        @Override
        public final Collection<DescriptorName> getNestedClassNames(ClassDescriptor classDescriptor) {
            Preconditions.checkNotNullParameter("classDescriptor", classDescriptor);
            return Empties.INSTANCE;
        }

        @Override
        public final Collection<BasketHolder> getProperties(DescriptorName descriptorName, ClassDescriptor classDescriptor) {
            // The name is checked before the descriptor, so when both are null the error reports
            // the name.
            Preconditions.checkNotNullParameter("name", descriptorName);
            Preconditions.checkNotNullParameter("classDescriptor", classDescriptor);
            return Empties.INSTANCE;
        }
    }
}
