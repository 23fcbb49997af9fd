/*
 * Configures FormViewBuilder with an ActionFactoryRegistry built from the three default factories
 * (primary, secondary and tertiary) and adds nothing else.
 */
package unnamed;

/**
 * A message step: its description, messages and actions laid out as the default step form (it has
 * no fields).
 */
public final class MessageScreen extends FormViewBuilder {
    public MessageScreen() {
        super(new ActionFactoryRegistry(ActionFactoryRegistry.DEFAULT_PRIMARY,
                ActionFactoryRegistry.DEFAULT_SECONDARY, ActionFactoryRegistry.DEFAULT_TERTIARY));
    }
}
