/*
 * Source of rationale text; PermissionMessageRegistry joins its stored messages.
 */
package unnamed;

/**
 * Gives the text that explains why the listed permissions are requested.
 */
public interface PermissionRequest {

    CharSequence buildMessage(String[] permissions);
}
