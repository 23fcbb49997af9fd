/*
 * Declares a screen scope with enabled, visible and closed flags, its member scope and its
 * settings.
 */
package unnamed;

public interface ProfileScreen extends ParentScope, ScreenScope {
    boolean isEnabled();
    boolean isVisible();
    @Override
    MemberScope getFile();
    boolean isClosed();
    ProfileSettings getSettings();
}
