/*
 * Builds an operation form as a view tree from inherited screen state: title, messages, step
 * items, field holders and action pairs. setContext stores the context, reads spacing dimensions
 * and creates the concrete step, error, action, description and field generators. createView then
 * stacks, top to bottom, a description, messages, an optional step indicator, the fields and the
 * action buttons. Before the fields are rendered into boxes, each field holder gets a factory
 * chosen by type, read-only flag and hint, plus label, error and hint views. The finished form
 * sits in a scroll view inside an outer vertical container.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.belnovia.dbo.client.android.ui.operation.form.dynamic.FieldLayoutBox;
import ru.belnovia.dbo.client.android.ui.operation.ui.DescriptionTextView;
import ru.belnovia.dbo.client.android.ui.operation.ui.ParameterErrorGroupView;
import ru.belnovia.dbo.client.android.ui.operation.ui.StepIndicatorWrapper;
import ru.belnovia.dbo.client.android.ui.view.ObservableScrollView;

/**
 * Построитель вьюхи операции.
 */
public class FormViewBuilder extends OperationScreen {
    /**
     * NotNull, зависимость.
     */
    public final ActionFactoryRegistry actionFactories;
    /**
     * NotNull, зависимость.
     */
    public final FieldFactorySource fieldStyles;
    /**
     * Стратегия генерации шагов.
     */
    public StepsStrategy stepsStrategy;
    /**
     * Стратегия генерации описания шага.
     */
    public DescriptionStrategy descriptionStrategy;
    /**
     * Стратегия генерации действий.
     */
    public ActionsStrategy actionStrategy;
    /**
     * Стратегия генерации полей.
     */
    public FieldStrategy fieldStrategy;
    /**
     * Стратегия генерации ошибок.
     */
    public OperationMessagesRenderer errorStrategy;
    /**
     * Расстояние между виджетами по вертикали.
     */
    public int spacing;
    /**
     * Расстояние между виджетами по горизонтали.
     */
    public int sideSpacing;
    /**
     * Флаг указывает, помещается ли контейнер операции в ScrollView.
     */
    public final boolean scrollable = true;

    /**
     * Конструктор.
     *
     * @param actionFactories фабрики действий
     */
    public FormViewBuilder(ActionFactoryRegistry actionFactories) {
        // A new registry is created per builder and kept as fieldStyles. createView looks
        // factories up in FieldFactoryRegistry's static maps.
        FieldFactorySource fieldStyles = (FieldFactorySource) (new FieldFactoryRegistry());
        this.actionFactories = actionFactories;
        this.fieldStyles = fieldStyles;
    }

    /**
     * Создание главного контейнера.
     *
     * @param parent не используется
     * @return the linear layout
     */
    public LinearLayout createVerticalLayout(LinearLayout parent) {
        LinearLayout layout = new LinearLayout(context);
        // Orientation 1 is LinearLayout.VERTICAL, so children stack top to bottom.
        layout.setOrientation(1);
        return layout;
    }

    /**
     * Создание параметров расположения для контейнера операции.
     *
     * @return the layout params
     */
    public LinearLayout.LayoutParams createLayoutParams() {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving full width and a height sized to the
        // content.
        return new LinearLayout.LayoutParams(-1, -2);
    }

    /**
     * Создание контейнера для прокрутки операции.
     *
     * @param context контекст
     * @return the ScrollView
     */
    public ObservableScrollView createScrollView(Context context) {
        ObservableScrollView scrollView = new ObservableScrollView(context);
        // Fill viewport stretches the child to at least the scroll view's height when the content
        // is shorter.
        scrollView.setFillViewport(true);
        return scrollView;
    }

    /**
     * ScrollView работает только с одним дочерним эллементом, но можно привести и к другому контейнеру.
     *
     * @param layout контейнер формы
     * @return the view group
     */
    public ViewGroup asContainer(LinearLayout layout) {
        return (ViewGroup) layout;
    }

