/*
 * Converts between JVM type descriptor strings and JvmTypeInfo trees. parseType reads a descriptor
 * into a primitive, void, array or object type, and toDescriptor writes one back. The instance
 * methods build single types directly.
 */
package unnamed;

public final class TypeDescriptorMapper {
    public static final TypeDescriptorMapper INSTANCE = new TypeDescriptorMapper();

    public final JvmTypeInfo.ObjectType objectType(String internalName) {
        Intrinsics.f("internalName", internalName);
        return new JvmTypeInfo.ObjectType(internalName);
    }

    /**
     * Each kind maps to its shared constant; a value outside the eight listed throws
     * IllegalBranchException.
     */
    public final JvmTypeInfo.PrimitiveType primitiveType(PrimitiveTypeKind type) {
        switch (type) {
            case DOUBLE:
                return JvmTypeInfo.DOUBLE;
            case FLOAT:
                return JvmTypeInfo.FLOAT;
            case LONG:
                return JvmTypeInfo.LONG;
            case INT:
                return JvmTypeInfo.INT;
            case SHORT:
                return JvmTypeInfo.SHORT;
            case BYTE:
                return JvmTypeInfo.BYTE;
            case CHAR:
                return JvmTypeInfo.CHAR;
            case BOOLEAN:
                return JvmTypeInfo.BOOLEAN;
            default:
                throw new IllegalBranchException();
        }
    }

    public final JvmTypeInfo.ObjectType classType() {
        return new JvmTypeInfo.ObjectType("java/lang/Class");
    }

    /**
     * The result is decided by the first character; an empty string throws
     * StringIndexOutOfBoundsException at charAt(0).
     */
    public static JvmTypeInfo parseType(String representation) {
        Intrinsics.f("representation", representation);
        char firstChar = representation.charAt(0);
        // Primitive kinds are checked first, in declaration order, and the first whose descriptor
        // starts with the same character wins.
        JvmPrimitiveKind[] kinds = JvmPrimitiveKind.values();
        int length = kinds.length;
        int i = 0;
        JvmPrimitiveKind kind = null;
        while (true) {
            if (i >= length) {
                break;
            }
            JvmPrimitiveKind candidate = kinds[i];
            if (candidate.getDescriptor().charAt(0) == firstChar) {
                kind = candidate;
                break;
            }
            i++;
        }
        if (kind != null) {
            return new JvmTypeInfo.PrimitiveType(kind);
        }
        // Void gets a PrimitiveType with a null kind, which toDescriptor turns back into "V".
        if (firstChar == 'V') {
            return new JvmTypeInfo.PrimitiveType((JvmPrimitiveKind) null);
        }
        // Arrays recurse on the rest of the string, so "[[X" nests two ArrayTypes around the type
        // parsed from X.
        if (firstChar == '[') {
            String strSubstring = representation.substring(1);
            Intrinsics.e("substring(...)", strSubstring);
            return new JvmTypeInfo.ArrayType(parseType(strSubstring));
        }
        if (firstChar == 'L' && representation.length() > 0) {
            Preconditions.charEquals(representation.charAt(CharSets.lastIndex(representation)), ';', false);
        }
        // Any other first character is read as an object type: the first and last characters are
        // dropped, so "Ljava/lang/String;" gives java/lang/String.
        String strSubstring2 = representation.substring(1, representation.length() - 1);
        Intrinsics.e("substring(...)", strSubstring2);
        return new JvmTypeInfo.ObjectType(strSubstring2);
    }

    public static String toDescriptor(JvmTypeInfo type) {
        String descriptor;
        Intrinsics.f("type", type);
        if (type instanceof JvmTypeInfo.ArrayType) {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(toDescriptor(((JvmTypeInfo.ArrayType) type).elementType));
            descriptor = sb.toString();
        } else {
            if (type instanceof JvmTypeInfo.PrimitiveType) {
                JvmPrimitiveKind kind = ((JvmTypeInfo.PrimitiveType) type).kind;
                // A null kind, or a kind whose descriptor is null, is written as "V".
                if (kind == null || (descriptor = kind.getDescriptor()) == null) {
                    descriptor = "V";
                }
            } else {
                if (!(type instanceof JvmTypeInfo.ObjectType)) {
                    throw new IllegalBranchException();
                }
                // Object types are written as "L", then the internal name, then ';', which is the
                // reverse of the trimming in parseType.
                StringBuilder sb2 = new StringBuilder("L");
                descriptor = DefaultViewAnimationHandler.concat(sb2, ((JvmTypeInfo.ObjectType) type).internalName, ';');
            }
        }
        return descriptor;
    }
}
