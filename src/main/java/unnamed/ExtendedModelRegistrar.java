/*
 * Exposes a shared ExtendedModelRegistrar instance as a two-argument Consumer whose arguments are
 * a ValueObject and a ResponseSink. Loading the class runs its static block once. That block
 * passes ConfigModel property maps for option numbers 1 through 9, all in ConfigMode.DEFAULT, to
 * Strings.build in ascending order.
 */
package unnamed;

public final class ExtendedModelRegistrar implements Consumer {
    public static final ExtendedModelRegistrar INSTANCE = new ExtendedModelRegistrar();

    static {
        Strings.build(PropertyMaps.of(ConfigModel.class, new ConfigOption(1, ConfigMode.DEFAULT)));
        Strings.build(PropertyMaps.of(ConfigModel.class, new ConfigOption(2, ConfigMode.DEFAULT)));
        Strings.build(PropertyMaps.of(ConfigModel.class, new ConfigOption(3, ConfigMode.DEFAULT)));
        Strings.build(PropertyMaps.of(ConfigModel.class, new ConfigOption(4, ConfigMode.DEFAULT)));
        Strings.build(PropertyMaps.of(ConfigModel.class, new ConfigOption(5, ConfigMode.DEFAULT)));
        Strings.build(PropertyMaps.of(ConfigModel.class, new ConfigOption(6, ConfigMode.DEFAULT)));
        Strings.build(PropertyMaps.of(ConfigModel.class, new ConfigOption(7, ConfigMode.DEFAULT)));
        Strings.build(PropertyMaps.of(ConfigModel.class, new ConfigOption(8, ConfigMode.DEFAULT)));
        Strings.build(PropertyMaps.of(ConfigModel.class, new ConfigOption(9, ConfigMode.DEFAULT)));
    }

    /**
     * The casts come first, so arguments that are not a ValueObject and a ResponseSink fail with
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        ValueObject valueObject = (ValueObject) obj;
        ResponseSink responseSink = (ResponseSink) obj2;
        throw null;
    }
}
