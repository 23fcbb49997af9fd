/*
 * createView builds the form, wires the "next" action with its label, reads the parameter id from
 * the step's properties and binds that parameter's view to the value property of a StringHolder,
 * storing the binding on the form before wrapping it in a scroll view.
 */
package unnamed;

import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;

import ru.belnovia.dbo.client.android.model.StringHolder;
import ru.belnovia.dbo.client.android.ui.operation.unified.input.UnifiedInputStepForm;
import ru.belnovia.dbo.client.protocol.operation.StepProperty;

/**
 * Builds the unified input step (phone or card number of a recipient): the step names the
 * parameter the entered number goes to in its unifiedInputParameterId property.
 */
public final class UnifiedInputScreen extends OperationScreen {
    public UnifiedInputStepForm form;

    @Override
    public final View createView() {
        this.form = new UnifiedInputStepForm(this.context);
        this.form.setHostProgress(this.firstHandler);
        Pair<Action, ActionMetaMto> next = OperationUiHelper.requireActionPair("next", this.pendingActions);
        this.form.setNextAction(next.first, next.second.getLabel());
        // The property value is cast to String, so a value of any other type throws
        // ClassCastException here.
        String parameterId = (String) OperationUiHelper.propertyValue(OperationUiHelper.findProperty(
                StepProperty.unifiedInputParameterId.name(), this.contentTemplate.getOperationMeta().getProperties()));
        FieldHolder parameter = OperationUiHelper.requireParameterView(parameterId, this.pendingMessages);
        // The binder is built on the form, so the form must exist first, and createBinding runs
        // only after the property adapter is added.
        BindingBuilder binder = new BindingBuilder(this.form);
        binder.setBeanClass(StringHolder.class);
        binder.bindPropertyAdapter("value", parameter);
        this.form.unifiedInputParameterBinder = binder.createBinding();
        this.form.setOnClickListener(this.clickListener);
        ScrollView scrollView = new ScrollView(this.context);
        // fillViewport stretches a short form to the full height; -1 is MATCH_PARENT for both
        // width and height.
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.addView(this.form, new FrameLayout.LayoutParams(-1, -1));
        return scrollView;
    }
}
