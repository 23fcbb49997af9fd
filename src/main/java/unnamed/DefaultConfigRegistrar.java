/*
 * Registers four ConfigModel options, numbered 1 to 4 and all in DEFAULT mode, once when the class
 * is first initialized, and exposes one shared instance as a consumer of a list request and a
 * response sink.
 */
package unnamed;

public final class DefaultConfigRegistrar
  implements Consumer
{
  public static final DefaultConfigRegistrar INSTANCE = new DefaultConfigRegistrar();
  
  static
  {
    Helpers.register(Registrar.configure(ConfigModel.class, new ConfigOption(1, ConfigMode.DEFAULT)));
    Helpers.register(Registrar.configure(ConfigModel.class, new ConfigOption(2, ConfigMode.DEFAULT)));
    Helpers.register(Registrar.configure(ConfigModel.class, new ConfigOption(3, ConfigMode.DEFAULT)));
    Helpers.register(Registrar.configure(ConfigModel.class, new ConfigOption(4, ConfigMode.DEFAULT)));
  }
  
  @Override
  public final void accept(Object value, Object sink)
  {
    ListRequest request = (ListRequest)value;
    ResponseSink responseSink = (ResponseSink)sink;
    throw null;
  }
}
