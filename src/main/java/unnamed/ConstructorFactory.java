/*
 * Builds an OperationCallback that creates instances of the type in a TypeDescriptor, trying
 * sources in a fixed order. It first looks for a factory registered for the exact generic type,
 * then one registered for the raw class. Next it tries the raw class's no-argument constructor
 * through reflection, then a built-in collection or map creator chosen by the interfaces the raw
 * class implements. FallbackConstructor is the last resort. The constructors map is consulted on
 * every call.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

public final class ConstructorFactory {
    /**
     * Keys may be full generic Types or raw Classes, and a match on the generic type wins over a
     * match on the raw class.
     */
    public final Map<Type, InstanceFactory<?>> constructors;

    @Override
    public final String toString() {
        return constructors.toString();
    }

    public ConstructorFactory(final HashMap constructors) {
        super();
        this.constructors = constructors;
    }

    @SuppressWarnings({"unchecked"})
    public final <T> OperationCallback<T> createConstructor(final TypeDescriptor<T> typeDescriptor) {
        final Type type = typeDescriptor.type;
        final Class<? super T> rawType = typeDescriptor.rawType;
        // Exact-type lookup runs first, so a factory registered for List<String> is preferred over
        // one registered for List.
        final InstanceFactory<T> typeCreator = (InstanceFactory<T>) this.constructors.get(type);
        if (typeCreator != null) {
            return new ProvidedConstructor<>(typeCreator, type);
        }
        final InstanceFactory<T> rawTypeCreator = (InstanceFactory<T>) this.constructors.get(rawType);
        if (rawTypeCreator != null) {
            return new ProvidedRawConstructor<>(rawTypeCreator, type);
        }
        OperationCallback<T> constructor;
        try {
            // A null varargs array means no parameter types, so this asks only for the no-argument
            // constructor and throws NoSuchMethodException when there is none.
            final Constructor<? super T> declaredConstructor = rawType.getDeclaredConstructor(null);
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            constructor = new DeclaredConstructorCreator(declaredConstructor);
        } catch (NoSuchMethodException err) {
            constructor = null;
        }
        if (constructor != null) {
            return constructor;
        }
        // SortedSet and EnumSet are tested before Set because both are Sets and would otherwise
        // take the plain Set branch; any other Collection that is not a Queue gets the list
        // creator.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                constructor = new CallbackFactory(9);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                constructor = new WrappedValue(type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                constructor = new SetConstructor();
            } else if (Queue.class.isAssignableFrom(rawType)) {
                constructor = new QueueConstructor();
            } else {
                constructor = new ListConstructor();
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is both a ConcurrentMap and a SortedMap, so it must be tested
            // before either of them.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                constructor = new CollectionsUtils(0);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                constructor = new ConcurrentMapConstructor();
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                constructor = new SortedMapCreator();
            } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(TypeUtils.getRawType(TypeUtils.canonicalize(((ParameterizedType) type).getActualTypeArguments()[0])))) {
                constructor = new GenericMapConstructor();
            } else {
                constructor = new Checks();
            }
        } else {
            // Types that are neither a Collection nor a Map have no built-in creator, so
            // FallbackConstructor is returned below.
            constructor = null;
        }
        return constructor != null ? constructor : new FallbackConstructor(rawType, type);
    }

}
