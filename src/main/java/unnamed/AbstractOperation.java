/*
 * Runs a multi-step operation one step at a time. start() asks the subclass for the first step,
 * and performAction() packs the current step's parameter values and chosen action for buildMeta(),
 * whose reply becomes the next step. Each new step passes through pushState(), which builds its
 * UI, evaluates its parameters' computed expressions, rebuilds the dependency cache and pushes a
 * fresh OperationState onto history; goBack() pops it. values holds local entries such as the
 * previous step id, storage holds the expression and parameter caches, and initConverters() must
 * have run before any step is pushed.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.ActionDataMto;
import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.ComputedPropertiesMto;
import com.welrotec.dbo.client.protocol.operation.OperationDataMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMto;
import com.welrotec.dbo.client.protocol.operation.PropertyMto;
import com.welrotec.dbo.client.protocol.operation.StartOperationRequest;
import com.welrotec.dbo.client.protocol.operation.item.DescriptionItemMto;
import com.welrotec.dbo.client.protocol.operation.item.ItemMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;
import com.welrotec.dbo.client.protocol.operation.item.NamedItemMto;
import com.welrotec.dbo.client.protocol.operation.item.OperationItemMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.UUID;

public abstract class AbstractOperation implements ContextSource {
	/**
	 * Ключ по которому в коллекции {@link AbstractOperation#values}
	 * хранится идентификатор последнего предыдущего шага операции
	 */
	public static final String PREVIOUS_STEP_ID_KEY = KeyBuilder.build(".PREVIOUS_STEP_ID_KEY", AbstractOperation.class);
	/**
	 * Идентификатор выполняемой операции
	 */
	public String operationId;
	/**
	 * Набор параметров с которыми была запущена операция
	 */
	public ParameterMto[] parameters;
	/**
	 * Стек истории переходов по шагам операции.
	 */
	public Stack<OperationState> history;
	/**
	 * Текущее состояние операции. Актуально после вызова start()
	 */
	public OperationState currentState;
	/**
	 * Локальное хранилище для параметров придающиеся при работе с операцией
	 */
	public HashMap values;
	/**
	 * Локальное соответствие типов конвертеров
	 */
	public transient ConverterRegistry converters;
	/**
	 * Операция начата (был вызван {@link AbstractOperation#start()})
	 */
	public boolean started;
	/**
	 * Кеширующее хранилище выражения
	 */
	public transient SoftCache storage;
	/**
	 * Операция заблокирована от дальнейшего взмиодействия.
	 */
	public boolean locked = false;

	/**
	 * Neither constructor sets any field, so history, values, converters and storage stay null
	 * until assigned; pushState() and putValue() throw NullPointerException without them.
	 */
	public AbstractOperation() {
	}

	public AbstractOperation(int i) {
	}

	/**
	 * Builds the table that evaluateExpression() consults by exact (source class, target class)
	 * pair. Boxed and primitive targets are registered separately because the expected type may be
	 * either, for example int.class from a parameter's Java class, and an entry for Integer would
	 * not match it.
	 */
	public final void initConverters() {
		ConverterRegistry registry = new ConverterRegistry();
		registry.register(String.class, Double.class, new ConverterFunction(2));
		registry.register(String.class, double.class, new ConverterFunction(2));
		registry.register(String.class, Integer.class, new NumberConverter(1));
		registry.register(String.class, int.class, new NumberConverter(1));
		registry.register(String.class, Boolean.class, new ValueConverter(6));
		registry.register(String.class, boolean.class, new ValueConverter(6));
		registry.register(Boolean.class, boolean.class, IdentityConverter.INSTANCE);
		registry.register(Integer.class, String.class, new ConverterFunction(0));
		registry.register(int.class, String.class, new ConverterFunction(0));
		registry.register(Integer.class, Long.class, new NumberConverter(2));
		registry.register(Integer.class, long.class, new NumberConverter(2));
		registry.register(Integer.class, Double.class, new ValueConverter(3));
		registry.register(Integer.class, double.class, new ValueConverter(3));
		registry.register(Double.class, Integer.class, new ValueConverter(1));
		registry.register(Double.class, int.class, new ValueConverter(1));
		registry.register(Double.class, String.class, new NumberConverter(0));
		registry.register(double.class, String.class, new NumberConverter(0));
		registry.register(Boolean.class, String.class, new NumberConverter(0));
		registry.register(boolean.class, String.class, new NumberConverter(0));
		// A ListItemMto result is returned unchanged when one of these item types is expected,
		// since the lookup compares exact classes rather than checking assignability.
		registry.register(ListItemMto.class, ItemMto.class, IdentityConverter.INSTANCE);
		registry.register(ListItemMto.class, NamedItemMto.class, IdentityConverter.INSTANCE);
		registry.register(ListItemMto.class, DescriptionItemMto.class, IdentityConverter.INSTANCE);
		registry.register(ListItemMto.class, OperationItemMto.class, IdentityConverter.INSTANCE);
		converters = registry;

		// Storage is created here too, so evaluateExpression(), pushState() and goBack() all
		// depend on this method having run.
		storage = new SoftCache(2);
	}

	/**
	 * Запускает операцию с указанными параметрами
	 *
	 * @return первый шаг операции
	 */
	public abstract OperationMetaMto start(String operationId, ParameterMto[] parameters);

	/**
	 * Выполняет действие операции по данным операции
	 *
	 * @param operationData структура данных операции. Представляет собой
	 *                      значения всех параметров операции и выполняемое действие
	 * @return очередной шаг операции
	 */
	public abstract OperationMetaMto buildMeta(OperationDataMto operationData);

	public abstract OperationUi createUiState(OperationMetaMto operationMeta);

	@Override
	public final void performAction(ParameterMetaMto parameterForAction, ActionMetaMto actionMeta, byte[] signature) {
		// Requires a current step: before start(), or after goBack() empties the history, the meta
		// is null and this throws NullPointerException.
		OperationMetaMto operationMeta = getOperationMeta();
		String currentStepIdBundleKey = OperationUiHelper.CURRENT_STEP_ID_UUID_BUNDLE_KEY;
		OperationDataMto operationDataMto = new OperationDataMto();
		operationDataMto.setAction(new ActionDataMto(actionMeta.getId(), parameterForAction != null ?
				parameterForAction.getId() :
				null));
		operationDataMto.setOperationId(operationMeta.getOperationId());
		operationDataMto.setStepId(operationMeta.getStepId());
		// The data array matches the step's parameters position by position, each entry built by
		// createParameter() from its meta.
		ParameterMto[] operationDataParameters = new ParameterMto[operationMeta.getParameters().length];
		for (int i = 0; i < operationMeta.getParameters().length; i++) {
			ParameterMetaMto parameter = operationMeta.getParameters()[i];
			operationDataParameters[i] = parameter.createParameter();
		}
		operationDataMto.setParameters(operationDataParameters);
		operationDataMto.setExecutionId(operationMeta.getExecutionId());
		operationDataMto.setSignature(signature);
		// The reply becomes the new current step; if buildMeta() or pushState() throws,
		// currentState and history stay as they were.
		pushState(buildMeta(operationDataMto));
	}

	@Override
	public final boolean isNotPreviousStep(String currentStepId) {
		// Returns true when no previous step id is stored or when it differs from the given id; a
		// null id throws NullPointerException.
		Preconditions.checkNotNull(currentStepId, "Operation Step ID cant be null");
		String previousStepId = getValue(PREVIOUS_STEP_ID_KEY);
		if (previousStepId == null) {
			return true;
		}
		return !currentStepId.equals(previousStepId);
	}

	@Override
	public final boolean isStepAccessible(OperationMetaMto operationMeta) {
		Preconditions.checkNotNull(operationMeta, "Operation meta cant be null");
		// Compares positions in the step list: with steps [a, b, c] and previous b (index 1),
		// current c (index 2) gives true and current a (index 0) gives false. An unknown previous
		// id yields -1 and always passes.
		String previousStepId = getValue(PREVIOUS_STEP_ID_KEY);
		if (previousStepId == null || operationMeta == null) {
			return true;
		}
		int previousStepIndex = indexOfStep(operationMeta, previousStepId);
		int currentStepIndex = indexOfStep(operationMeta, operationMeta.getStepId());
		return previousStepIndex <= currentStepIndex;
	}

	/**
	 * Linear search by item id returning the first matching position, or -1; a step item with a
	 * null id makes equals() throw.
	 */
	public static int indexOfStep(OperationMetaMto stateManager, String previousStepId) {
		List summary = Arrays.asList(stateManager.getSteps());
		for (ListItemMto operationSummaryMto : (List<ListItemMto>) summary) {
			if (operationSummaryMto.getId().equals(previousStepId)) {
				return summary.indexOf(operationSummaryMto);
			}
		}
		return -1;
	}

	@Override
	public final boolean isLocked() {
		return locked;
	}

	@Override
	public final void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Устанавливает параметр в локальную
	 * область памяти
	 *
	 * @param key   ключ
	 * @param value значение
	 */
	@Override
	public final <T> void putValue(String key, T value) {
		values.put(key, value);
	}

	@Override
	public final void setPreviousStepId(String previousStepId) {
		putValue(PREVIOUS_STEP_ID_KEY, previousStepId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final <T> T getValue(String key) {
		// The cast is unchecked, so asking for the wrong type fails with ClassCastException only
		// where the caller uses the result; a missing key gives null.
		return (T) values.get(key);
	}

	/**
	 * Пытается вычислить выражение и если значение типа <code>expectedType</code>
	 * то возвращает его иначе тип пытаеться конвертировать
	 * если это невозможно то выбрасывает исключение
	 *
	 * @param expression   выражение
	 * @param expectedType ожидаемый тип
	 * @param scope        контекст исполняемого выражения
	 * @param <T>          выходной тип
	 * @return значение приведенное к одному из соответствующих типов
	 * @throws EvaluationException если для результата выражения не найден конвертер или по иным ошибкам
	 */
	@Override
	public final <T> T evaluateExpression(String expression, Class<T> expectedType, ExpressionScope scope) throws EvaluationException {
		// Parsed expressions are cached in a map kept in storage; when storage holds no map, an
		// empty one is created and stored, so each distinct expression string is parsed once while
		// that map lives.
		Map cache = (Map) storage.getValue(OperationUiHelper.EXPRESSION_CACHE_KEY);
		if (cache == null) {
			cache = new HashMap();
			storage.putValue(OperationUiHelper.EXPRESSION_CACHE_KEY, cache);
		}
		Resolver expr = (Resolver) cache.get(expression);
		if (expr == null) {
			expr = ExpressionParser.parse(expression);
			cache.put(expression, expr);
		}

		// Only parsing is cached; resolution runs on every call against the given scope.
		Object object = expr.resolve(scope);
		Object rerurn = null;
		// A null result is returned as null whatever the expected type, even a primitive one.
		if (object == null) {
			return null;
		} else if (object.getClass() == expectedType || expectedType == Object.class) {
			rerurn = object;
		} else {
			Class<?> objectClazz = object.getClass();
			ConverterRegistry.Key key = new ConverterRegistry.Key();
			key.source = objectClazz;
			key.target = expectedType;
			Converter converter = (Converter) converters.converters.get(key);
			if (converter != null) {
				rerurn = converter.convert(object);
			} else {
				throw new EvaluationException("Converter not found for type expected: " + expectedType.getName() + ", found " +
						object.getClass().getName());
			}
		}
		return (T) rerurn;
	}

	@Override
	public final void executeAction(ActionMetaMto actionMeta) {
		performAction(null, actionMeta, null);
	}

	@Override
	public final void onEvaluationError() {
	}

	@Override
	public final KeyValueStore getStorage() {
		return storage;
	}

	@Override
	public final void onVisibilityChanged(boolean visible) {
	}

	@Override
	public final String getOperationId() {
		return operationId;
	}

	@Override
	public final ParameterMto[] getParameters() {
		return parameters;
	}

	@Override
	public final String getStateId() {
		// Each pushed state gets a new random UUID, so this id changes on every transition, even
		// when the same step comes back; with no state or the blank state it is empty.
		if (currentState != null) {
			return currentState.stateId;
		}
		return "";
	}

	/**
	 * Добавляет в стек очередной шаг операции, вычисляет его параметры
	 * и заполняет кеш зависимых параметров
	 *
	 * @param operationMeta очередной шаг операции
	 */
	public final void pushState(OperationMetaMto operationMeta) {
		// The UI is created from the same meta object that computeParameters() then updates in
		// place. An exception from the computation leaves currentState and history unchanged,
		// because both are replaced only at the end.
		OperationUi nextState = createUiState(operationMeta);
		String currentStepIdBundleKey = OperationUiHelper.CURRENT_STEP_ID_UUID_BUNDLE_KEY;
		computeParameters(operationMeta, new ComputeContext(operationMeta));
		// Both caches are emptied so nothing computed for the previous step is reused; the
		// linked-parameter cache is then refilled with the dependants of every parameter of the
		// new step.
		OperationUiHelper.getParameterVisitorCache(storage).clear();
		Map<String, Set<ParameterMetaMto>> dependantParameters = OperationUiHelper.getLinkedParameterCache(storage);
		dependantParameters.clear();
		for (ParameterMetaMto parameterMetaMto : operationMeta.getParameters()) {
			dependantParameters.put(parameterMetaMto.getId(), OperationUiHelper.findDependentParameters(this, operationMeta, parameterMetaMto));
		}
		currentState = new OperationState(operationMeta, nextState, UUID.randomUUID()
				.toString());

		history.push(currentState);
	}

	/**
	 * Вычислить значения зависищие от параметров
	 *
	 * @param context    мета текущего шага операции
	 * @param parameters контекст вычисления выражений
	 */
	public final void computeParameters(OperationMetaMto context, final ComputeContext parameters) {
		// Only parameters accepted by an OperationFormBinding for this step are evaluated. A
		// ConfigException becomes an EvaluationException naming the step id.
		try {
			try {
				List<ParameterMetaMto> p = Arrays.asList(context.getParameters());
				ArrayList<ParameterMetaMto> filteredParameters = (ArrayList<ParameterMetaMto>) FilterUtils.filter(p, new OperationFormBinding(this, context));
				for (ParameterMetaMto it : filteredParameters) {
					computeProperties(it, parameters);
				}
			} catch (ConfigException e) {
				throw new EvaluationException(MessageFormatter2.concat("Unable to compute operationMeta [stepId=", context.getStepId(), "] expression"), e);
			}
		} catch (Throwable e) {
			// checked exceptions are rethrown without being declared
			throw sneakyThrow(e);
		}
	}

	@Override
	public final Set<ParameterMetaMto> getUsedParameters(final ParameterMetaMto parameterMeta) {
		// A cached entry for the parameter's id is returned as stored; on a miss the dependants
		// are computed for the current step without being cached.
		Map<String, Set<ParameterMetaMto>> depended = OperationUiHelper.getLinkedParameterCache(storage);
		if (depended.containsKey(parameterMeta.getId())) {
			return depended.get(parameterMeta.getId());
		} else {
			return OperationUiHelper.findDependentParameters(this, getOperationMeta(), parameterMeta);
		}
	}

	@Override
	public final Set<ParameterMetaMto> resolveUsedParameters(final ParameterMetaMto parameterMetaMto) throws EvaluationException {
		// Recomputes the dependants that a binding restricted to exactly those dependants lets
		// through, each with a fresh ComputeContext, and returns the whole dependant set, not only
		// the recomputed ones; a null set throws NullPointerException.
		Set<ParameterMetaMto> usedParameters = getUsedParameters(parameterMetaMto);
		OperationFormBinding parameter = new OperationFormBinding(this, getOperationMeta());
		Preconditions.checkNotNull(usedParameters, "usedParameters must not be null!");
		parameter.filter = new HashSet<>(usedParameters);
		ArrayList<ParameterMetaMto> parametersForCompute = (ArrayList<ParameterMetaMto>) FilterUtils.filter(usedParameters, parameter);
		for (ParameterMetaMto stringMtoEntry : parametersForCompute) {
			computeProperties(stringMtoEntry, new ComputeContext(getOperationMeta()));
		}
		return usedParameters;
	}

	@Override
	public final void goBack() {
		// With more than one state the top is popped and the one below becomes current, so [s1,
		// s2, s3] leaves s2. With one or none, history ends empty and a blank state with null meta
		// becomes current.
		if (history.isEmpty() || history.size() == 1) {
			currentState = new OperationState();
			if (history.size() == 1) {
				history.pop();
			}
		} else {
			history.pop();
			currentState = history.peek();
		}

		// The caches are cleared but not rebuilt for the restored step, so getUsedParameters()
		// computes dependants on demand until the next pushState().
		OperationUiHelper.getLinkedParameterCache(storage).clear();
		OperationUiHelper.getParameterVisitorCache(storage).clear();
	}

	public final void computeProperties(ParameterMetaMto parameterMetaMto, final ComputeContext scope) throws EvaluationException {
		// Each non-null computed expression is evaluated and written back into the parameter meta:
		// texts as String, flags as Boolean, the value as the parameter type's Java class.
		// Evaluation stops at the first failure, leaving earlier properties already updated.
		ComputedPropertiesMto computedProperties = parameterMetaMto.getComputedProperties();
		if (computedProperties.getDescription() != null) {
			String description = evaluateExpression(computedProperties.getDescription(), String.class, scope);
			parameterMetaMto.setDescription(description);
		}
		if (computedProperties.getLabel() != null) {
			parameterMetaMto.setLabel(evaluateExpression(computedProperties.getLabel(), String.class, scope));
		}
		if (computedProperties.getHidden() != null) {
			parameterMetaMto.setHidden(evaluateExpression(computedProperties.getHidden(), Boolean.class, scope));
		}
		if (computedProperties.getReadOnly() != null) {
			parameterMetaMto.setReadOnly(evaluateExpression(computedProperties.getReadOnly(), Boolean.class, scope));
		}
		if (computedProperties.getRequired() != null) {
			parameterMetaMto.setRequired(evaluateExpression(computedProperties.getRequired(), Boolean.class, scope));
		}
		if (computedProperties.getValue() != null) {
			parameterMetaMto.setValue(evaluateExpression(computedProperties.getValue(), parameterMetaMto.getType()
					.getJavaClass(), scope));
		}
		// Properties flagged as expressions use an Object target, so their results are stored
		// unconverted.
		for (PropertyMto propertyMto : parameterMetaMto.getProperties()) {
			if (propertyMto.isExpression()) {
				Object oldValue = propertyMto.getValue();
				Object newValue = evaluateExpression(propertyMto.getExpression(), Object.class, scope);
				propertyMto.setValue(newValue);
				if (oldValue != newValue && oldValue != null && oldValue.equals(newValue)) {

				}
			}
		}
	}

	@Override
	public final void start() {
		// A second call throws IllegalStateException. A blank state is installed before the
		// subclass's start() runs, and started is set only after pushState() succeeds, so a start
		// that throws can be retried.
		Preconditions.checkState(!started, "Operation '%s' already started.", new Object[]{operationId});
		currentState = new OperationState();
		StartOperationRequest request = new StartOperationRequest();
		request.setOperationId(operationId);
		request.setParameters(parameters);
		pushState(start(operationId, parameters));
		started = true;
	}

	@Override
	public final OperationMetaMto getOperationMeta() {
		return currentState != null ? currentState.meta : null;
	}

	@Override
	public final OperationUi getUi() {
		return currentState != null ? currentState.ui : null;
	}

	@Override
	public final boolean isCompleted() {
		return getOperationMeta() != null && getOperationMeta().isCompleted();
	}

	@Override
	public final boolean isSuccessful() {
		return isCompleted();
	}

	@Override
	public final void recompute() {
		// Re-evaluates the current step's computed properties in place without touching the
		// caches; needs a current step meta.
		computeParameters(getOperationMeta(), new ComputeContext(getOperationMeta()));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Immutable record of one visited step: its meta, the UI built for it and the unique id of
	 * that visit; the no-arg form is the blank state with null meta and UI and an empty id.
	 */
	public static final class OperationState {
		public final OperationMetaMto meta;
		public final OperationUi ui;
		public final String stateId;

		public OperationState() {
			this(null, null, "");
		}

		public OperationState(OperationMetaMto meta, OperationUi ui, String stateId) {

			this.meta = meta;
			this.ui = ui;
			this.stateId = stateId;
		}
	}

}
