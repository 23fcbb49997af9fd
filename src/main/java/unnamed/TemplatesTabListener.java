/*
 * Each time it is invoked, supplies a fresh list adapter for the templates tab, built with the
 * tab's context. A click on a template launches the operation screen from the widget's context,
 * with an operation created from the template's id and the aspects that ViewFinder.appendRateApp
 * returns.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.belnovia.dbo.client.android.ui.dashboard.widget.payments.PaymentsWidgetTab;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.template.ExecuteTemplateOperation;
import ru.belnovia.dbo.client.protocol.template.TemplateMto;

/**
 * Makes the lists of the payments widget's templates tab; a click on a template runs its
 * operation.
 */
public final class TemplatesTabListener implements Function0<CustomListView.ListDataAdapter<TemplateMto>> {

    public final PaymentsWidgetTab<TemplateMto> tab;

    public final View widget;

    public TemplatesTabListener(PaymentsWidgetTab<TemplateMto> tab, View widget) {
        this.tab = tab;
        this.widget = widget;
    }

    @Override
    public final CustomListView.ListDataAdapter<TemplateMto> invoke() {
        // A new adapter is built on every call, so no list state is shared between invocations.
        return new TemplateListAdapter(tab.getContext(), template -> {
            AspectExecuteOperationActivity.Launcher.launch(widget.getContext(), ExecuteTemplateOperation.create(template.getId()), ViewFinder.appendRateApp());
            return Unit.INSTANCE;
        });
    }
}
