/*
 * Configuration mixin that defines option keys for a target's name and class. Its default getters
 * read the name option through retrieveOption.
 */
package unnamed;

public interface TargetInfoConfig<T> extends TargetConfig {

    TypedOption<String> TARGET_NAME = OptionFactory.INSTANCE.create("camerax.core.target.name", String.class);
    TypedOption<Class<?>> TARGET_CLASS = OptionFactory.INSTANCE.create("camerax.core.target.class", Class.class);
    /**
     * Returns valueIfMissing when no target name has been stored under TARGET_NAME.
     */
    default String getTargetNameOrDefault(String valueIfMissing) {
        return (String) retrieveOption(TARGET_NAME, valueIfMissing);
    }
    default String getTargetName() {
        return (String) retrieveOption(TARGET_NAME);
    }
}
