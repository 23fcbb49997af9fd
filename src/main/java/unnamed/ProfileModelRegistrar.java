/*
 * Exposes a shared ProfileModelRegistrar as a two-argument Consumer over a ProfileModel and a
 * ResponseSink. Its static block runs once at class load and passes ConfigModel property maps for
 * options 1 to 4, in ConfigMode.DEFAULT, to Strings.build.
 */
package unnamed;

public final class ProfileModelRegistrar implements Consumer {
    public static final ProfileModelRegistrar INSTANCE = new ProfileModelRegistrar();

    static {
        Strings.build(PropertyMaps.of(ConfigModel.class, new ConfigOption(1, ConfigMode.DEFAULT)));
        Strings.build(PropertyMaps.of(ConfigModel.class, new ConfigOption(2, ConfigMode.DEFAULT)));
        Strings.build(PropertyMaps.of(ConfigModel.class, new ConfigOption(3, ConfigMode.DEFAULT)));
        Strings.build(PropertyMaps.of(ConfigModel.class, new ConfigOption(4, ConfigMode.DEFAULT)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ProfileModel profileModel = (ProfileModel) obj;
        ResponseSink responseSink = (ResponseSink) obj2;
        throw null;
    }
}
