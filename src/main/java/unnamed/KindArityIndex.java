/*
 * Groups a list of kinds by package name and resolves a class name made of a kind's prefix plus
 * decimal digits into that kind and the number. The constructor builds the per-package lists.
 * findKindWithArity reads the list for one package and returns the first kind whose prefix matches
 * and whose remainder parses as digits. DEFAULT indexes four fixed kinds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class KindArityIndex {

    public final List<UseCaseKind> kinds;
    public final LinkedHashMap kindsByPackage;
    /**
     * Kinds that share a package are tried in this list order, so the first kind with a matching
     * prefix and digit suffix wins.
     */
    public static final KindArityIndex DEFAULT = new KindArityIndex(CollectionUtilsKt.listOf(new UseCaseKind[]{UseCaseKind.Function.INSTANCE, UseCaseKind.SuspendFunction.INSTANCE, UseCaseKind.KFunction.INSTANCE, UseCaseKind.KSuspendFunction.INSTANCE}));
    public KindArityIndex(List<? extends UseCaseKind> kinds) {
        this.kinds = (List<UseCaseKind>) kinds;
        Iterable iterable = (Iterable) kinds;
        // LinkedHashMap keeps packages in first-seen order, and each package's list keeps the
        // constructor's input order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : iterable) {
            UseCaseKind obj2 = (UseCaseKind) obj;
            FqName o = obj2.packageFqName;
            Object o2 = linkedHashMap.get(o);
            // The first kind seen for a package creates that package's list, and later kinds in
            // the same package are appended to it.
            if (o2 == null) {
                o2 = new ArrayList();
                linkedHashMap.put(o, o2);
            }
            ((List) o2).add(obj);

        }
        this.kindsByPackage = linkedHashMap;
    }

    /**
     * Returns null when the package has no kinds, or when no kind's prefix is followed by at least
     * one character and only digits.
     */
    public final KindWithArity findKindWithArity(FqName fqName, String s) {
        Intrinsics.checkParameterNotNull("packageFqName", fqName);
        List list = (List) this.kindsByPackage.get(fqName);

        if (list == null) {
            return null;
        }
        for (UseCaseKind useCaseKind : (List<UseCaseKind>) list) {
            String prefix = useCaseKind.classNamePrefix;
            boolean startsWithPrefix = StringExtensions.startsWith(s, prefix, false);
            if (startsWithPrefix) {
                String value2 = s.substring(useCaseKind.classNamePrefix.length());
                Intrinsics.checkExpressionNotNull("substring(...)", value2);

                // the rest must be a non-empty run of decimal digits
                Integer value3 = null;
                // For a prefix P and the name P12, the remainder "12" parses as 0*10+1=1, then
                // 1*10+2=12, giving arity 12. A remainder of "" or "3a" leaves value3 null, and
                // the loop tries the next kind.
                if (value2.length() != 0) {
                    int parsed = 0;
                    boolean digitsOnly = true;
                    for (int i = 0; i < value2.length(); i++) {
                        // Subtracting '0' puts every non-digit character outside 0..9; for
                        // example, 'a' gives 49.
                        int digit = value2.charAt(i) - '0';
                        if (digit < 0 || digit >= 10) {
                            digitsOnly = false;
                            break;
                        }
                        parsed = parsed * 10 + digit;
                    }
                    if (digitsOnly) {
                        value3 = parsed;
                    }
                }

                if (value3 != null) {
                    return new KindWithArity(useCaseKind, value3.intValue());
                }
            }
        }
        return null;
    }



    /**
     * Value pair of a kind and its numeric suffix: two pairs are equal when both kind and arity
     * match, and hashCode combines the same two fields as 31*hash(kind)+arity.
     */
    public static final class KindWithArity {
        public final UseCaseKind kind;
        public final int arity;

        public KindWithArity(
                UseCaseKind kind,
        int arity) {
            this.kind = (UseCaseKind) kind;
            this.arity = arity;
        }
        @Override
        public final boolean equals(
                Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof KindWithArity)) {
                return false;
            } else {
                KindWithArity copyTemp = (KindWithArity) object;
                UseCaseKind asKind = copyTemp.kind;
                return !Intrinsics.areEqual(kind,asKind) ? false : this.arity == copyTemp.arity;
            }
        }

        @Override
        public final int hashCode() {
            int result = kind.hashCode();
            int arity1 = Integer.hashCode(arity);
            return  31 * result + arity1;
        }

        @Override
        public final String toString() {
            return "KindWithArity(kind=" + this.kind + ", arity=" + this.arity + ')';
        }
    }

}
