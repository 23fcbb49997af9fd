/*
 * Extends ZY with one accessor that returns a BackCallbackHolder.
 */
package unnamed;

public interface ItemSource extends ZY
{
	BackCallbackHolder getItem();
}
