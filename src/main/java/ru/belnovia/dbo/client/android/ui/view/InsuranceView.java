/*
 * Shows one insurance record. Each constructor inflates a fixed layout into the view, runs field
 * injection and stacks the children vertically. setValue then binds the record's name, beneficiary
 * block, date range and amount to child views. The nested converter turns a whole record into a
 * localized start–end date string.
 */
package ru.belnovia.dbo.client.android.ui.view;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.loan.InsuranceMto;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import unnamed.BeanResolver;
import unnamed.BindingBuilder;
import unnamed.Converter;
import unnamed.DateFormatConverter;
import unnamed.InjectionHelper;
import unnamed.ViewUtils;

public class InsuranceView extends LinearLayout {
    /**
     * Null until setValue is first called; afterwards it holds the last record bound.
     */
    public InsuranceMto value;

    public InsuranceView(final Context context) {
        super(context);

        initView();
    }

    public InsuranceMto getValue() {
        return value;
    }

    public void setValue(final InsuranceMto value) {
        // A null record is rejected with a NullPointerException before any state changes.
        Preconditions.checkNotNull(value, "Insurance can not be null");
        this.value = value;
        // A new binding is built on every call, wiring InsuranceMto property names to view ids,
        // and reset pushes this record's values into the views; the builder calls run in the order
        // written.
        final BindingBuilder binding = new BindingBuilder(this);
        binding.setBeanClass(InsuranceMto.class);
        binding.bindViewProperty(R.id.name, "name");
        binding.bindViewResolver(R.id.beneficiary_layout, new BeanResolver());
        binding.setLastConverter(new InsuranceDateRangeFormatter(getContext()));
        binding.bindViewProperty(R.id.totalSum, "amount");
        binding.createBinding().reset(value);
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
     * Shared by all three constructors. Inflation comes before injection, so the child views
     * already exist when injection runs.
     */
    public final void initView() {
        ViewUtils.inflateAndAttach(this, 2131558557);
        InjectionHelper.injectInstance(this, getClass(), this);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Builds the insurance period from the start and end dates of the record it receives, so it
     * needs the record itself rather than one of its properties.
     */
    public static final class InsuranceDateRangeFormatter implements Converter {
        public static final DateFormatConverter DATE_FORMATTER = new DateFormatConverter();
        public final Context context;

        public InsuranceDateRangeFormatter(final Context context) {
            this.context = context;
        }

        @Override
        public final Object convert(final Object value) {
            // A null record yields an empty string; any other value must be an InsuranceMto, or
            // the cast throws ClassCastException.
            if (value == null) return "";
            final InsuranceMto insurance = (InsuranceMto) value;
            final LocalDateMto start = insurance.getStartDate();
            final LocalDateMto end = insurance.getEndDate();
            // A missing start or end date is passed to the formatter as null, and both results
            // fill the two slots of a string resource.
            return context.getString(2131886532, DATE_FORMATTER.convert(start != null ? start.toDate() : null), DATE_FORMATTER.convert(end != null ? end.toDate() : null));
        }
    }
}
