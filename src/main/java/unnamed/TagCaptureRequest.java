/*
 * A fragment strict-mode violation carrying only the fragment and a message passed to Violation.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public final class TagCaptureRequest extends Violation {

    public TagCaptureRequest(Fragment dialogFragment, String arg) {
        super(dialogFragment, arg);
    }
}
