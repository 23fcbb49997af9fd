/*
 * The two flags are independent; for example, a silent forced reload passes false, true.
 */
package unnamed;

/**
 * A screen that reloads its content; the flags say whether the progress is shown and whether
 * cached data is bypassed.
 */
public interface ScreenController {
    void refresh(boolean showProgress, boolean force);
}
