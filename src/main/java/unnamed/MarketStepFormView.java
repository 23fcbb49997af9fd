/*
 * Builds the market-rating step of an operation as a scrollable ShowMarketStepForm. createView
 * binds the "unmapped.thanks" parameter view, labels the form's button with the "ratingMarket"
 * action and makes that action the step callback, binds an optional "close" action, and shows each
 * operation message in the form's error view. setup forwards to the form, so createView must run
 * first or marketForm is still null; activity results are ignored.
 */
package unnamed;

import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.ui.operation.form.rate.ShowMarketStepForm;
import ru.belnovia.dbo.client.android.ui.operation.ui.IndicatorErrorTextView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;

public final class MarketStepFormView extends OperationScreen implements IdentifiedView {


    @Override
    public final View createView() {
        marketForm = new ShowMarketStepForm(context);
        OperationUiHelper.bindParameterView(marketForm, OperationUiHelper.requireParameterView("unmapped.thanks", pendingMessages));
        ArrayList<Pair<Action, ActionMetaMto>> actions = this.pendingActions;
        Pair actShwWtForm = OperationUiHelper.requireActionPair("ratingMarket", actions);
        // findActionPair may return null for "close", which the check below skips.
        Pair actClose = OperationUiHelper.findActionPair("close",actions);
        ShowMarketStepForm form =  marketForm;
        Object actionMeta = actShwWtForm.second;
        ActionMetaMto uiMeta = (ActionMetaMto) actionMeta;
        String label = uiMeta.getLabel();
        ((CustomStateButton) ((ButtonPanelBinding) form.binding.buttonPanel).button).setText(label);
        form.stepCallback = (Action) actShwWtForm.first;
        ShowMarketStepForm form2 = marketForm;
        if (actClose != null) {
            actionMeta = actClose.second;
            uiMeta = (ActionMetaMto)actionMeta;
            OperationUiHelper.bindActionView(form2, (Action) actClose.first, uiMeta);
        }
        OperationMessageMto[] messages = this.messages;
        ShowMarketStepForm form3 = marketForm;
        for (OperationMessageMto message : messages) {
            ((IndicatorErrorTextView) form3.binding.errorView).showMessage(message);
        }
        ScrollView scrollView = new ScrollView(context);
        // Filling the viewport lets the form take the full height even when its content is
        // shorter.
        scrollView.setFillViewport(true);
        // -1 is MATCH_PARENT, so the form fills the scroll view's width and height.
        scrollView.addView((View) marketForm, new FrameLayout.LayoutParams(-1, -1));
        return (View) scrollView;
    }

    @Override
    public final void onResult(int requestcode, int resultcode, Intent intent) {
        // This form does not handle activity results.
    }

    @Override
    public final void setup(Entity entity, int id) {
        marketForm.setup(entity, id);
    }

    public ShowMarketStepForm marketForm;

    public MarketStepFormView() {
        super();
    }
}
