/*
 * Connects server-described operation metadata (actions, parameters, messages, restrictions) to
 * Android views and looks metadata up by id. Views are found by a name made from the formatted id
 * plus a suffix such as Action, Value, Label, Error or Description, then wrapped in binders.
 * bindParameterState uses the value field without a null check, and bindParameterView sets that
 * field when a Value view exists. Find helpers return the first match or null, while require
 * helpers throw IllegalStateException. Parsed expressions and their dependency sets are cached in
 * a caller-supplied key-value store under the keys declared here.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.InputTypeMto;
import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterTypeMto;
import com.welrotec.dbo.client.protocol.operation.PropertyMto;
import com.welrotec.dbo.client.protocol.operation.RestrictionMto;
import com.welrotec.dbo.client.protocol.operation.StringLengthRestrictionMto;
import com.welrotec.dbo.client.protocol.operation.ValueListMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.belnovia.dbo.client.android.ui.operation.ui.OperationMessageView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;
import ru.belnovia.dbo.client.android.ui.view.mask.CustomMaskFormatterEditText;

/**
 * Вспомогательные методы для UI операций
 */
public final class OperationUiHelper {

    public static final String TAG = OperationUiHelper.class.getSimpleName();
    /**
     * The parameter-visitor, linked-parameter and expression cache keys are built with
     * ContextSource, while the bundle keys are built with this class.
     */
    public static final String PARAMETER_VISITOR_CACHE_KEY = KeyBuilder.build(".PARAMETER_VISITOR_CACHE_KEY", ContextSource.class);
    public static final String CURRENT_STEP_ID_UUID_BUNDLE_KEY = KeyBuilder.build(".CURRENT_STEP_ID_UUID_BUNDLE", OperationUiHelper.class);
    public static final String LINKED_PARAMETER_CACHE_KEY = KeyBuilder.build(".LINKED_PARAMETER_CACHE_KEY", ContextSource.class);
    public static final String ERROR_MESSAGE_BUNDLE_KEY = KeyBuilder.build(".ERROR_MESSAGE_BUNDLE", OperationUiHelper.class);
    public static final String ERROR_ACTION_BUNDLE_KEY = KeyBuilder.build(".ERROR_ACTION_BUNDLE", OperationUiHelper.class);
    public static final String OTP_VALUE_BUNDLE_KEY = KeyBuilder.build(".OTP_VALUE_BUNDLE", OperationUiHelper.class);
    public static final String EXPRESSION_CACHE_KEY = KeyBuilder.build(".EXPRESSION_CACHE_KEY", ContextSource.class);

    /**
     * Looks up the view named by the formatted action id plus Action, and does nothing if there is
     * none. Otherwise a click runs the action, the binder shows the label, and visibility follows
     * the metadata.
     */
    public static void bindActionView(ViewGroup view, Action action, ActionMetaMto actionMeta) {
        final IdFormatter formatter = new IdFormatter(3);
        final String id = formatter.format(actionMeta.getId()) + "Action";
        final View operationActionView = ViewUtils.findViewByName(view, id);
        if (operationActionView != null) {
            operationActionView.setOnClickListener(new ActionClickListener(action));
            ViewBinderRegistry.binderFor(operationActionView).setValue(actionMeta.getLabel());
            ViewUtils.setVisibleOrGone(actionMeta.isVisible(), operationActionView);
        }
    }

    /**
     * Returns the first pair whose metadata id equals actionId, or null when none matches. A null
     * actionId fails with NullPointerException before any filtering.
     */
    public static Pair<Action, ActionMetaMto> findActionPair(final String actionId, List<Pair<Action, ActionMetaMto>> actions) {
        Preconditions.checkNotNull(actionId, "action id must be not null!");
        List<Pair<Action, ActionMetaMto>> result = CommonUtils2.filter(actions, new Predicate2<Pair<Action, ActionMetaMto>>() {
            @Override
            public boolean test(Pair<Action, ActionMetaMto> item) {
                return actionId.equals(item.second.getId());
            }
        });
        return !result.isEmpty() ? result.get(0) : null;
    }

    /**
     * Returns the first action that ActionIdPredicate accepts for this id, or null; an empty
     * actions array gives null.
     */
    public static ActionMetaMto findAction(OperationMetaMto actionResponse, String actionId) {
        List<ActionMetaMto> result = CommonUtils2.filter(Arrays.asList(actionResponse.getActions()), new ActionIdPredicate(actionId));
        return !result.isEmpty() ? result.get(0) : null;
    }

