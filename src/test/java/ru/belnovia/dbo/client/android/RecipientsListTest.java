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
import ru.belnovia.dbo.client.android.ui.payments.recipients.RecipientsActivity;
import ru.belnovia.dbo.client.protocol.payment.PayOperation;
import ru.belnovia.dbo.client.protocol.payment.RecipientCategoryMto;
import unnamed.ActivityLauncher2;
import unnamed.HessianSandboxRunner;

/**
 * Recipients of a category after login, opened as the payments tab opens them (the category and
 * its id): the list shows the category's recipient, and tapping it starts the payment to it, whose
 * screen shows the server's payment step (the recipient, its fields and the pay button).
 */
@RunWith(HessianSandboxRunner.class)
public class RecipientsListTest extends AppStartRunner.WithServer {

    @Test
    public void tappingARecipientOpensThePaymentForm() throws Exception {
        Activity main = LoginFlowTest.signIn();
        Intent open = new ActivityLauncher2(main, RecipientsActivity.class)
                .put(new RecipientCategoryMto("cat-mobile", "Мобильная связь", null)).put("cat-mobile").build();
        Activity screen = Robolectric.buildActivity(RecipientsActivity.class, open).setup().get();
        AppStartRunner.settle();

        List<View> rows = new ArrayList<>();
        LoginFlowTest.find(screen.getWindow().getDecorView(), rows, "МобилТелеком");
        ((View) rows.get(0).getParent()).performClick();

        Intent payment = LoginFlowTest.started().get(0);
        assertEquals(AspectExecuteOperationActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(PayOperation.ID, payment.getExtras().get(ActivityLauncher2.argumentKey(0)));

        Activity form = Robolectric.buildActivity(AspectExecuteOperationActivity.class, payment).setup().get();
        AppStartRunner.settle();
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(form.getWindow().getDecorView(), texts);
        assertTrue(texts.containsAll(Arrays.asList("МобилТелеком", "Списать с", "Сумма", "Оплатить")));
    }
}
