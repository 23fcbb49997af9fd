/*
 * Key for a member, made of a name and a descriptor string, in two forms. The forms differ only in
 * how asString joins the two parts: ColonSeparatedKey puts a colon between them and
 * ConcatenatedKey puts nothing. toString returns asString, and each form compares by name and desc
 * with a matching hash.
 */
package unnamed;

public abstract class MemberKey {

    public static final class ColonSeparatedKey extends MemberKey {
        public final String desc;
        public final String name;

        public ColonSeparatedKey(String name, String desc) {
            Preconditions.checkNotNull("name", name);
            Preconditions.checkNotNull("desc", desc);
            this.name = name;
            this.desc = desc;
        }

        @Override
        public final String asString() {
            return this.name + ':' + this.desc;
        }

        /**
         * A ColonSeparatedKey never equals a ConcatenatedKey with the same fields, because the
         * instanceof check names its own subclass.
         */
        public final boolean equals(Object other) {
            if (this != other) {
                if ((other instanceof ColonSeparatedKey) != true) {
                    return false;
                }
                ColonSeparatedKey colonSeparatedKey = (ColonSeparatedKey) other;
                if (Preconditions.areEqual(this.name, colonSeparatedKey.name) != true) {
                    return false;
                }
                if (Preconditions.areEqual(this.desc, colonSeparatedKey.desc) != true) {
                    return false;
                }
            }
            return true;
        }

        /**
         * The hash is the name hash times 31 plus the desc hash. ConcatenatedKey uses the same
         * formula, so the two forms hash alike for equal fields even though they are never equal.
         */
        @Override
        public final int hashCode() {
            return this.desc.hashCode() + (this.name.hashCode() * 31);
        }
    }

    public static final class ConcatenatedKey extends MemberKey {
        public final String desc;
        public final String name;

        public ConcatenatedKey(String name, String desc) {
            Preconditions.checkNotNull("name", name);
            Preconditions.checkNotNull("desc", desc);
            this.name = name;
            this.desc = desc;
        }

        @Override
        public final String asString() {
            return this.name + this.desc;
        }

        public final boolean equals(Object other) {
            if (this != other) {
                if ((other instanceof ConcatenatedKey) != true) {
                    return false;
                }
                ConcatenatedKey concatenatedKey = (ConcatenatedKey) other;
                if (Preconditions.areEqual(this.name, concatenatedKey.name) != true) {
                    return false;
                }
                if (Preconditions.areEqual(this.desc, concatenatedKey.desc) != true) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.desc.hashCode() + (this.name.hashCode() * 31);
        }
    }

    public abstract String asString();

    /**
     * This method is final, so every subclass prints its asString form.
     */
    public final String toString() {
        return asString();
    }
}
