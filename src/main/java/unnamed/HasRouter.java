/*
 * Implemented by types that hand out a Navigator through getRouter.
 */
package unnamed;

public interface HasRouter
{
	Navigator getRouter();
}
