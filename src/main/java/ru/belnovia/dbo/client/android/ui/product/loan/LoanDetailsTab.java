/*
 * Hosts a loan details list inside a FrameLayout. The view binding is inflated into the frame as
 * soon as the instance is built, and each constructor then calls initAdapters to create the
 * message and attribute list converters and a DetailsListAdapter attached to the binding's list.
 * The nested CardClickFactory turns a LoanMto into a CardClickListener, which opens
 * CardDetailsActivity for the card linked to that loan.
 */
package ru.belnovia.dbo.client.android.ui.product.loan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.details.ProductMessage;
import ru.belnovia.dbo.client.android.ui.product.details.attribute.ProductAttribute;
import ru.belnovia.dbo.client.protocol.loan.LoanMto;
import ru.belnovia.dbo.client.protocol.product.ProductAttributeMto;
import ru.belnovia.dbo.client.protocol.product.ProductMessageMto;

import unnamed.ActivityLauncher2;
import unnamed.AttributeFormatter;
import unnamed.Converter;
import unnamed.DetailsListAdapter;
import unnamed.LoanDetailsTabBinding;
import unnamed.ListConverter;
import unnamed.ZeroFormatter;

public class LoanDetailsTab extends FrameLayout {

    /**
     * Field initializers run after the FrameLayout super constructor returns, so getContext() is
     * already set here and the layout is attached to this frame before any constructor body runs.
     */
    public final LoanDetailsTabBinding binding = LoanDetailsTabBinding.inflate(LayoutInflater.from(getContext()), this);

    public LoanWrapper wrapper;

    public ListConverter<ProductMessageMto, ProductMessage> messageConverter;

    public ListConverter<ProductAttributeMto, ProductAttribute> attributeConverter;

    public DetailsListAdapter adapter;

    public LoanDetailsTab(Context context) {
        super(context);

        initAdapters();
    }

    /**
     * Shared by all three constructors; it relies on the binding field already being initialized,
     * since it sets the adapter on binding.listView.
     */
    public final void initAdapters() {
        this.messageConverter = new ListConverter<>(new ZeroFormatter(3));
        this.attributeConverter = new ListConverter<>(new AttributeFormatter(0));
        this.adapter = new DetailsListAdapter(getContext());
        this.binding.listView.setAdapter(this.adapter);
    }

    public LoanDetailsTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAdapters();
    }

    public LoanDetailsTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAdapters();
    }

    /**
     * Creates one listener per loan, so each click handler keeps the loan it was built for.
     */
    public static final class CardClickFactory implements Converter<LoanMto, View.OnClickListener> {
        @Override
        public final CardClickListener convert(LoanMto mto) {
            return new CardClickListener(mto);
        }
    }

    public static final class CardClickListener implements View.OnClickListener {
        public final LoanMto loan;

        public CardClickListener(LoanMto loan) {
            this.loan = loan;
        }

        @Override
        public final void onClick(View view) {
            Context context = view.getContext();
            LoanMto loan = this.loan;
            // Loans without a linked card are ignored, so the click does nothing for them.
            if (loan.getCard() != null) {
                String cardId = loan.getCard().getCardId();
                int i = CardDetailsActivity.DEFAULT_INDEX;
                ActivityLauncher2 launcher = new ActivityLauncher2(context, CardDetailsActivity.class);
                launcher.put(cardId);
                launcher.start();
            }
        }
    }

}
