/*
 * Records method signatures per class in a map keyed by class name and JVM-style descriptor. Each
 * entry holds a MethodDefinition with the return override map and one override map per parameter.
 * ClassBuilder.addMethod creates a MethodBuilder, runs the caller's block so it can add parameters
 * and set the return type, and then builds the key and stores the definition. The return type
 * defaults to "V" with no overrides.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MethodRegistry {
    /**
     * Insertion-ordered map from "className.name(params)return" keys to MethodDefinition values.
     */
    public final LinkedHashMap methods = new LinkedHashMap();

    public final class ClassBuilder {
        public final String className;

        public ClassBuilder(String str) {
            Preconditions.checkNotNullParameter("className", str);
            this.className = str;
        }

        public final void addMethod(String str, Continuation2<? super MethodBuilder, UnitValue> continuation2) {
            Map map = MethodRegistry.this.methods;
            MethodBuilder methodBuilder = new MethodBuilder(str);
            // The block must finish before the key is built, because the key is read from the
            // parameters and return type it set.
            continuation2.invoke(methodBuilder);
            ArrayList arrayList = methodBuilder.parameters;
            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add((String) ((Pair5) it.next()).first);
            }
            String str2 = (String) methodBuilder.returnType.first;
            String str3 = methodBuilder.name;
            Preconditions.checkNotNullParameter("name", str3);
            Preconditions.checkNotNullParameter("ret", str2);
            // A single-character return type is used as is; a longer one is wrapped in "L" and
            // ";", so "V" stays "V" and "java/util/List" becomes "Ljava/util/List;".
            String str4 = str3 + '(' + CollectionUtils2.joinToString(arrayList2, "", null, null, ReflectionFunction.VARIANT_6, 30) + ')' + (str2.length() > 1 ? "L" + str2 + ';' : str2);
            String str5 = this.className;
            Preconditions.checkNotNullParameter("internalName", str5);
            Preconditions.checkNotNullParameter("jvmDescriptor", str4);
            // The class name and descriptor are joined with a dot to form the map key.
            String str6 = str5 + '.' + str4;
            OverrideMap overrideMap = (OverrideMap) methodBuilder.returnType.second;
            ArrayList<OverrideMap> arrayList3 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arrayList));
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                arrayList3.add((OverrideMap) ((Pair5) it2.next()).second);
            }
            // Registering the same key again replaces the earlier definition but keeps its
            // original position in the map.
            map.put(str6, new MethodDefinition(overrideMap, arrayList3));
        }

        public final class MethodBuilder {
            public final String name;
            public final ArrayList parameters;
            public Pair5<String, OverrideMap> returnType;

            public MethodBuilder(String str) {
                this.name = str;
                this.parameters = new ArrayList();
                // Methods without an explicit return type get the descriptor "V" and no override
                // map.
                this.returnType = new Pair5<>("V", null);
            }

            public final void addParameter(String str, Entry... entryArr) {
                OverrideMap oVar;
                Preconditions.checkNotNullParameter("type", str);
                ArrayList arrayList = this.parameters;
                // A parameter without entries gets a null override map rather than an empty one.
                if (entryArr.length != 0) {
                    IndexedIterable iterable = new IndexedIterable(new ProviderCallable(0, entryArr));
                    int a = MapCapacity.capacity(CollectionUtils.collectionSizeOrDefault(iterable));
                    int i = 16;
                    // The map's initial capacity is never below 16.
                    if (a >= 16) {
                        i = a;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(i);
                    Iterator it = iterable.iterator();
                    while (true) {
                        IteratorWrapper iteratorWrapper = (IteratorWrapper) it;
                        if (!((Iterator) iteratorWrapper.delegate).hasNext()) {
                            break;
                        }
                        IndexedEntry indexedEntry = (IndexedEntry) iteratorWrapper.next();
                        // Entries are keyed by their index in the varargs array, so the first
                        // entry is stored under 0.
                        linkedHashMap.put(indexedEntry.index, (Entry) indexedEntry.value);
                    }
                    oVar = new OverrideMap(linkedHashMap);
                } else {
                    oVar = null;
                }
                arrayList.add(new Pair5(str, oVar));
            }

            public final void setDescriptor(TypeDescriptor typeDescriptor) {
                Preconditions.checkNotNullParameter("type", typeDescriptor);
                String desc = typeDescriptor.descriptor();
                Preconditions.checkNotNullExpressionValue("getDesc(...)", desc);
                // A return type set from a descriptor carries no override map.
                this.returnType = new Pair5<>(desc, null);
            }

            public final void setReturnType(String str, Entry... entryArr) {
                Preconditions.checkNotNullParameter("type", str);
                // Unlike addParameter, this always builds an override map, which is empty when no
                // entries are given.
                IndexedIterable iterable = new IndexedIterable(new ProviderCallable(0, entryArr));
                int a = MapCapacity.capacity(CollectionUtils.collectionSizeOrDefault(iterable));
                int i = 16;
                if (a >= 16) {
                    i = a;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(i);
                Iterator it = iterable.iterator();
                while (true) {
                    IteratorWrapper iteratorWrapper = (IteratorWrapper) it;
                    if (!((Iterator) iteratorWrapper.delegate).hasNext()) {
                        break;
                    }
                    IndexedEntry indexedEntry = (IndexedEntry) iteratorWrapper.next();
                    linkedHashMap.put(indexedEntry.index, (Entry) indexedEntry.value);
                }
                OverrideMap oVar = new OverrideMap(linkedHashMap);
                this.returnType = new Pair5<>(str, oVar);
            }
        }
    }
}
