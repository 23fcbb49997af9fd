/*
 * Each implementing screen decides for itself whether the header is shown.
 */
package unnamed;

/**
 * A screen that says whether the activity's header is shown above it.
 */
public interface HeaderAware {

    boolean isHeaderEnabled();
}
