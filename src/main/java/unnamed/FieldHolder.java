/*
 * Binds one operation parameter's metadata to its on-screen parts: a replaceable value field,
 * optional label, hint and auxiliary views, and extra layouts. Value access, conversion and view
 * lookup delegate to whichever value field is current. Visibility changes and property loading go
 * out to every part that is present. Identity comes from the parameter id, and a focus listener
 * carries the value field's focus to the label.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.PropertyMto;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.ui.operation.ui.OperationMessageView;

/**
 * Класс для хранения параметра метаданных операции и его представления
 * @param <T>  тип поля ввода
 */
public final class FieldHolder<T> implements ViewSource<T>, Convertible<T>, EventHolder, PropertiesCallback {

    public final ParameterMetaMto parameterMeta;

    /**
     * Raw list filled by addLayout; setVisible casts each element to ViewGroup.
     */
    public final ArrayList layouts;

    public final ArrayList listeners;

    /**
     * value field
     */
    public ViewSource<T> valueField;

    /**
     * label field
     */
    public ViewSource<String> labelField;

    public OperationMessageView auxiliaryView;

    public Validator converter;

    /**
     * hint field
     */
    public ViewSource<String> hintField;

    public FieldState state = FieldState.UNDEFINED;

    /**
     * Two-state kind of the field (null for other fields); the form picks the label layout by it.
     */
    public ToggleType toggleType;

    /**
     * @param context       need for creating views
     * @param parameterMeta - метаданные параметра операции
     * Create a new field holder by default field type
     */
    public FieldHolder(final Context context, final ParameterMetaMto parameterMeta) {
        Preconditions.checkNotNull(
                context, "context must be not null!");
        Preconditions.checkNotNull(
                parameterMeta, "parameter meta must be not null!");

        this.parameterMeta = parameterMeta;

        // Unchecked cast: the parameter type's Java class becomes T, and a default
        // FrameValueHolder is built for it. No focus listener is attached to this default field;
        // only setValueField attaches one.
        final Class<T> valueClass =
                (Class<T>) parameterMeta.getType().getJavaClass();
        this.valueField = new FrameValueHolder<>(context, valueClass);

        this.layouts = new ArrayList<>();

        this.listeners = new ArrayList<>();
    }

    @Override
    public Class<T> getValueClass() {
        return valueField.getValueClass();
    }

    @Override
    public void addEventListener(OperationEventListener listener) {
        // Null listeners fail fast here and never enter the list.
        Preconditions.checkNotNull(
                listener,
                "OperationEventListener must be not null");
        listeners.add(listener);
    }

    @Override
    public T convertValue(T value) {
        // A field that cannot convert returns the value unchanged.
        return valueField instanceof Convertible
                ? ((Convertible<T>) valueField).convertValue(value)
                : value;
    }

    /**
     * Add layout to internal list
     * Its visibility is switched together with the field in {@link #setVisible(boolean)} method
     */
    public void addLayout(final LinearLayout layout) {
        this.layouts.add(layout);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (this.getClass() != o.getClass()) return false;
        FieldHolder that = (FieldHolder) o;
        // Equality reduces to comparing parameter ids: equal ids match, and two null ids also
        // count as equal, which agrees with hashCode.
        return !(this.parameterMeta.getId() != null
                ? !this.parameterMeta.getId().equals(
                that.parameterMeta.getId())
                : that.parameterMeta.getId() != null);
    }

    @Override
    public void onPropertiesLoaded(final PropertyMto[] properties) {
        // Each optional part receives the properties only if it implements PropertiesCallback;
        // null parts fail instanceof and are skipped.
        if (valueField instanceof PropertiesCallback) {
            ((PropertiesCallback) valueField).onPropertiesLoaded(properties);
        }
        if (labelField instanceof PropertiesCallback) {
            ((PropertiesCallback) labelField).onPropertiesLoaded(properties);
        }
        if (auxiliaryView instanceof PropertiesCallback) {
            ((PropertiesCallback) auxiliaryView).onPropertiesLoaded(properties);
        }
        if (hintField instanceof PropertiesCallback) {
            ((PropertiesCallback) hintField).onPropertiesLoaded(properties);
        }
    }

    /**
     * Reads from the current value field, which setValueField may have replaced since
     * construction.
     */
    @Override
    public T getValue() {
        return valueField.getValue();
    }

    @Override
    public View getView() {
        return valueField.getView();
    }

    @Override
    public boolean isEmpty() {
        return valueField.isEmpty();
    }

    @Override
    public void setValue(T value) {
        valueField.setValue(value);
    }

    /**
     * Set visible for all displayed on the screen components
     * @param isVisible boolean flag
     */
    public void setVisible(final boolean isVisible) {
        // The value field must exist; the label, hint, auxiliary view and layouts are optional and
        // are toggled only when present.
        Preconditions.checkNotNull(
                valueField,
                "Value field not initialized yet!"
        );

        ViewUtils.setVisibleOrGone(
                isVisible,
                valueField.getView()
        );

        if (this.labelField != null) {
            ViewUtils.setVisibleOrGone(
                    isVisible,
                    labelField.getView()
            );
        }

        if (this.hintField != null) {
            ViewUtils.setVisibleOrGone(
                    isVisible,
                    hintField.getView()
            );
        }
        if (this.auxiliaryView != null) {
            ViewUtils.setVisibleOrGone(
                    isVisible,
                    auxiliaryView.getView()
            );
        }

        for (Object layout : this.layouts) {
            ViewUtils.setVisibleOrGone(
                    isVisible,
                    (ViewGroup) layout
            );
        }
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, consistent with equals treating null ids as equal.
        return this.parameterMeta.getId() != null
                ? this.parameterMeta.getId().hashCode()
                : 0;
    }

    public void setValueField(final ViewSource<T> field) {
        this.valueField = field;
        // Each call with a notifier adds a new FocusListener to that field; nothing here removes a
        // listener from a field that has been replaced.
        if (valueField instanceof FocusChangeNotifier) {
            ((FocusChangeNotifier) valueField)
                    .addFocusChangeListener(new FocusListener());
        }
    }

    public final class FocusListener
            implements FocusChangeNotifier.Listener {

        @Override
        public void onFocusChanged(final boolean isFocus) {
            // Reads labelField when the event fires, so a label set after the listener was
            // attached still receives the focus state.
            if (labelField instanceof CustomStateView) {
                ((CustomStateView) labelField).setCustomFocus(isFocus);
            }
        }
    }

}
