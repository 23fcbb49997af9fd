/*
 * Reports whether each reflection object behind a callable v already has its accessible flag set,
 * dispatching on v's type: field and h() method for XV, plus the l() method for MV, field and
 * method for XV.b and MV.a, and for any other IV its method plus a member and a constructor taken
 * from xG0.a results. Lookups that yield null are skipped, so a callable with nothing resolved
 * counts as accessible; a v that is not an IV throws UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;

public final class ReflectionAccessChecker {
    public static final boolean isAccessible(nV<?> v) {
        PR.f("<this>", v);
        // MV is tested before XV because this branch also treats v as an XV; with the order
        // swapped, an MV that is an XV would take the XV branch and its l() method would go
        // unchecked.
        if (v instanceof MV) {
            XV property = (XV) v;
            AccessibleObject field = fm0.a(property);
            if (field != null) {
                // isAccessible reads only the flag set by setAccessible; it does not test whether
                // access would actually succeed.
                if (!field.isAccessible()) {
                    return false;
                }
            }
            AccessibleObject getter = fm0.b(property.h());
            if (getter != null) {
                if (!getter.isAccessible()) {
                    return false;
                }
            }
            AccessibleObject setter = fm0.b(((MV) v).l());
            if (setter != null) {
                if (!setter.isAccessible()) {
                    return false;
                }
            }
        } else if (v instanceof XV) {
            XV property = (XV) v;
            AccessibleObject field = fm0.a(property);
            if (field != null) {
                if (!field.isAccessible()) {
                    return false;
                }
            }
            AccessibleObject getter = fm0.b(property.h());
            if (getter != null) {
                if (!getter.isAccessible()) {
                    return false;
                }
            }
        } else if (v instanceof XV.b) {
            AccessibleObject field = fm0.a(((XV.b) v).b());
            if (field != null) {
                if (!field.isAccessible()) {
                    return false;
                }
            }
            AccessibleObject method = fm0.b((IV) v);
            if (method != null) {
                if (!method.isAccessible()) {
                    return false;
                }
            }
        } else if (v instanceof MV.a) {
            AccessibleObject field = fm0.a(((MV.a) v).b());
            if (field != null) {
                if (!field.isAccessible()) {
                    return false;
                }
            }
            AccessibleObject method = fm0.b((IV) v);
            if (method != null) {
                if (!method.isAccessible()) {
                    return false;
                }
            }
        } else {
            if (!(v instanceof IV)) {
                throw new UnsupportedOperationException("Unknown callable: " + v + " (" + v.getClass() + ")");
            }
            IV function = (IV) v;
            AccessibleObject method = fm0.b(function);
            if (method != null) {
                if (!method.isAccessible()) {
                    return false;
                }
            }
            oV caller = xG0.a(v);
            bh callerInfo = caller != null ? caller.g() : null;
            Member member = callerInfo != null ? callerInfo.c() : null;
            // Only a member that is an AccessibleObject is checked; any other Member type is
            // skipped like null.
            AccessibleObject accessibleObject = member instanceof AccessibleObject ? (AccessibleObject) member : null;
            if (accessibleObject != null) {
                if (!accessibleObject.isAccessible()) {
                    return false;
                }
            }
            oV defaultCaller = xG0.a(function);
            bh defaultCallerInfo = defaultCaller != null ? defaultCaller.d() : null;
            Member defaultMember = defaultCallerInfo != null ? defaultCallerInfo.c() : null;
            // Only a Constructor counts here; any other member obtained through d() is skipped.
            Constructor<?> constructor = defaultMember instanceof Constructor ? (Constructor<?>) defaultMember : null;
            if (constructor != null) {
                if (!constructor.isAccessible()) {
                    return false;
                }
            }
        }
        // Reached only when every non-null object found passed its check.
        return true;
    }
}
