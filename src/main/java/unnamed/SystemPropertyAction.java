/*
 * Reads one system property as a privileged action, returning null when the property is not set.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class SystemPropertyAction implements PrivilegedAction {
    public final String key;

    public SystemPropertyAction(String str) {
        this.key = str;
    }

    @Override
    public final Object run() {
        return System.getProperty(this.key);
    }
}
