/*
 * Handles clicks with one of two fixed navigation actions, chosen by the variant given at
 * construction. Variant 0 builds a hard-coded promotion dated today and opens its discount details
 * screen. Any other variant launches the operation screen for a new sell-currency operation with
 * no aspects.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.currency.ExchangeTab;
import ru.belnovia.dbo.client.android.ui.discounts.details.DiscountDetailsActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.currency.SellCurrencyOperation;
import ru.belnovia.dbo.client.protocol.product.PromotionMto;

public final class NavigationClickListener implements View.OnClickListener {
    public final int variant;

    public NavigationClickListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Context context = view.getContext();
                // The promotion has a fixed id and title and a null fifth argument. Its
                // description is HTML text made of anchor elements, one per line. One anchor keeps
                // a literal ${operationId} placeholder with query arguments, since Java does not
                // interpolate it. Both dates come from separate LocalDateMto.now() calls, so they
                // can differ if the click happens exactly at midnight.
                PromotionMto promotion = new PromotionMto("123", LocalDateMto.now(), LocalDateMto.now(), "title", null,
                        "Тестирование ссылок: \n" +
                        "    <a href=\"bank100000000091://me2mepull.nspk.ru/confirmation?id=bank100000000111\">bank100000000091://me2mepull.nspk.ru/confirmation?id=bank100000000111</a>\n" +
                        "    <a href=\"https://qr.nspk.ru/test\">https://qr.nspk.ru/test</a>\n" +
                        "    <a href=\"https://web.example/ibank/myoffice\">https://web.example/ibank/myoffice</a>\n" +
                        "    <a href=\"https://web.example/ibank/products\">https://web.example/ibank/products</a>\n" +
                        "    <a href=\"https://web.example/ibank/payments\">https://web.example/ibank/payments</a>\n" +
                        "    <a href=\"https://web.example/ibank/debts\">https://web.example/ibank/debts</a>\n" +
                        "    <a href=\"https://web.example/ibank/promotions\">https://web.example/ibank/promotions</a>\n" +
                        "    <a href=\"https://web.example/ibank/promotions/11\">/promotions/11</a>\n" +
                        "    <a href=\"https://web.example/ibank/profile\">https://web.example/ibank/profile</a>\n" +
                        "    <a href=\"https://web.example/ibank/transactions\">/transactions</a>\n" +
                        "    <a href=\"https://web.example/ibank/loyalty\">https://web.example/ibank/loyalty</a>\n" +
                        "    <a href=\"https://web.example/ibank/messages\">https://web.example/ibank/messages</a>\n" +
                        "    <a href=\"https://web.example/ibank/contacts\">https://web.example/ibank/contacts</a>\n" +
                        "    <a href=\"https://web.example/ibank/cards/7\">https://web.example/ibank/cards/7</a>\n" +
                        "    <a href=\"https://web.example/ibank/accounts/5\">https://web.example/ibank/accounts/5</a>\n" +
                        "    <a href=\"https://web.example/ibank/loans/4\">https://web.example/ibank/loans/4</a>\n" +
                        "    <a href=\"https://web.example/ibank/deposits/3\">https://web.example/ibank/deposits/3</a>\n" +
                        "    <a href=\"https://web.example/ibank/recipients/2\">https://web.example/ibank/recipients</a>\n" +
                        "    <a href=\"https://web.example/ibank/operations/changePassword\">https://web.example/ibank/operations/changePassword</a>\n" +
                        "    <a href=\"https://web.example/ibank/operations/enableTokenLogin\">https://web.example/ibank/operations/enableTokenLogin</a>\n" +
                        "    <a href=\"https://web.example/ibank/operations/testOperation\">https://web.example/ibank/operations/testOperation</a>\n" +
                        "    <a href=\"https://web.example/ibank/operations/${operationId}?argument1=value1&argument2=value2\">operation with arguments</a>\n" +
                "\t<a href=\"https://web.example/ibank/unknown\">unknown</a>\n" +
                "\t<a href=\"https://www.google.com/\">https://www.google.com/</a>"
                );
                DiscountDetailsActivity.Navigator.start(context, promotion);
                return;
            default:
                // An empty Aspect array is passed, and the view's context is used to start the
                // screen.
                AspectExecuteOperationActivity.Launcher.launch(view.getContext(), SellCurrencyOperation.create(), new Aspect[0]);
                return;
        }
    }
}
