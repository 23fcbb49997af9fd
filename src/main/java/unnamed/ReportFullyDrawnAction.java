/*
 * No-argument function that reports the held activity as fully drawn when invoked and then returns
 * null.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ReportFullyDrawnAction implements NoArgFunction {
    public final ComponentActivity activity;

    public ReportFullyDrawnAction(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = ComponentActivity.D;
        this.activity.reportFullyDrawn();
        return null;
    }
}
