/*
 * Exposes an event callback read from config under one fixed typed option key, with null passed as
 * the fallback.
 */
package unnamed;

public interface UseCaseEventCallbackOwner extends TargetConfig {
    TypedOption EVENT_CALLBACK_OPTION = ConfigOption.Companion.create("camerax.core.useCaseEventCallback", UseCase.UseCaseEvent.class);

    default UseCase.UseCaseEvent getEventCallback() {
        return retrieveOption(EVENT_CALLBACK_OPTION, null);
    }
}