    /**
     * Returns the first parameter that ParameterIdMatcher accepts for this id, or null when none
     * does.
     */
    public static ParameterMetaMto findParameter(OperationMetaMto metaMto, String parameterId) {
        List<ParameterMetaMto> result = CommonUtils2.filter(Arrays.asList(metaMto.getParameters()), new ParameterIdMatcher(parameterId));
        return !result.isEmpty() ? result.get(0) : null;
    }

    /**
     * Runs the same search as findActionPair, but a missing action throws IllegalStateException
     * naming the id, so the caller never receives null.
     */
    public static Pair<Action, ActionMetaMto> requireActionPair(final String actionId, List<Pair<Action, ActionMetaMto>> actions) {
        Preconditions.checkNotNull(actionId, "action id must be not null!");
        List<Pair<Action, ActionMetaMto>> result = CommonUtils2.filter(actions, new Predicate2<Pair<Action, ActionMetaMto>>() {
            @Override
            public boolean test(Pair<Action, ActionMetaMto> item) {
                return actionId.equals(item.second.getId());
            }
        });
        Preconditions.checkState(!result.isEmpty(), "Action '%s' not found", actionId);
        return result.get(0);
    }

    /**
     * Matches with TextUtils.equals, so a null parameterId matches only a holder whose metadata id
     * is also null. No match throws IllegalStateException.
     */
    public static FieldHolder requireParameterView(final String parameterId, List<FieldHolder> parameters) {
        List<FieldHolder> result = CommonUtils2.filter(parameters, new Predicate2<FieldHolder>() {
            @Override
            public boolean test(FieldHolder view) {
                return TextUtils.equals(parameterId, view.parameterMeta.getId());
            }
        });
        Preconditions.checkState(!result.isEmpty(), "Parameter '%s' not found", parameterId);
        return result.get(0);
    }

    /**
     * Binds up to four views, named by the id plus Value, Label, Error and Description, into the
     * holder. Each missing view leaves that holder slot as it was.
     */
    public static void bindParameterView(ViewGroup view, FieldHolder fieldHolder) {
        final IdFormatter formatter = new IdFormatter(3);
        final String id = formatter.format(fieldHolder.parameterMeta.getId());
        View operationInputEdit = ViewUtils.findViewByName(view, id + "Value");
        if (operationInputEdit != null) {
            fieldHolder.setValueField(ViewBinderRegistry.binderFor(operationInputEdit));
        }
        View operationInputLabel = ViewUtils.findViewByName(view, id + "Label");
        if (operationInputLabel != null) {
            ViewBinder value = ViewBinderRegistry.binderFor(operationInputLabel);
            Preconditions.checkNotNull(value, "Label field not initialized yet!");
            fieldHolder.labelField = value;
            // A label binder that also implements ParameterMetaListener is handed the parameter
            // metadata at bind time.
            if (fieldHolder.labelField instanceof ParameterMetaListener) {
                ((ParameterMetaListener) fieldHolder.labelField).onParameterMeta(fieldHolder.parameterMeta);
            }
        }
        // The cast expects any view named with the Error suffix to be an OperationMessageView;
        // another view type there throws ClassCastException.
        OperationMessageView operationMessageView = (OperationMessageView) ViewUtils.findViewByName(view, id + "Error");
        if (operationMessageView != null) {
            Preconditions.checkNotNull(operationMessageView, "Error view not initialized yet!");
            fieldHolder.auxiliaryView = operationMessageView;
        }
        View operationInputDescription = ViewUtils.findViewByName(view, id + "Description");
        if (operationInputDescription != null) {
            ViewBinder value = ViewBinderRegistry.binderFor(operationInputDescription);
            Preconditions.checkNotNull(value, "Description field not initialized yet!");
            fieldHolder.hintField = value;
        }
    }

