/*
 * Shows an account's turnover as start, end and in-process balances. Every constructor builds one
 * WidgetBinding through setupBinder. setValue stores a TurnoverMto, pushes it through that binding
 * and shows the table only when a start or end balance is present. getValue returns whatever
 * setValue last stored, or null before the first call.
 */
package ru.belnovia.dbo.client.android.ui.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;
import ru.belnovia.dbo.client.protocol.account.TurnoverMto;

import unnamed.ViewProperties;
import unnamed.BindingBuilder;
import unnamed.WidgetBinding;
import unnamed.PhoneMaskMapper;
import unnamed.ProductTurnoverViewBinding;
import unnamed.ViewUtils;

/**
 * Обороты по счёту
 */
public class ProductTurnoverView extends FrameLayout {

    public final ProductTurnoverViewBinding binding;

    /**
     * Обороты
     */
    public TurnoverMto turnover;

    /**
     * Биндинг
     */
    public WidgetBinding binder;


    {
        binding = ProductTurnoverViewBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public ProductTurnoverView(Context context) {
        super(context);
        setupBinder();
    }

    public ProductTurnoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupBinder();
    }

    public ProductTurnoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupBinder();
    }

    public final void setupBinder() {
        BindingBuilder builder = new BindingBuilder<>(this);
        builder.setBeanClass(TurnoverMto.class);

        // Each balance text gets its own AmountSignFormatter instance in ONLY_MINUS mode, built
        // from this view's context.
        builder.bindViewProperty(2131362758, "startBalance");
        builder.setLastConverter(new AmountSignFormatter(getContext(), AmountSignFormatter.SignMode.ONLY_MINUS));
        builder.bindViewProperty(2131362170, "endBalance");
        builder.setLastConverter(new AmountSignFormatter(getContext(), AmountSignFormatter.SignMode.ONLY_MINUS));
        builder.bindViewProperty(2131362278, "inProcessBalance");
        builder.setLastConverter(new AmountSignFormatter(getContext(), AmountSignFormatter.SignMode.ONLY_MINUS));

        // Separate bindings drive the visibility of each balance's own view from the same
        // property, all through PhoneMaskMapper(0). They are kept apart from the text bindings
        // above.
        builder.bindPropertyResolver("startBalance", ViewProperties.createVisibilityEvent(2131362759));
        builder.setLastConverter(new PhoneMaskMapper(0));
        builder.bindPropertyResolver("endBalance", ViewProperties.createVisibilityEvent(2131362171));
        builder.setLastConverter(new PhoneMaskMapper(0));
        builder.bindPropertyResolver("inProcessBalance", ViewProperties.createVisibilityEvent(2131362279));
        builder.setLastConverter(new PhoneMaskMapper(0));

        // Built once per view and reused by every setValue call.
        binder = builder.createBinding();
    }

    /**
     * Возвращает данные по оборотам
     *
     * @return Обороты
     */
    public TurnoverMto getValue() {
        return turnover;
    }

    /**
     * newValue must be non-null, since its balances are read after the reset. If start and end are
     * both null, the table is gone even when an in-process balance exists. For example, start
     * null, end null and in-process present still hides it.
     */
    public void setValue(TurnoverMto newValue) {
        turnover = newValue;
        binder.reset(turnover);
        ViewUtils.setVisibleOrGone(turnover.getStartBalance() != null || turnover.getEndBalance() != null, binding.table);
    }
}
