package unnamed;

/**
 * A store of entities of one type.
 */
public interface EntityRepository<Entity> {
}
