package unnamed;

public interface HasRouter
{
	Router getRouter();
}
