/*
 * Signs in, builds the templates screen, clicks the saved template's row and follows the started
 * intent into the operation form. It checks that argument 0 names the template execution, and that
 * the form shows the template's recipient, number, card and amount before paying.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.payments.templates.TemplatesActivity;
import ru.belnovia.dbo.client.protocol.template.ExecuteTemplateOperation;
import unnamed.ActivityLauncher2;
import unnamed.HessianSandboxRunner;

/**
 * Templates after login: the list shows the customer's saved template, and tapping it starts the
 * payment by that template, whose form comes filled with the template's values and pays at once.
 */
@RunWith(HessianSandboxRunner.class)
public class TemplatesListTest extends AppStartRunner.WithServer {

    @Test
    public void tappingATemplatePaysByIt() throws Exception {
        LoginFlowTest.signIn();
        Activity screen = Robolectric.buildActivity(TemplatesActivity.class).setup().get();
        AppStartRunner.settle();

        List<View> rows = new ArrayList<>();
        // The click goes to the parent of the text view found, which is the template's row.
        LoginFlowTest.find(screen.getWindow().getDecorView(), rows, "Телефон мамы");
        ((View) rows.get(0).getParent()).performClick();

        Intent payment = LoginFlowTest.started().get(0);
        assertEquals(AspectExecuteOperationActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(ExecuteTemplateOperation.ID, payment.getExtras().get(ActivityLauncher2.argumentKey(0)));

        Activity form = Robolectric.buildActivity(AspectExecuteOperationActivity.class, payment).setup().get();
        AppStartRunner.settle();
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(form.getWindow().getDecorView(), texts);
        // The amount is checked as formatted for display, with a comma and two decimals.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("МобилТелеком", "9161234567", "Mastercard с овердрафтом", "350,00")));
        // The form arrives already filled, so the pay button is tapped with no typing.
        RecipientsListTest.submitAndClose(form, "Оплатить");
    }
}
