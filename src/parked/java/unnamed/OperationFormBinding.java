/*
 * Indexes a class list by key so that class data can be looked up directly. The constructor turns
 * each class entry's name id into a key through the name lookup and stores the entries in
 * insertion order. findClassData fetches an entry and joins it with the lookup, the version info
 * and a source element from the mapper. The map is filled only in the constructor.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The other role of OperationFormBinding (kotlin-reflect's class data finder over a class list),
 * library internals the app never runs.
 */
public final class OperationFormBinding implements ClassDataSource {
    public Object filter;
    public final Object operation;
    public final Object values;
    public final Object computed;

    public OperationFormBinding(ClassListProto predicate, StringTableLookup dictionaryHolder, VersionSpec computedEvaluator,
                                SourceMapper expressionEvaluator) {
        this.operation = dictionaryHolder;
        this.filter = computedEvaluator;
        this.computed = expressionEvaluator;
        List filter = predicate.classList;
        Intrinsics.checkNotNullExpressionValue(filter, "getClass_List(...)");
        Iterable classes = (Iterable) filter;
        // The map starts with at least 16 buckets; for a larger list the capacity comes from
        // MapCapacity applied to the list size.
        int capacity = MapCapacity.of(CollectionSizes.sizeOf(classes));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator it = classes.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ClassEntryProto classProto = (ClassEntryProto) next;
            // Entries whose name ids map to the same key overwrite each other, and the later one
            // wins.
            linkedHashMap.put(CollectionsUtils.classKeyOf((NameLookup) this.operation, classProto.nameId), next);
        }
        this.values = linkedHashMap;
    }
    @Override
    public ClassDataEntry findClassData(ClassKey classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        ClassEntryProto classProto = (ClassEntryProto) ((LinkedHashMap) values).get(classId);
        // An unknown key gives null rather than an exception.
        if (classProto == null) {
            return null;
        }
        SourceElementInfo source = (SourceElementInfo) ((Converter4) computed).convert2(classId);
        NameLookup nameLookup = (NameLookup) operation;
        VersionInfo version = (VersionInfo) filter;
        return new ClassDataEntry(nameLookup, classProto, version, source);
    }
}
