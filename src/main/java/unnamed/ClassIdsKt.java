/*
 * Static helpers that build class identifiers from a ClassPackages constant and a name, plus one
 * helper that inverts a map. Each builder wraps the name with PropertyName.of and pairs it with a
 * package constant. The array and unsigned variants build the short name by joining strings.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ClassIdsKt {

    static {
        new FqName("java.lang").child(PropertyName.of("annotation"));
    }

    public static final ClassIdentifier kotlinClassId(String kotlinFqName) {
        return new ClassIdentifier(ClassPackages.KOTLIN, PropertyName.of(kotlinFqName));
    }

    public static final ClassIdentifier collectionsClassId(String classFqName) {
        return new ClassIdentifier(ClassPackages.COLLECTIONS, PropertyName.of(classFqName));
    }

    /**
     * Возвращает новую карту, в которой ключи и значения исходной поменяны местами.
     */
    public static final LinkedHashMap inverseMap(LinkedHashMap map) {
        Iterable<Map.Entry> entries = map.entrySet();
        // The capacity comes from MapsUtil.mapCapacity applied to the entry count, and is raised
        // to at least 16.
        int capacity = MapsUtil.mapCapacity(CollectionsUtil.collectionSizeOrDefault(entries));
        LinkedHashMap inverted = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Map.Entry entry : entries) {
            // Entries with the same value collapse: a later key overwrites an earlier one, so the
            // result can be smaller than the input. Insertion order follows the source map.
            inverted.put(entry.getValue(), entry.getKey());
        }
        return inverted;
    }

    /**
     * Идентификатор класса, имя которого составлено из переданного имени и имени класса массива.
     */
    public static final ClassIdentifier arrayClassId(PropertyName name) {
        ClassIdentifier arrayClass = ClassPackages.ARRAY;
        // The new short name is the given name followed by the array class's short name, and it
        // stays in the array class's package.
        return new ClassIdentifier(arrayClass.getPackageName(),
                PropertyName.of(name.asString() + arrayClass.getShortName().asString()));
    }

    public static final ClassIdentifier javaLangClassId(String classFqName) {
        return new ClassIdentifier(ClassPackages.JAVA_LANG, PropertyName.of(classFqName));
    }

    /**
     * Идентификатор беззнакового аналога типа (имя с префиксом "U").
     */
    public static final ClassIdentifier unsignedClassId(final ClassIdentifier primitiveType) {
        // Only the short name is reused, and the package is always KOTLIN whatever package the
        // given type came from; for example, short name Int gives UInt.
        return new ClassIdentifier(ClassPackages.KOTLIN, PropertyName.of("U" + primitiveType.getShortName().asString()));
    }
}
