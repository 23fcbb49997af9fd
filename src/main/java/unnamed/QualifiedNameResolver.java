/*
 * Builds qualified names from a table of name records that point to their parents and a string
 * table of short names. resolveRecord walks from a record up its parent chain, sorting names into
 * package parts and class parts and noting any local record. getQualifiedName joins packages with
 * "/" and classes with ".", and isLocal returns only the local flag from the same walk.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class QualifiedNameResolver implements IndexedSource {
    public final StringTable strings;
    public final NameTable qualifiedNames;

    @Override
    public final String getString2(int k) {
        // Direct index lookup; an out-of-range index throws from the list, and a null entry fails
        // the check below.
        String string = (String) this.strings.values.get(k);
        Preconditions.checkNotNullExpressionValue("getString(...)", string);
        return string;
    }

    @Override
    public final boolean isLocal(int i) {
        // Unboxes the walk's third value, which is never null because resolveRecord passes a
        // primitive boolean.
        return (Boolean)this.resolveRecord(i).third;
    }

    @Override
    public final String getQualifiedName(int index) {
        Triple<List<String>, List<String>, Boolean> parts = resolveRecord(index);
        List packageNames = parts.first;
        // Class parts joined with dots, outermost first: C and D give "C.D".
        String className = CollectionUtils2.joinToString((Iterable)parts.second, ".", null, null, null, 62);
        String qualifiedName;
        if (!packageNames.isEmpty()) {
            String packagePath = CollectionUtils2.joinToString((Iterable)packageNames, "/", null, null, null, 62);
            // Example: packages a and b with classes C and D give "a/b/C.D"; with no packages the
            // result is just "C.D".
            qualifiedName = packagePath + "/" + className;
        } else {
            qualifiedName = className;
        }

        return qualifiedName;
    }

    public final Triple<List<String>, List<String>, Boolean> resolveRecord(int index) {
        LinkedList<String> packageNames = new LinkedList<>();
        LinkedList<String> fileNames = new LinkedList<>();
        boolean isLocal = false;

        // walk from the record up through its parents
        NameTable.NameRecord record;
        // The walk ends when a parent index of -1 is reached.
        for(int currentRecordIndex = index; currentRecordIndex != -1; currentRecordIndex = record.parentIndex) {
            record = this.qualifiedNames.records.get(currentRecordIndex);
            int stringIndex = record.shortNameIndex;
            String recordName = (String) this.strings.values.get(stringIndex);
            NameTable.NameRecord.RecordKind recordKind = record.kind;
            // A record without a kind throws here instead of being skipped.
            Preconditions.checkNotNull(recordKind);
            switch (recordKind) {
                case CLASS:
                    // addFirst puts parents ahead of children, so the lists read outermost first.
                    // Example: LOCAL X under CLASS C under PACKAGE p gives packages [p], classes
                    // [C, X] and local true.
                    fileNames.addFirst(recordName);
                    break;
                case PACKAGE:
                    packageNames.addFirst(recordName);
                    break;
                case LOCAL:
                    fileNames.addFirst(recordName);
                    isLocal = true;
                    break;
                default:
                    // Kinds other than these three add no name but the walk still follows their
                    // parent.
                    break;
            }
        }

        return new Triple<>(packageNames, fileNames, isLocal);
    }

    public QualifiedNameResolver(StringTable strings, NameTable qualifiedNames) {
        Preconditions.checkNotNullParameter("strings", strings);
        Preconditions.checkNotNullParameter("qualifiedNames", qualifiedNames);
        this.strings = strings;
        this.qualifiedNames = qualifiedNames;
    }
}
