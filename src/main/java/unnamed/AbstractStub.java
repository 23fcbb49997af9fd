/*
 * Declares an empty abstract class, with the AddedAbstractMethod lint check suppressed for it.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint("AddedAbstractMethod")
public abstract class AbstractStub {
}
