/*
 * Builder for ConfigMessage that starts either from the message's default instance or from a given
 * message.
 */
package unnamed;

public final class ConfigBuilder extends ClientBase<ConfigMessage, ConfigBuilder> implements MessageLiteOrBuilder {

    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
