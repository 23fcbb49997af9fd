package ru.belnovia.dbo.client.android.ui.view;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.loan.InsuranceMto;

import unnamed.BindingBuilder;
import unnamed.Converter;
import unnamed.FormatterAdapter;
import unnamed.InjectionHelper;
import unnamed.ViewUtils;

/**
 * Shows one insurance entry; setValue must be called before getValue returns anything.
 */
public class InsuranceView extends LinearLayout {
    public InsuranceMto value;

    public InsuranceView(final Context context) {
        super(context);

        initView();
    }

    public InsuranceMto getValue() {
        return value;
    }

    public void setValue(final InsuranceMto value) {
        // Null is rejected here, though the date formatter still handles null on its own.
        Preconditions.checkNotNull(value, "Insurance can not be null");
        this.value = value;
        final BindingBuilder binding = new BindingBuilder(this);
        binding.forType(InsuranceMto.class);
        binding.bindProperty(R.id.name, "name");
        binding.bindView(R.id.beneficiary_layout, new Preconditions());
        // The converter receives the whole InsuranceMto and produces the date range text.
        binding.withConverter(new InsuranceDateRangeFormatter(getContext()));
        binding.bindProperty(R.id.totalSum, "amount");
        binding.build().apply(value);
    }

    public InsuranceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public InsuranceView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    /**
     * Inflation and injection come before setOrientation, so injected views exist once the
     * constructor returns.
     */
    public final void initView() {
        ViewUtils.inflateAndAttach(this, 2131558557);
        InjectionHelper.inject(this, getClass(), this);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Formats the start and end dates into one localized string; null input gives an empty string.
     */
    public static final class InsuranceDateRangeFormatter implements Converter {
        public static final FormatterAdapter DATE_FORMATTER = new FormatterAdapter();
        public final Context context;

        public InsuranceDateRangeFormatter(final Context context) {
            this.context = context;
        }

        @Override
        public final Object convert(final Object value) {
            if (value == null) return "";
            final InsuranceMto insurance = (InsuranceMto) value;
            return context.getString(2131886532, DATE_FORMATTER.format(insurance.getStartDate()), DATE_FORMATTER.format(insurance.getEndDate()));
        }
    }
}
