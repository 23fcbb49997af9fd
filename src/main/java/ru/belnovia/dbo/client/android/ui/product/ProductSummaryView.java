/*
 * Abstract vertical base view for product summaries, typed to a ProductMto subtype. The instance
 * initializer inflates the field binding into this view before each constructor sets the
 * orientation. The getters expose the binding's first view as the summary icon and its second view
 * as the table container. The product field stays null until it is assigned.
 */
package ru.belnovia.dbo.client.android.ui.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.protocol.product.ProductMto;

import unnamed.FieldViewBinding;

/**
 * Представление для описания продукта
 */
public abstract class ProductSummaryView<T extends ProductMto> extends LinearLayout {

    /**
     * Продукт
     */
    public T product;

    /**
     * Хранит вьюхи
     */
    public final FieldViewBinding binding;


    {
        binding = FieldViewBinding.inflateCustomStateLayout(LayoutInflater.from(getContext()), this);
    }

    public ProductSummaryView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public ProductSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public ProductSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Контейнер для листовой/иерархической таблицы
     *
     * @return Вьюха таблицы
     */
    public final ViewGroup getSummaryTable() {
        // Casts the binding's second view to FrameLayout before returning it as a ViewGroup. This
        // throws if the layout puts any other type there.
        return (FrameLayout) binding.second;
    }


    public final ImageView getSummaryIcon() {
        return (ImageView) binding.first;
    }

    public final T getProduct() {
        return product;
    }
}
