/*
 * Converts dotted ids to camelCase in one pass, and refuses every formatter kind except CAMEL_CASE
 * at construction.
 */
package unnamed;

/**
 * Turns a dotted id into the camelCase part of a view resource name: "unmapped.thanks" gives
 * "unmappedThanks". The style is fixed by kind; kind 3 is the only one the views are named in.
 */
public final class IdFormatter {

    public static final int CAMEL_CASE = 3;

    public final int kind;

    public IdFormatter(int kind) {
        // Any kind other than 3 fails here, so a built formatter always has kind 3.
        if (kind != CAMEL_CASE) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.kind = kind;
    }

    public String format(String id) {
        StringBuilder builder = new StringBuilder(id.length());
        boolean upper = false;
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            if (c == '.') {
                // A dot marks the next character for upper case only once something has been
                // written. For example, ".a..b." gives "aB": leading and repeated dots vanish, and
                // a trailing dot is dropped.
                upper = builder.length() > 0;
            } else {
                builder.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return builder.toString();
    }
}
