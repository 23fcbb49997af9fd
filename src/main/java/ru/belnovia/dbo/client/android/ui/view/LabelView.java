/*
 * Label–value row. Each constructor inflates a layout into this view and keeps the generated
 * binding: its secondary view shows the value text, and its primary view is a copy icon with a
 * click handler. setCopyable shows or hides that icon, and setIcon binds an icon string to the
 * icon view, turning it into a visibility flag through NonBlankPredicate.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import me.zhanghai.android.materialprogressbar.R;

import unnamed.BeanResolver;
import unnamed.BindingBuilder;
import unnamed.ClickHandler;
import unnamed.Converter;
import unnamed.ItemBinding;
import unnamed.StringUtils;
import unnamed.ViewProperties;
import unnamed.ViewUtils;

/**
 * Стандартизированный отображатель пары "лейбл - значение"
 */
public class LabelView extends CustomStateFrameLayout {

    /**
     * Inflated once per instance; each constructor assigns it before setOnCopyIconClickListener
     * reads it.
     */
    public final ItemBinding binding;

    public LabelView(final Context context) {
        super(context);
        binding = ItemBinding.inflate(LayoutInflater.from(getContext()), this);
        setOnCopyIconClickListener();
    }

    /**
     * Reads back the displayed text, so the result reflects setValue or any other change made to
     * the text view.
     */
    public String getValue() {
        return String.valueOf(((HidableTextView) binding.secondary).getText());
    }

    public void setCopyable(final Boolean copyable) {
        // A null flag counts as false.
        ViewUtils.setVisibleOrGone((copyable != null && copyable), (ImageView) binding.primary);
    }

    public void setIcon(final String icon) {
        // Builds a fresh binding on each call. NonBlankPredicate is the last converter registered,
        // so the icon string is reduced to a Boolean.
        final BindingBuilder binding = new BindingBuilder(this);
        binding.setBeanClass(String.class);
        binding.bindViewResolver(R.id.icon, new BeanResolver());
        binding.bindResolvers(new BeanResolver(), ViewProperties.createVisibilityEvent(R.id.icon));
        binding.setLastConverter(new NonBlankPredicate());
        binding.createBinding().reset(icon);
    }

    /**
     * Every constructor calls this right after inflating, so the copy icon always has the shared
     * click handler.
     */
    public void setOnCopyIconClickListener() {
        ((ImageView) binding.primary).setOnClickListener(new ClickHandler(9, this));
    }

    /**
     * Задает содержимое
     *
     * @param value содержимое
     */
    public void setValue(final String value) {
        ((HidableTextView) binding.secondary).setText(value);
    }

    public LabelView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        binding = ItemBinding.inflate(LayoutInflater.from(getContext()), this);
        setOnCopyIconClickListener();
    }

    public LabelView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        binding = ItemBinding.inflate(LayoutInflater.from(getContext()), this);
        setOnCopyIconClickListener();
    }

    public static final class NonBlankPredicate implements Converter {
        @Override
        public final Object convert(final Object value) {
            // Casts to String, so any other type throws ClassCastException; returns a Boolean that
            // is true for text that is not blank.
            return !StringUtils.isBlank(((String) value));
        }
    }
}
