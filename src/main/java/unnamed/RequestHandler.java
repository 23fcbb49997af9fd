package unnamed;

public interface RequestHandler<P, R> extends Mapper<P, R>
{
}
