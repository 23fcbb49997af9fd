/*
 * Singleton Consumer whose static initializer builds three ConfigModel descriptions, with
 * ConfigOption values 1, 2 and 3 in default mode, through Registrar.describe and Strings.build.
 * These calls run once, during class initialization, after INSTANCE has been created.
 */
package unnamed;

public final class MetricRegistrar implements Consumer {
    public static final MetricRegistrar INSTANCE = new MetricRegistrar();

    static {
        Strings.build(Registrar.describe(ConfigModel.class, new ConfigOption(1, ConfigMode.DEFAULT)));
        Strings.build(Registrar.describe(ConfigModel.class, new ConfigOption(2, ConfigMode.DEFAULT)));
        Strings.build(Registrar.describe(ConfigModel.class, new ConfigOption(3, ConfigMode.DEFAULT)));
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        MetricPayload payload = (MetricPayload) obj;
        ResponseSink visitor = (ResponseSink) obj2;
        throw null;
    }
}