    /**
     * Создание вью из бизнес-модели.
     *
     * @return the view
     */
    @Override
    public final View createView() throws EvaluationException {
        // setContext must run first, since context and every strategy cast below come from it.
        // Otherwise this throws NullPointerException.
        LinearLayout form = new LinearLayout(context);
        // form becomes the scroll view's child. layout holds the content sections and is added to
        // form before the actions menu, so the buttons sit below the fields.
        form.setOrientation(1);
        LinearLayout layout = createVerticalLayout(form);

        // описание шага
        LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(-1, -2);
        // The cast requires the inflated resource to be a TextView; otherwise this throws
        // ClassCastException.
        TextView descriptionView = (TextView) ViewUtils.inflateChild(layout, 2131558545);
        // A null title becomes empty text instead of failing on trim.
        descriptionView.setText(title != null ? title.trim() : "");
        descriptionView.setOnClickListener(clickListener);
        layout.addView(descriptionView, descriptionParams);
        // Messages are added right after the description, so they appear above the step indicator
        // and the fields.
        errorStrategy.addMessages(layout, messages, clickListener);

        // индикатор шагов
        ListItemMto[] items = this.items;
        // The indicator is added only for two or more items. One item or an empty array adds
        // nothing, and a null array throws NullPointerException.
        if (items.length > 1) {
            // These casts assume the concrete generators created in setContext. A different
            // strategy implementation throws ClassCastException.
            StepsGenerator stepsGenerator = (StepsGenerator) stepsStrategy;
            ViewGroup.MarginLayoutParams stepsParams = new LinearLayout.LayoutParams(-1, -2);
            int topMargin = stepsGenerator.topMargin;
            int sideMargin = stepsGenerator.sideMargin;
            // The side margin goes left and right, the top margin above, and nothing below. For
            // example, sideMargin 16 and topMargin 8 give (16, 8, 16, 0).
            stepsParams.setMargins(sideMargin, topMargin, sideMargin, 0);
            StepIndicatorWrapper wrapper = new StepIndicatorWrapper(stepsGenerator.context);
            // subtitle is passed as the current step alongside the full item list.
            wrapper.setCurrentStep(subtitle, items);
            wrapper.setOnClickListener(clickListener);
            wrapper.setIndicatorClickListener(clickListener);
            layout.addView(wrapper, stepsParams);
        }

        // подготовка полей: фабрика по типу, доступности и подсказке, затем метка, ошибки и описание
        for (FieldHolder fieldHolder : (ArrayList<FieldHolder>) pendingMessages) {
            ParameterMetaMto meta = fieldHolder.parameterMeta;
            Map factories;
            // Fields with a value list use the choice factory map; all others use the plain map.
            if (meta.hasValueList()) {
                factories = FieldFactoryRegistry.choiceFactoriesByType;
            } else {
                factories = FieldFactoryRegistry.factoriesByType;
            }
            Class javaClass = meta.getType().getJavaClass();
            boolean readOnly = meta.isReadOnly();
            String hint = meta.getHint();
            FieldFactory factory;
            // Lookup goes from the most specific key: (class, readOnly, hint) when a hint exists,
            // then (class, readOnly). For example, a read-only String field with hint "x" tries
            // [String, true, "x"] first and then [String, true].
            if (hint != null) {
                Object[] keyParts = {javaClass, readOnly, hint};
                factory = (FieldFactory) factories.get(new ClassKey(keyParts));
            } else {
                factory = null;
            }
            if (factory == null) {
                Object[] keyParts = {javaClass, readOnly};
                factory = (FieldFactory) factories.get(new ClassKey(keyParts));
            }
            // When no factory matches, the field stays unbound but still gets its label, error and
            // description views below.
            if (factory != null) {
                factory.bind(context, contentTemplate, fieldHolder);
            }
            // The toggle type selects a label layout through TYPE_LAYOUTS, and the converter
            // receives defaultLayout as its fallback value.
            Integer defaultLayout = 2131558704;
            DescriptionTextView labelView = (DescriptionTextView) ViewUtils.inflateDetached(context,
                    new ToggleLayoutMap(ToggleLayoutMap.TYPE_LAYOUTS, defaultLayout).convert(fieldHolder.toggleType).intValue());
            // A missing label view or binder stops the build with a NullPointerException that
            // carries the given message.
            Preconditions.checkNotNull(labelView, "Decorated text view must be not null!");
            ViewBinder label = ViewBinderRegistry.binderFor(labelView);
            Preconditions.checkNotNull(label, "Label field not initialized yet!");
            fieldHolder.labelField = label;
            // A label binder that listens for parameter meta receives the field's meta
            // immediately.
            if (label instanceof ParameterMetaListener) {
                ((ParameterMetaListener) label).onParameterMeta(fieldHolder.parameterMeta);
            }
            ParameterErrorGroupView errorView = new ParameterErrorGroupView(context);
            Preconditions.checkNotNull(errorView, "Error view not initialized yet!");
            fieldHolder.auxiliaryView = errorView;
            // The hint view is inflated from its own layout, and its binder is stored as the
            // holder's hintField.
            ViewBinder descriptionField = ViewBinderRegistry.binderFor(ViewUtils.inflateDetached(context, 2131558700));
            Preconditions.checkNotNull(descriptionField, "Description field not initialized yet!");
            fieldHolder.hintField = descriptionField;
        }

        // поля
        FieldStrategyImpl fieldGenerator = (FieldStrategyImpl) fieldStrategy;
        LinearLayout fieldsLayout = new LinearLayout(fieldGenerator.context);
        fieldsLayout.setOrientation(1);
        ArrayList boxes = new ArrayList<>();
        for (FieldHolder fieldHolder : (ArrayList<FieldHolder>) pendingMessages) {
            // Each holder is wrapped in its own single-field box, and the boxes keep the holders'
            // order.
            boxes.add(new SingleFieldBox(fieldHolder));
        }
        for (FieldLayoutBox box : (ArrayList<FieldLayoutBox>) boxes) {
            LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(-1, -2);
            int topMargin = fieldGenerator.topMargin;
            int sideMargin = fieldGenerator.sideMargin;
            boxParams.setMargins(sideMargin, topMargin, sideMargin, 0);
            // Each box gets a new params object with the field generator's top and side margins.
            // The box renderer decides how the box is placed in fieldsLayout.
            fieldGenerator.boxRenderer.render(box, fieldsLayout, boxParams);
        }
        fieldsLayout.setOnClickListener(clickListener);
        layout.addView(fieldsLayout, new LinearLayout.LayoutParams(-1, -2));
        // layout enters form before the menu, so the fields come before the actions.
        form.addView(layout);

        // действия: фабрика по подсказке, иначе по признаку действия по умолчанию
        ArrayList formActions = new ArrayList<>();
        // Only visible actions become views; hidden ones are left out of the form.
        for (Pair pair : pendingActions) {
            if (((ActionMetaMto) pair.second).isVisible()) {
                ActionMetaMto action = (ActionMetaMto) pair.second;
                ActionFactoryRegistry factories = actionFactories;
                String hint = action.getHint();
                Map factoriesByHint = (Map) factories.factoriesByHint;
                // The factory comes from a match on the action's hint; otherwise a default action
                // uses defaultFactory and any other action uses regularFactory. For example, an
                // unregistered hint with isDefault true gives defaultFactory.
                TextView actionView = (factoriesByHint.containsKey(hint) ? (ActionViewFactory) factoriesByHint.get(action.getHint())
                        : action.isDefault() ? (ActionViewFactory) factories.defaultFactory : (ActionViewFactory) factories.regularFactory)
                        .create(context, (Action) pair.first, action);
                // Each pair keeps the created view with its meta; addActionButtons reads only the
                // view.
                formActions.add(new Pair(actionView, action));
            }
        }

        LinearLayout menu = createActionsLayout(form);
        // Buttons go into their own vertical block inside menu, and menu is then appended after
        // layout.
        addActionButtons(menu, formActions);
        form.addView(menu);
        form.setOnClickListener(clickListener);

        LinearLayout outerContainer = new LinearLayout(context);
        outerContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams outerParams = createLayoutParams();
        // Both branches give the outer container match-width, wrap-height params from
        // createLayoutParams.
        if (scrollable) {
            ScrollView scrollView = createScrollView(context);
            scrollView.addView(asContainer(form));
            outerContainer.addView(scrollView, outerParams);
        } else {
            outerContainer.addView(asContainer(form), outerParams);
        }

        return outerContainer;
    }

