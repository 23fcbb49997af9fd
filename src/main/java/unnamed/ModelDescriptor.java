/*
 * Value methods that read no instance state: toString lists three labels, each with a null value,
 * and hashCode is the same for every instance.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;
import java.util.EnumMap;

public abstract class ModelDescriptor {

    static {
        new EnumMap<>(kd.class);
        new EnumMap<>(kd.class);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModelDescriptor)) {
            return false;
        }
        return (n90.a(null, null) && n90.a(null, null) && n90.a(null, null));
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over three nulls goes 1, 31, 961, 29791, so every instance returns
        // 29791.
        return Arrays.hashCode(new Object[]{null, null, null});
    }

    @Override
    @RecentlyNonNull
    public final String toString() {
        yG helper = new yG();
        // Each new node is linked from the current tail's c, then helper.d moves to it, so the
        // three labels chain in the order written.
        b51 node = new b51();
        ((b51) helper.d).c = node;
        helper.d = node;
        node.b = null;
        node.a = "modelName";
        b51 node2 = new b51();
        node.c = node2;
        helper.d = node2;
        node2.b = null;
        node2.a = "baseModel";
        b51 node3 = new b51();
        node2.c = node3;
        helper.d = node3;
        node3.b = null;
        node3.a = "modelType";
        return helper.toString();
    }
}
