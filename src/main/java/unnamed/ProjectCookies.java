/*
 * Serializable holder pairing a given cookie value with the fixed key android:project:cookies.
 */
package unnamed;

import java.io.Serializable;

public final class ProjectCookies implements Serializable {
    public final String cookieKey;
    public final String value;

    public ProjectCookies(String value) {
        this.cookieKey = "android:project:cookies";
        this.value = value;
    }
}