    /**
     * Applies one parameter's metadata to a holder that is already bound: visibility, label text
     * and label visibility, editability, view tag, hint text, properties and messages.
     */
    public static void bindParameterState(OperationMetaMto operationMeta, FieldHolder field, ParameterMetaMto parameter) {
        field.setVisible(!parameter.isHidden());

        final String label = parameter.getLabel();
        final String description = parameter.getDescription();
        // The label shows only when it is non-blank and the parameter is visible. For example, the
        // label "Amount" on a hidden parameter is still set, but its view is gone.
        final boolean showLabel = !StringUtils.isBlank(label) && !parameter.isHidden();

        if (field.labelField != null) {
            field.labelField.setValue(label);
        }

        if (field.labelField != null) {
            ViewUtils.setVisibleOrGone(showLabel, field.labelField.getView());
        }

        // A read-only parameter gets a disabled, non-focusable value view. Only editable
        // IconedEditText views regain touch focus; other views keep their touch-focus setting.
        field.valueField.getView().setEnabled(!parameter.isReadOnly());
        field.valueField.getView().setFocusable(!parameter.isReadOnly());
        if (field.valueField.getView() instanceof IconedEditText && !parameter.isReadOnly())
            field.valueField.getView().setFocusableInTouchMode(true);

        // Tagging the value view with the parameter id lets code that holds only the view tell
        // which parameter it belongs to.
        field.valueField.getView().setTag(parameter.getId());

        if (field.hintField != null) {
            field.hintField.setValue(description);
        }

        field.onPropertiesLoaded(parameter.getProperties());

        // Messages are fetched even for hidden parameters. The error view is cleared and refilled
        // only when the parameter is visible and an error view was bound, so a hidden parameter's
        // error view is left untouched.
        OperationMessageMto[] operationMessages = getMessagesFor(operationMeta, parameter.getId());
        if (!parameter.isHidden() && field.auxiliaryView != null) {
            field.auxiliaryView.clear();
            for (OperationMessageMto operationMessage : operationMessages) {
                field.auxiliaryView.showMessage(operationMessage);
            }
        }
    }

    /**
     * Returns the first property whose key matches by TextUtils.equals, or null; an empty array
     * gives null.
     */
    public static PropertyMto findProperty(final String key, PropertyMto[] properties) {
        List<PropertyMto> result = CommonUtils2.filter(Arrays.asList(properties), new Predicate2<PropertyMto>() {
            @Override
            public boolean test(PropertyMto property) {
                return TextUtils.equals(key, property.getKey());
            }
        });
        return !result.isEmpty() ? result.get(0) : null;
    }

    /**
     * Unchecked cast to whatever type the caller expects, so a wrong type fails with
     * ClassCastException at the caller's assignment, not here. A null property gives null.
     */
    public static <T> T propertyValue(PropertyMto property) {
        return property != null ? (T) property.getValue() : null;
    }

    /**
     * Collects every parameter that depends on the given one, directly or through a chain, using
     * OperationFormBinding.filterParameters to get each parameter's inputs. The given parameter
     * itself is included only when it sits on a dependency cycle.
     */
    public static HashSet findDependentParameters(ContextSource contextSource, OperationMetaMto operationMeta, ParameterMetaMto parameter) {
        List<ParameterMetaMto> parameters = Arrays.asList(operationMeta.getParameters());

        OperationFormBinding operationFormBinding = new OperationFormBinding(contextSource, operationMeta);
        Preconditions.checkNotNull(parameters, "graph object must not be null!");
        Preconditions.checkNotNull(parameter, "target object must not be null!");
        Preconditions.checkNotNull(operationFormBinding, "nodeAdapter must not be null!");

        Set<ParameterMetaMto> levelItems = new HashSet<>();
        // Each parameter is removed from graphItems the first time it is reached. This bounds the
        // loop, stops cycles from repeating, and means each pass looks only at unvisited
        // parameters.
        Set<ParameterMetaMto> graphItems = new HashSet<>(parameters);
        levelItems.add(parameter);
        Set<ParameterMetaMto> target = new HashSet<>();

        // Breadth-first walk: collect every parameter that depends, directly or transitively, on the target
        while (!levelItems.isEmpty()) {
            Set<ParameterMetaMto> nextLevel = new HashSet<>();

            Iterator<ParameterMetaMto> iterator = graphItems.iterator();
            while (iterator.hasNext()) {
                ParameterMetaMto graphItem = iterator.next();
                List<ParameterMetaMto> pParams = operationFormBinding.filterParameters(graphItem);
                for (ParameterMetaMto pParam : pParams) {
                    // A parameter joins the result as soon as one of its inputs is in the current
                    // level. Example: C depends on B and B depends on the target A. Pass one finds
                    // B, pass two finds C, and pass three finds nothing, which ends the loop.
                    if (levelItems.contains(pParam)) {
                        target.add(graphItem);
                        iterator.remove();
                        nextLevel.add(graphItem);
                        break;
                    }
                }
            }
            levelItems = nextLevel;
        }

        // The cast holds because target was created as a HashSet.
        return (HashSet) target;
    }

