/*
 * Value record for a version mismatch found for one class: four version values of type T, the file
 * path and the class id. Equality and the hash cover all six fields, and toString prints each by
 * name.
 */
package unnamed;

public final class IncompatibleVersionError<T> {
    public final T actualVersion;

    public final T compilerVersion;

    public final T languageVersion;

    public final T expectedVersion;

    public final String filePath;

    public final ClassReference classId;

    public IncompatibleVersionError(Object actualVersion, Object compilerVersion, VersionInfo languageVersion, VersionInfo expectedVersion, String filePath, ClassReference classId) {
        PR.f("filePath", filePath);
        PR.f("classId", classId);
        // Two version arguments arrive as Object and two as VersionInfo; all four are stored as T
        // through unchecked casts, so T is not verified here.
        this.actualVersion = (T) actualVersion;
        this.compilerVersion = (T) compilerVersion;
        this.languageVersion = (T) languageVersion;
        this.expectedVersion = (T) expectedVersion;
        this.filePath = filePath;
        this.classId = classId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncompatibleVersionError)) {
            return false;
        }
        IncompatibleVersionError incompatibleVersionError = (IncompatibleVersionError) obj;
        if (!PR.a(this.actualVersion, incompatibleVersionError.actualVersion) || !PR.a(this.compilerVersion, incompatibleVersionError.compilerVersion) || !PR.a(this.languageVersion, incompatibleVersionError.languageVersion) || !PR.a(this.expectedVersion, incompatibleVersionError.expectedVersion) || !PR.a(this.filePath, incompatibleVersionError.filePath) || !PR.a(this.classId, incompatibleVersionError.classId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash in the 31-multiplier style: each version field adds 0 when null, the
        // running total is multiplied by 31 before the next field, filePath is folded in by
        // combineHash, and the classId hash is added last. Example: with all four versions null,
        // combineHash receives 0.
        T t = this.actualVersion;
        int i = 0;
        int hashCode = (t == null ? 0 : t.hashCode()) * 31;
        T t2 = this.compilerVersion;
        int hashCode2 = (hashCode + (t2 == null ? 0 : t2.hashCode())) * 31;
        T t3 = this.languageVersion;
        int hashCode3 = (hashCode2 + (t3 == null ? 0 : t3.hashCode())) * 31;
        T t4 = this.expectedVersion;
        if (t4 != null) {
            i = t4.hashCode();
        }
        return this.classId.hashCode() + Registrar.combineHash(this.filePath, (hashCode3 + i) * 31, 31);
    }

    @Override
    public final String toString() {
        // The printed name ends in Data and so differs from the class name.
        return "IncompatibleVersionErrorData(actualVersion=" + this.actualVersion + ", compilerVersion=" + this.compilerVersion + ", languageVersion=" + this.languageVersion + ", expectedVersion=" + this.expectedVersion + ", filePath=" + this.filePath + ", classId=" + this.classId + ')';
    }
}
