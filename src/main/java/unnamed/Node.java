package unnamed;

import javax.annotation.CheckForNull;

/**
 * A singly linked node holding a name and a value, and each field may be null.
 */
public final class Node {

    @CheckForNull
    public String name;
    @CheckForNull
    public Object value;
    @CheckForNull
    public Node next;
}
