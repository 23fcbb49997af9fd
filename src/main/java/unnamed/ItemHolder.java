/*
 * Holds one untyped ArrayList, created empty with the holder and never reassigned.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {

    public final ArrayList items = new ArrayList<>();
}