    /**
     * Takes the smallest maximum among the string-length restrictions and skips those without one,
     * so limits 20 and 12 give 12. It returns null when no limit applies, which also covers a
     * limit equal to Integer.MAX_VALUE.
     */
    public static Integer findMaxLength(ParameterMetaMto parameterMetaMto) {
        Integer maxLength = Integer.MAX_VALUE;
        RestrictionMto[] restrictions = parameterMetaMto.getRestrictions();
        for (RestrictionMto restriction : restrictions) {
            if (restriction instanceof StringLengthRestrictionMto) {
                StringLengthRestrictionMto stringRestriction = (StringLengthRestrictionMto) restriction;
                if (stringRestriction.getMaxLength() != null) {
                    if (maxLength > stringRestriction.getMaxLength()) {
                        maxLength = stringRestriction.getMaxLength();
                    }
                }
            }
        }
        if(maxLength != Integer.MAX_VALUE){
            return maxLength;
        }
        else {
            return null;
        }
    }

    /**
     * Uses the inline list when the list is inline with non-null items and either its list id is
     * "none" or it has at least one item. The exception is a non-ITEM parameter that already holds
     * the single item's id while the operation is unconfirmed. Example: one item "X", type STRING,
     * value "X", unconfirmed gives false; after confirmation it gives true.
     */
    public static boolean shouldUseInlineList(ValueListMto valueList, ParameterTypeMto type, Object value, boolean isOperationConfirmed) {
        if (valueList != null && valueList.isInlineList() && valueList.getItems() != null) {
            if ("none".equals(valueList.getListId())) {
                return true;
            }
            if (valueList.getItems().length != 0) {
                List<ListItemMto> itemMtoList = Arrays.asList(valueList.getItems());
                if (ParameterTypeMto.ITEM != type && value != null && itemMtoList.size() == 1 && itemMtoList.iterator().next().getId().equals(value) && !isOperationConfirmed) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Configures an edit text from parameter metadata: the mask, a length filter when there is no
     * mask, the keyboard class from the resolved input kind, and an editor action listener.
     */
    public static void setupMaskedInput(CustomMaskFormatterEditText editText, ParameterMetaMto parameterMeta, Context context, ContextSource contextSource, ActionHandlerFactory actionFactory) {
        editText.setMask(parameterMeta.getMask());
        // The length limit applies only when there is no mask. The filter is appended, so existing
        // filters stay in effect.
        if (StringUtils.isBlank(parameterMeta.getMask())) {
            Integer maxLength = findMaxLength(parameterMeta);
            Preconditions.checkNotNull(editText, "Decorated text view must be not null!");
            InputFilter valueFilter = maxLength != null ? new InputFilter.LengthFilter(maxLength) : null;
            if (valueFilter != null) {
                ArrayList<InputFilter> filters = new ArrayList<InputFilter>(Arrays.asList(editText.getFilters()));
                filters.add(valueFilter);
                editText.setFilters(filters.toArray(new InputFilter[filters.size()]));
            }
        }
        Preconditions.checkNotNull(editText, "Decorated text view must be not null!");
        InputTypeMto inputType = parameterMeta.getInputType();
        InputTypeMapper.Kind inputMode = new InputTypeMapper.Resolver(InputTypeMapper.Resolver.DEFAULT_TABLE, null).resolve(inputType);
        if (inputMode != null) {
            // Kinds are switched by ordinal, so reordering InputTypeMapper.Kind changes the case
            // each kind takes. Ordinal 1 and any other ordinal leave the input type unchanged.
            switch (inputMode.ordinal()) {
                case 0:
                    // Because ^ binds tighter than |, this computes (type ^ TYPE_CLASS_NUMBER) |
                    // TYPE_CLASS_PHONE. For example, text (1) gives 1^2=3 and number (2) gives
                    // 0|3=3, so both end as the phone class, and bits above the low two stay
                    // unchanged.
                    editText.setRawInputType(editText.getInputType() ^ InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
                    break;
                case 2:
                    // Clears the class and variation bits in the current type, then sets the
                    // text class and email variation bits.
                    editText.setRawInputType(editText.getInputType() & ~(InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION)
                            | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case 3:
                    // Same keyboard change as ordinal 0.
                    editText.setRawInputType(editText.getInputType() ^ InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
                    break;
                default:
                    break;
            }
        }
        Preconditions.checkNotNull(editText, "Decorated text view must be not null!");
        // Keyboard editor actions go to an EditorActionHandler built from the given context,
        // context source and action factory.
        editText.setOnEditorActionListener(new EditorActionHandler(context, contextSource, actionFactory));
    }

    /**
     * Returns the dependency-graph cache from the store, creating and storing an empty map on
     * first use so later calls share one instance. The unchecked cast expects that nothing else
     * has stored another type under this key.
     */
    public static Map<String, DependencyGraph> getParameterVisitorCache(KeyValueStore contextSource) {
        Map<String, DependencyGraph> cache = (Map<String, DependencyGraph>) contextSource.getValue(OperationUiHelper.PARAMETER_VISITOR_CACHE_KEY);
        if (cache == null) {
            cache = new HashMap<String, DependencyGraph>();
            contextSource.putValue(OperationUiHelper.PARAMETER_VISITOR_CACHE_KEY, cache);
        }
        return cache;
    }

    /**
     * Same lazy creation as the visitor cache, here for the sets of linked parameters keyed by
     * string.
     */
    public static Map<String, Set<ParameterMetaMto>> getLinkedParameterCache(KeyValueStore contextSource) {
        Map<String, Set<ParameterMetaMto>> cache = (Map<String, Set<ParameterMetaMto>>) contextSource.getValue(OperationUiHelper.LINKED_PARAMETER_CACHE_KEY);

        if (cache == null) {
            cache = new HashMap<String, Set<ParameterMetaMto>>();
            contextSource.putValue(OperationUiHelper.LINKED_PARAMETER_CACHE_KEY, cache);
        }

        return cache;
    }

    /**
     * Text-like means STRING, INTEGER, DECIMAL or AMOUNT, or ITEM when its value list allows
     * custom values. Every other type, including ITEM without a value list, is not text-like.
     */
    public static boolean isTextLikeParameter(ParameterMetaMto parameterMeta) {
        return (ParameterTypeMto.ITEM.equals(parameterMeta.getType()) &&
                parameterMeta.getValueList() != null && parameterMeta.getValueList().isAllowCustomValues()) ||
                ParameterTypeMto.STRING.equals(parameterMeta.getType()) ||
                ParameterTypeMto.INTEGER.equals(parameterMeta.getType()) ||
                ParameterTypeMto.DECIMAL.equals(parameterMeta.getType()) ||
                ParameterTypeMto.AMOUNT.equals(parameterMeta.getType());
    }

    /**
     * Returns the messages that MessageIdPredicate accepts for the parameter id, in their original
     * order, as a new array. No match gives an empty array.
     */
    public static OperationMessageMto[] getMessagesFor(OperationMetaMto operation, final String parameterId) {
        List<OperationMessageMto> messages = CommonUtils2.filter(Arrays.asList(operation.getMessages()), new MessageIdPredicate(parameterId));
        List<OperationMessageMto> result = new ArrayList<OperationMessageMto>();
        for (OperationMessageMto message : messages) {
            result.add(message);
        }
        return result.toArray(new OperationMessageMto[result.size()]);
    }

    /**
     * Runs the same search as findParameter, but throws IllegalStateException naming the id when
     * the parameter is missing.
     */
    public static ParameterMetaMto requireParameter(OperationMetaMto operationMto, final String parameterId) {
        final List<ParameterMetaMto> parameters = CommonUtils2.filter(Arrays.asList(operationMto.getParameters()), new ParameterIdMatcher(parameterId));
        Preconditions.checkState(!parameters.isEmpty(), "Parameter with id %s not found!", parameterId);
        return parameters.get(0);
    }

    /**
     * Tells whether an expression refers to the parameter's id. Parsing and dependency collection
     * happen once per expression string: the parsed resolver is reused from expressionCache and
     * the collected ids from dependencyCache, both keyed by the raw expression text.
     */
    public static boolean containsParameterId(String cyclicCondition, ParameterMetaMto parameter, Map<String, DependencyGraph> dependencyCache, Map<String, Resolver> expressionCache) {
        DependencyGraph dependencies = dependencyCache.get(cyclicCondition);
        if (dependencies == null) {
            dependencies = new DependencyGraph();
            Resolver Resolver = expressionCache.get(cyclicCondition);
            if (Resolver == null) {
                Resolver = ExpressionParser.parse(cyclicCondition);
                expressionCache.put(cyclicCondition, Resolver);
            }
            dependencies.collect(Resolver);
            dependencyCache.put(cyclicCondition, dependencies);
        }
        return dependencies.ids.contains(parameter.getId());
    }
}
