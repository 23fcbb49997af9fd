/*
 * Serializable holder of a URL whose equality, hash code and string form all come from the url
 * field. Both constructors leave url null, so it must be set before equals or hashCode is called.
 */
package unnamed;

import java.io.Serializable;

public final class HessianRemote implements Serializable {
    public String url;

    public HessianRemote() {
    }

    public final boolean equals(Object obj) {
        return obj instanceof HessianRemote && url.equals(((HessianRemote) obj).url);
    }

    public final int hashCode() {
        return url.hashCode();
    }

    public final String toString() {
        return "HessianRemote[" + this.url + "]";
    }

    public HessianRemote(int i) {
    }
}
