/*
 * Collects bindings, each pairing a source value adapter with a target, and turns them into a
 * WidgetBinding together with a converter registry. Every bind method resolves its source and
 * target as ResponseType objects, looking views up by id under the root view where an id is given,
 * and appends exactly one FieldBinding. setLastConverter, setConverters and setLastMode change
 * only the most recently appended entry, so they must follow the bind call they belong to. Binding
 * bean properties or creating a bean adapter needs setBeanClass to have run first.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public final class BindingBuilder<T> implements BindingHost {

    /**
     * Built once at class load and assigned by reference to every builder made through the (View,
     * boolean) constructor, so all of those builders share one registry. Its entries differ from
     * createDefaultConverters: it has Boolean to String and String to Date, but no Long to String,
     * LocalDateMto or CurrencyMto entries.
     */
    public static final ConverterRegistry DEFAULT_CONVERTERS;

    static {
        ConverterRegistry registry = new ConverterRegistry();
        registry.register(String.class, Double.class, new NumberFormatConverter(0));
        registry.register(String.class, double.class, new NumberFormatConverter(0));
        registry.register(Double.class, String.class, new ValueFormatter2(new NumberFormatConverter(0)));
        registry.register(double.class, String.class, new ValueFormatter2(new NumberFormatConverter(0)));
        registry.register(String.class, Integer.class, new NumberConverter(1));
        registry.register(String.class, int.class, new NumberConverter(1));
        registry.register(Boolean.class, String.class, new BooleanToStringConverter());
        registry.register(boolean.class, String.class, new BooleanToStringConverter());
        registry.register(Boolean.class, boolean.class, BooleanUnboxConverter.INSTANCE);
        registry.register(Integer.class, String.class, new NumberConverter(0));
        registry.register(int.class, String.class, new NumberConverter(0));
        registry.register(Integer.class, Long.class, new NumberConverter(2));
        registry.register(Integer.class, long.class, new NumberConverter(2));
        // The SimpleDateFormat constructor throws IllegalArgumentException on a bad pattern, so
        // the pattern is checked during class initialisation.
        new SimpleDateFormat("yyyy-MM-dd");
        registry.register(Date.class, String.class, new DateFormatConverter("yyyy-MM-dd"));
        registry.register(String.class, Date.class, new ValueFormatter2(new DateFormatConverter("yyyy-MM-dd")));
        DEFAULT_CONVERTERS = registry;
    }

    /**
     * Raw list of FieldBinding in the order the bindings were added; its tail is what the setLast
     * methods edit. createBinding hands over this same list, not a copy, so bindings added
     * afterwards also reach the returned WidgetBinding.
     */
    public LinkedList bindings = new LinkedList<>();

    public View view;

    public ConverterRegistry converterRegistry;

    public Encoder beanAdapterFactory;

    public WrappedValue propertyAdapterFactory;

    /**
     * Delegates to the (View, boolean) constructor for the null check and the root view, then
     * swaps the shared static registry for a fresh one.
     */
    public BindingBuilder(View view) {
        this(view, false);
        view.getContext();
        ConverterRegistry registry = createDefaultConverters();
        Preconditions.checkNotNull(registry, "converterRegistry must be not null!");
        converterRegistry = registry;
    }

    /**
     * Creates {@link ConverterRegistry} which is pre-filled with useful Converters.
     *
     * @return default {@link ConverterRegistry}
     */
    public static ConverterRegistry createDefaultConverters() {
        // Returns a new registry on every call, so converters registered on one builder's registry
        // do not reach other builders.
        ConverterRegistry registry = new ConverterRegistry();
        registry.register(String.class, Double.class, new NumberFormatConverter(0));
        registry.register(String.class, double.class, new NumberFormatConverter(0));
        registry.register(Double.class, String.class, new ValueFormatter2(new NumberFormatConverter(0)));
        registry.register(double.class, String.class, new ValueFormatter2(new NumberFormatConverter(0)));
        registry.register(String.class, Integer.class, new NumberConverter(1));
        registry.register(String.class, int.class, new NumberConverter(1));
        registry.register(Boolean.class, boolean.class, BooleanUnboxConverter.INSTANCE);
        registry.register(boolean.class, Boolean.class, IdentityConverter.INSTANCE);
        registry.register(Integer.class, String.class, new NumberConverter(0));
        registry.register(int.class, String.class, new NumberConverter(0));
        registry.register(Integer.class, Long.class, new NumberConverter(2));
        registry.register(Integer.class, long.class, new NumberConverter(2));
        registry.register(Long.class, String.class, new NumberConverter(0));
        registry.register(long.class, String.class, new NumberConverter(0));
        registry.register(Date.class, String.class, new DateFormatConverter());
        registry.register(LocalDateMto.class, Date.class, new LocalDateToDate());
        registry.register(CurrencyMto.class, String.class, new CurrencyNameFormatter());
        return registry;
    }

    /**
     * Leaves view null, so findView and every method taking a view id throw NullPointerException;
     * only bindings that never look up a view by id can be built.
     */
    public BindingBuilder() {
        converterRegistry = DEFAULT_CONVERTERS;
        ConverterRegistry registry = createDefaultConverters();
        Preconditions.checkNotNull(registry, "converterRegistry must be not null!");
        converterRegistry = registry;
    }

    /**
     * Uses the window's decor view as root, so findView searches the whole view hierarchy of the
     * activity's window.
     */
    public BindingBuilder(Activity activity) {
        this(activity.getWindow().getDecorView(), false);
        ConverterRegistry registry = createDefaultConverters();
        Preconditions.checkNotNull(registry, "converterRegistry must be not null!");
        converterRegistry = registry;
    }

    /**
     * Keeps the shared DEFAULT_CONVERTERS; the other view constructors replace it after delegating
     * here.
     */
    public BindingBuilder(View view, boolean b) {
        Preconditions.checkNotNull(view, "View must not be null!");
        this.view = view;
        converterRegistry = DEFAULT_CONVERTERS;
    }

    @Override
    public final ResponseType<Object> createBeanAdapter() {
        Preconditions.checkNotNull(beanAdapterFactory, "BeanAdapterFactory not set!");
        Encoder encoder = beanAdapterFactory;
        BeanAdapter adapter = new BeanAdapter((Class) encoder.target);
        adapter.fallback = null;
        return adapter;
    }

    /**
     * The bean property is the source, and the binder that ViewBinderRegistry picks for the found
     * view is the target. A missing view id fails before the factory check.
     */
    public final void bindViewProperty(int viewId, String property) {
        View view = findView(viewId);
        Preconditions.checkNotNull(propertyAdapterFactory, "PropertyAdapterFactory not set!");
        addBinding(propertyAdapterFactory.createField(property), ViewBinderRegistry.binderFor(view));
    }

    public final void bindViewResolver(int viewId, MarkerResolver resolver) {
        addBinding(resolveMarker(resolver), ViewBinderRegistry.binderFor(findView(viewId)));
    }

    /**
     * Shows an amount read from two paths of the bean, the number and its currency.
     */
    public final void bindViewProperties(String[] properties, int viewId) {
        bindViewAdapter(new AmountPathProperty(properties), viewId);
    }

    public final void bindViewAdapter(ResponseType adapter, int viewId) {
        addBinding(adapter, ViewBinderRegistry.binderFor(findView(viewId)));
    }

    public final void addBinding(ResponseType source, ResponseType target) {
        // Starts with no converter; setLastConverter rebuilds this entry to attach one.
        FieldBinding binding = new FieldBinding(source, target, null);
        bindings.add(binding);
    }

    public final void bindPropertyAdapter(String property, ResponseType adapter) {
        Preconditions.checkNotNull(propertyAdapterFactory, "PropertyAdapterFactory not set!");
        addBinding(propertyAdapterFactory.createField(property), adapter);
    }

    public final void bindPropertyResolver(String property, MarkerResolver resolver) {
        bindPropertyAdapter(property, resolveMarker(resolver));
    }

    @Override
    public final View getView() {
        return view;
    }

    public final void bindResolvers(MarkerResolver source, MarkerResolver target) {
        addBinding(resolveMarker(source), resolveMarker(target));
    }

    public final void bindValue(int viewId, Object value) {
        bindViewAdapter(new ValueAdapter<>(value), viewId);
    }

    public final void bindValueResolver(Object value, MarkerResolver binder) {
        ResponseType<?> zg = resolveMarker(binder);
        addBinding(new ValueAdapter<>(value), zg);
    }

    public final WidgetBinding<T> createBinding() {
        // Every WidgetBinding gets the BIND policy, the DAFAULT unbind type and a fixed Russian
        // error message; only the binding list and the registry come from this builder.
        FailurePolicy bindMode = FailurePolicy.BIND;
        UnbindType unbindType = UnbindType.DAFAULT;
        WidgetBinding<T> result = new WidgetBinding<>();
        result.nullPolicy = bindMode;
        result.mode = unbindType;
        result.errorMessage = "Некорректное значение";
        result.bindings = bindings;
        Preconditions.checkNotNull(bindMode, "UnbindingErrorPolicy must be not null!");
        Preconditions.checkNotNull(unbindType, "UnbindingType must be not null!");

        result.nullPolicy = bindMode;
        result.mode = unbindType;
        result.converterMap = converterRegistry;
        return result;
    }

    public final void setLastConverter(Converter converter) {
        LinkedList list = bindings;
        // With no bindings, remove(-1) throws IndexOutOfBoundsException. The last entry is rebuilt
        // with the new converter, replacing any earlier one, its mode is copied, and it goes back
        // at the tail in the same position. Example: after bindValue(id, 5) and then
        // setLastConverter(c), the tail is a FieldBinding of the value adapter, the view binder
        // and c.
        FieldBinding last = (FieldBinding) list.remove(list.size() - 1);
        FieldBinding updated = new FieldBinding(last.source, last.target, converter);
        updated.mode = last.mode;
        bindings.add(updated);
    }

    /**
     * The given converters are applied in order, as one converter attached to the last binding.
     */
    public final void setConverters(final Converter... converters) {
        // Folds the converters left to right: setConverters(a, b) turns x into
        // b.convert(a.convert(x)), and with no converters the value passes through unchanged.
        setLastConverter(new Converter<Object, Object>() {
            @Override
            public Object convert(Object value) {
                for (Converter converter : converters) {
                    value = converter.convert(value);
                }
                return value;
            }
        });
    }

    public final <V extends View> V findView(int viewId) {
        View found = view.findViewById(viewId);
        // Guava fills %s with the id only when the check fails. The cast to V is unchecked, so
        // asking for the wrong view type throws ClassCastException at the caller's assignment.
        Preconditions.checkNotNull(found, "Bind error. View with id '%s' not found.", viewId);
        return (V) found;
    }

    public final void setBeanClass(Class beanClass) {
        // Both factories come from the same class and apply only to later bind calls; bindings
        // already added keep the adapters created when they were bound.
        Preconditions.checkNotNull(beanClass, "Can't create bean property adapter with null class!");
        WrappedValue factory = new WrappedValue(beanClass);
        propertyAdapterFactory = factory;
        Encoder encoder = new Encoder();
        Preconditions.checkNotNull(beanClass, "beanClass must be not null!");
        encoder.target = beanClass;
        beanAdapterFactory = encoder;
    }

    public final ResponseType<?> resolveMarker(MarkerResolver marker) {
        Preconditions.checkNotNull(marker, "marker resolver must be not null");
        // The resolver gets this builder as its BindingHost, so it can use getView and
        // createBeanAdapter.
        return marker.resolve(this);
    }

    public final void setLastMode(Validator mode) {
        LinkedList bindings = this.bindings;
        Preconditions.checkArgument(!bindings.isEmpty(), "There is no registered bindings. Register binding first.");
        ((FieldBinding) bindings.get(bindings.size() - 1)).mode = mode;
    }

    /**
     * Converts a LocalDateMto to the Date at the start of that day.
     */
    public static final class LocalDateToDate implements Converter<LocalDateMto, Date> {
        @Override
        public final Date convert(LocalDateMto value) {
            // A null value throws NullPointerException.
            return value.toDate();
        }
    }
}
