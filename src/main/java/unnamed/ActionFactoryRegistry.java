/*
 * Bundles the three button factories a step form uses: a map from action hint name to factory, a
 * factory for the default action, and one for all other actions. The static defaults supply one
 * map entry, for externalRedirect, plus filled and borderless button factories.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ru.belnovia.dbo.client.protocol.operation.ActionHint;

/**
 * Button factories of a step form's actions: by the action's hint first, then the default action's
 * factory or the one of the other actions.
 */
public final class ActionFactoryRegistry {

    /**
     * Actions that lead out of the application look like links.
     */
    public static final Map<String, ActionViewFactory> DEFAULT_PRIMARY;

    /**
     * The step's default action is a filled button.
     */
    public static final ActionViewFactory DEFAULT_SECONDARY = new ButtonActionFactory(android.R.attr.buttonStyle);

    /**
     * Other actions are borderless buttons.
     */
    public static final ActionViewFactory DEFAULT_TERTIARY = new ButtonActionFactory(android.R.attr.borderlessButtonStyle);

    static {
        HashMap<String, ActionViewFactory> factories = new HashMap<>();
        // Keys are the hint's enum name, so lookups must use name() strings and not the enum
        // constant.
        factories.put(ActionHint.externalRedirect.name(), new ButtonActionFactory(android.R.attr.borderlessButtonStyle));
        // The wrapper keeps the shared default map from being changed through the static field.
        DEFAULT_PRIMARY = Collections.unmodifiableMap(factories);
    }

    public final Map<String, ActionViewFactory> factoriesByHint;

    public final ActionViewFactory defaultFactory;

    public final ActionViewFactory regularFactory;

    /**
     * The given map is kept by reference, not copied, so later changes to it show here.
     */
    public ActionFactoryRegistry(Map<String, ActionViewFactory> factoriesByHint, ActionViewFactory defaultFactory,
                                 ActionViewFactory regularFactory) {
        this.factoriesByHint = factoriesByHint;
        this.defaultFactory = defaultFactory;
        this.regularFactory = regularFactory;
    }
}