    /**
     * Привязка контекста и создание стратегий генерации.
     *
     * @param context контекст
     * @return the form view builder
     */
    @Override
    public OperationScreenBuilder setContext(Context context) {
        // The context is stored first because every generator below and every view in createView
        // takes it.
        this.context = context;
        // Dimensions are truncated from float pixels to int; for example, 16.7 becomes 16.
        this.sideSpacing = (int) (context).getResources().getDimension(2131166159);
        this.spacing = (int) context.getResources().getDimension(2131166158);
        context.getResources().getDimension(2131166157);
        // spacing is passed to the action, error, steps and field generators, and sideSpacing to
        // steps and fields. Note that StepsGenerator takes sideSpacing first, while
        // FieldStrategyImpl takes spacing first.
        ActionGenerator actionStrategy = new ActionGenerator(context, this.spacing);
        Preconditions.checkNotNull(actionStrategy, "actionGenerationStrategy must be not null!");
        this.actionStrategy = (ActionsStrategy) actionStrategy;
        StepsGenerator stepsStrategy = new StepsGenerator(this.sideSpacing, this.spacing, context);
        Preconditions.checkNotNull(stepsStrategy, "stepsGenerationStrategy must be not null!");
        this.stepsStrategy = (StepsStrategy) stepsStrategy;
        ErrorGenerator errorStrategy = new ErrorGenerator(context, this.spacing);
        Preconditions.checkNotNull(errorStrategy, "errorGenerationStrategy must be not null!");
        this.errorStrategy = (OperationMessagesRenderer) errorStrategy;
        DescriptionGenerator descriptionStrategy = new DescriptionGenerator();
        Preconditions.checkNotNull(descriptionStrategy, "stepDescriptionGenerationStrategy must be not null!");
        this.descriptionStrategy = (DescriptionStrategy) descriptionStrategy;
        FieldStrategyImpl fieldStrategy = new FieldStrategyImpl(this.spacing, this.sideSpacing, context);
        Preconditions.checkNotNull(fieldStrategy, "fieldGenerationStrategy must be not null!");
        this.fieldStrategy = (FieldStrategy) fieldStrategy;
        return this;
    }

