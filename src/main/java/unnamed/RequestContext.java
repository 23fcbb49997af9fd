/*
 * Abstract request descriptor exposing a numeric code, a label and an enabled flag.
 */
package unnamed;

public abstract class RequestContext {
    public abstract int getCode();
    public abstract String getLabel();
    public abstract boolean isEnabled();
}
