/*
 * Finds classes by fully qualified name or by Request, and loads them by name. Request is a value
 * object that keys a lookup by class id, optional earlier class-file bytes and an optional outer
 * class reference. Its equals, hashCode and toString are all built over those three fields.
 */
package unnamed;

import java.util.Arrays;

public interface ClassResolver {
    ClassData findClass(FqName name);

    ResolvedClass resolve(Request requestedClassId);

    void loadClass(FqName name);

    public static final class Request {
        public final ClassIdentifier classId;
        public final byte[] previouslyFoundClassFileContent;
        public final ClassReference outerClass;

        /**
         * Bit 4 of i drops the supplied outer class. With i = 4 or 5, outerClass is null; with i =
         * 0 or 1, outerClassArg is kept. This constructor always leaves the class-file bytes null.
         */
        public Request(ClassIdentifier classId, ClassReference outerClassArg, int i) {
            ClassReference outerClass;
            outerClass = (i & 4) != 0 ? null : outerClassArg;
            this.classId = classId;
            this.previouslyFoundClassFileContent = null;
            this.outerClass = outerClass;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            Request request = (Request) obj;
            if (!Checks.areEqual(this.classId, request.classId)) {
                return false;
            }
            if (!Checks.areEqual(this.previouslyFoundClassFileContent, request.previouslyFoundClassFileContent)) {
                return false;
            }
            if (!Checks.areEqual(this.outerClass, request.outerClass)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the three fields with the usual 31 multiplier. A null byte array or outer
            // class adds 0, and the array is hashed by content through Arrays.hashCode. classId is
            // dereferenced directly, so it must not be null.
            int i = this.classId.hashCode() * 31;
            byte[] bArr = this.previouslyFoundClassFileContent;
            int i2 = (i + (bArr == null ? 0 : Arrays.hashCode(bArr))) * 31;
            ClassReference classReference = this.outerClass;
            return i2 + (classReference != null ? classReference.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Arrays.toString prints the byte contents, or null when no bytes are held.
            return "Request(classId=" + this.classId + ", previouslyFoundClassFileContent=" + Arrays.toString(this.previouslyFoundClassFileContent) + ", outerClass=" + this.outerClass + ')';
        }
    }

}
