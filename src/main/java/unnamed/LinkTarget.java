/*
 * The URL and the action are fixed at construction, and each execute call hands that same URL to
 * the action's open.
 */
package unnamed;

/**
 * A link's URL with the action that a click on it runs.
 */
public final class LinkTarget implements Action {

    public final String url;

    public final LinkAction action;

    public LinkTarget(String url, LinkAction action) {
        this.url = url;
        this.action = action;
    }

    @Override
    public void execute() {
        action.open(url);
    }
}