    /**
     * Добавление действий.
     *
     * @param form                   контейнер для кнопок действий
     * @param actionsItemsWithViewed пары (вью, мета действия)
     */
    public void addActionButtons(LinearLayout form, ArrayList actionsItemsWithViewed) {
        // The cast expects the ActionGenerator created in setContext. Its top margin separates the
        // buttons, and there are no side margins.
        ActionGenerator actionGenerator = (ActionGenerator) actionStrategy;
        LinearLayout buttons = new LinearLayout(actionGenerator.context);
        buttons.setOrientation(1);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, actionGenerator.topMargin, 0, 0);
        for (Pair pair : (ArrayList<Pair>) actionsItemsWithViewed) {
            // One params object is passed for every button, so all buttons share the same margins.
            buttons.addView((View) pair.first, params);
        }
        // The buttons block fills the width and wraps its height inside the given container.
        form.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
    }

    /**
     * Создание layout для действий.
     *
     * @param layout не используется
     * @return the linear layout
     */
    public LinearLayout createActionsLayout(LinearLayout layout) {
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(1);
        return menu;
    }

    /**
     * Хранит маппинг из ToggleType в идентификатор разметки.
     */
    public static final class ToggleLayoutMap extends MapConverter<ToggleType, Integer> {

        /**
         * Предопределённый map.
         */
        public static final HashMap<ToggleType, Integer> TYPE_LAYOUTS;

        static {
            // CHECKBOX and SWITCH map to the same layout id. Any other toggle type falls to the
            // converter's default value.
            HashMap<ToggleType, Integer> impl = new HashMap<>();
            Preconditions.checkNotNull(impl, "Map must not be null!");
            impl.put(ToggleType.CHECKBOX, 2131558699);
            impl.put(ToggleType.SWITCH, 2131558699);
            TYPE_LAYOUTS = impl;
        }

        /**
         * Конструктор.
         *
         * @param map          маппинг
         * @param defaultValue значение по умолчанию
         */
        public ToggleLayoutMap(HashMap map, Object defaultValue) {
            // The map and the fallback value go straight to MapConverter, which does the lookup.
            super(map, defaultValue);
        }
    }
}
