/*
 * Splits an int array into major, minor and patch, defaulting absent ones, and keeps any numbers
 * past the third as a tail list. Versions are compared, hashed and printed from those parts, and
 * two instances are equal only when their runtime classes match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Version made of major, minor and patch components, followed by any further components.
 */
public abstract class BinaryVersion {
    public final int[] components;
    public final int major;
    public final int minor;
    public final int patch;
    public final List<Integer> tail;

    public BinaryVersion(int... numbers) {
        Preconditions.checkParameter("numbers", numbers);
        components = numbers;
        // Missing components default to -1.
        Integer majorValue = NumPrimitiveTypeUtils.getOrNull(numbers, 0);
        major = majorValue != null ? majorValue.intValue() : -1;
        Integer minorValue = NumPrimitiveTypeUtils.getOrNull(numbers, 1);
        minor = minorValue != null ? minorValue.intValue() : -1;
        Integer patchValue = NumPrimitiveTypeUtils.getOrNull(numbers, 2);
        patch = patchValue != null ? patchValue.intValue() : -1;
        List list;
        // Only arrays longer than three build a tail, so the 1024 limit applies just to them;
        // shorter arrays share the empty list.
        if (numbers.length > 3) {
            if (numbers.length > 1024) {
                throw new IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length "
                        + numbers.length + ".");
            }
            list = CollectionUtils2.toList(new IntArrayList(numbers).subList(3, numbers.length));
        } else {
            list = Empties.EMPTY_LIST;
        }
        tail = list;
    }

    /**
     * Compares major, then minor, then patch, and stops at the first that differs; the tail is
     * ignored. Example: 1.4.0 against (1, 3, 9) returns true at the minor step because 4 > 3.
     */
    public final boolean isAtLeast(int i, int i2, int i3) {
        int major2 = this.major;
        if (major2 > i) {
            return true;
        }
        if (major2 < i) {
            return false;
        }
        int minor2 = this.minor;
        if (minor2 > i2) {
            return true;
        }
        if (minor2 < i2) {
            return false;
        }
        return this.patch >= i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && getClass().equals(obj.getClass())) {
            BinaryVersion other = (BinaryVersion) obj;
            if (this.major == other.major && this.minor == other.minor && this.patch == other.patch && Preconditions.areEqual(this.tail, other.tail)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int major = this.major;
        // Each step is the previous result times 32 plus the next field. Example 1.2.3: result =
        // 31 + 2 + 1 = 34, result2 = 34*31 + 3 + 34 = 1091, and the tail hash is then added to
        // 1091*32.
        int result = major * 31 + this.minor + major;
        int result2 = result * 31 + this.patch + result;
        return this.tail.hashCode() + result2 * 31 + result2;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        // Printing stops at the first -1, so nothing after a missing component appears; an empty
        // result prints "unknown".
        for (int i : this.components) {
            if (i == -1) {
                break;
            }
            arrayList.add(Integer.valueOf(i));
        }
        return arrayList.isEmpty() ? "unknown" : CollectionUtils2.joinToString(arrayList, ".", null, null, null, 62);
    }
}
