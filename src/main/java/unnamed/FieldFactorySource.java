package unnamed;

/**
 * Source of the field factories a form builder uses.
 */
public interface FieldFactorySource {
}
