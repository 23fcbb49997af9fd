/*
 * Click listener that throws a RuntimeException with message "Test" on every click.
 */
package unnamed;

import android.view.View;

public final class CrashOnClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        throw new RuntimeException("Test");
    }
}
