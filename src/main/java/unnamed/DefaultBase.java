/*
 * Declares a final subclass of ItemBase that adds no members.
 */
package unnamed;

public final class DefaultBase extends ItemBase {}
