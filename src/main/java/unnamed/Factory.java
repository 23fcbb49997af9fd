/*
 * Creates a C from a resolution context, source info and type, with a separate default path.
 */
package unnamed;

/**
 * Интерфейс фабрики.
 */
public interface Factory<A, C> extends FactoryBase<A> {

    C create(ResolutionContext binding, SourceInfo info, AbstractType type);

    C createDefault(ResolutionContext binding, SourceInfo info, AbstractType type);
}
