/*
 * Singleton Consumer whose class initialization describes ConfigModel with ConfigOption(1,
 * DEFAULT) and passes the result through Registrar.describe and Strings.build.
 */
package unnamed;

public final class LabelRegistrar implements Consumer {

    public static final LabelRegistrar INSTANCE = new LabelRegistrar();

    static {
        Strings.build(Registrar.describe(ConfigModel.class, new ConfigOption(1, ConfigMode.DEFAULT)));
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        LabelPayload builder = (LabelPayload) obj;
        ResponseSink visitor = (ResponseSink) obj2;
        throw null;
    }
}
