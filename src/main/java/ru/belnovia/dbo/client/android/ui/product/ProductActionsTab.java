/*
 * Shows a product's client actions as a list and falls back to a text when the list is empty. The
 * instance initializer inflates the binding, then each constructor attaches a new ActionsAdapter
 * to listView. updateItems pushes data into that adapter and switches between the list and the
 * empty text. ActionsAdapter builds every row from scratch, checks that the required views exist
 * and binds a ClientAction to them. The bound values are the name, a hint-dependent text color,
 * the icon, a click handler made by ActionClickConverter and a separator image that is hidden on
 * the last row.
 */
package ru.belnovia.dbo.client.android.ui.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionHintMto;

import unnamed.Action;
import unnamed.BindingBuilder;
import unnamed.BeanResolver;
import unnamed.ProductActionsTabBinding;
import unnamed.Converter;
import unnamed.IconBinder;
import unnamed.MapConverter;
import unnamed.ViewProperties;
import unnamed.ViewProperty;
import com.google.common.base.Preconditions;
import unnamed.ValueMapper;
import unnamed.ViewFinder;
import unnamed.ViewIdBinder;
import unnamed.ViewUtils;

public class ProductActionsTab extends FrameLayout {

    public final ProductActionsTabBinding binding;

    public ActionsAdapter adapter;


    {
        binding = ProductActionsTabBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public ProductActionsTab(Context context) {
        super(context);
        setupAdapter();
    }

    public ProductActionsTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAdapter();
    }

    public ProductActionsTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAdapter();
    }

    /**
     * Обновляет список действий клиента и текст пустого списка
     *
     * @param items Список действий
     */
    public final void updateItems(ArrayList<ClientAction> items, boolean isProductClosed) {
        // The list must be non-null, since isEmpty is called on it. With an empty list the empty
        // text is shown and the list is gone. With any items it is the reverse.
        adapter.setData(items);
        ViewUtils.setVisibleOrGone(items.isEmpty(), binding.emptyText);
        ViewUtils.setVisibleOrGone(!items.isEmpty(), binding.listView);
        CharSequence emptyText;
        // The text is chosen on every call, even when the list has items and the text stays
        // hidden.
        if (isProductClosed) {
            emptyText = getResources().getText(2131886448);
        } else {
            emptyText = getResources().getText(2131886822);
        }
        binding.emptyText.setText(emptyText);
    }

    public final void setupAdapter() {
        adapter = new ActionsAdapter(getContext());
        binding.listView.setAdapter(adapter);
    }


    public static final class ActionsAdapter extends CustomListView.ListDataAdapter<ClientAction> {

        public final Context context;

        public ActionsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public final View getItemView(final int position) {
            // Inflates a new row for every position with no parent and no view reuse. As with any
            // null-parent inflate, layout params declared on the row's root are not applied.
            View view = LayoutInflater.from(context).inflate(2131558740, null, false);
            // Проверка наличия обязательных вьюх в разметке элемента
            int missingId = 2131361846;
            if ((LinearLayout) ViewFinder.findViewByIdRecursive(2131361846, view) != null) {
                if ((ImageView) ViewFinder.findViewByIdRecursive(2131361849, view) != null) {
                    if ((CustomStateTextView) ViewFinder.findViewByIdRecursive(2131361852, view) != null) {
                        if ((ImageView) ViewFinder.findViewByIdRecursive(2131362137, view) != null) {
                            // The root is cast directly, so the row layout's top element must be
                            // the LinearLayout found by the first check.
                            LinearLayout root = (LinearLayout) view;
                            ClientAction action = getItem(position);
                            BindingBuilder builder = new BindingBuilder<>(root);
                            builder.setBeanClass(ClientAction.class);
                            // Each setLastConverter call directly follows the bind it belongs to,
                            // so keep every bind and its converter together when reordering these
                            // lines.
                            builder.bindViewProperty(2131361852, "clientAction.name");
                            builder.bindPropertyResolver("clientAction.hint", new ViewIdBinder(ViewProperty.TEXT_COLOR_RESOURCE, 2131361852));
                            builder.setLastConverter(new HintColorMap(HintColorMap.hintColors, 2131100547));
                            builder.bindPropertyResolver("clientAction.iconReference", new IconBinder(2131361849, android.R.color.transparent));
                            // The bean becomes the row's click handler through
                            // ActionClickConverter, so each item passed to the adapter must also
                            // be an Action.
                            builder.bindResolvers(new BeanResolver(), ViewProperties.createClickEventWithCount(2131361846));
                            builder.setLastConverter(new ActionClickConverter());
                            builder.bindResolvers(new BeanResolver(), new ViewIdBinder(ViewProperty.VISIBILITY, 2131361846));
                            builder.setLastConverter(new ValueMapper(1));
                            // Shows the image on every row except the last one. With three items,
                            // positions 0 and 1 get true and position 2 gets false.
                            builder.bindValueResolver(position != getCount() - 1, ViewProperties.createVisibilityEvent(2131362137));
                            // A new binding is built for every row and is not kept. It is applied
                            // once to this position's item.
                            builder.createBinding().reset(action);
                            return root;
                        }
                        missingId = 2131362137;
                    } else {
                        missingId = 2131361852;
                    }
                } else {
                    missingId = 2131361849;
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            // The exception carries the full resource name of the first missing view, which helps
            // find the faulty layout.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Turns the bound bean into a click listener. It throws ClassCastException if the value is not
     * an Action.
     */
    public static final class ActionClickConverter implements Converter {
        @Override
        public final Object convert(Object value) {
            Action action = (Action) value;
            return new ExecuteClickListener(action);
        }
    }

    /**
     * Holds one Action and runs it on every click, with no guard against repeated clicks.
     */
    public static final class ExecuteClickListener implements View.OnClickListener {

        public final Action action;

        public ExecuteClickListener(Action action) {
            this.action = action;
        }

        @Override
        public final void onClick(View v) {
            this.action.execute();
        }
    }

    /**
     * Maps a ClientActionHintMto to a color resource. It uses the static table plus a default
     * value passed to the constructor.
     */
    public static final class HintColorMap extends MapConverter<ClientActionHintMto, Integer> {

        /**
         * Shared by every HintColorMap instance. The static block fills it once, when the class
         * loads.
         */
        public static final HashMap<ClientActionHintMto, Integer> hintColors = new HashMap<ClientActionHintMto, Integer>();


        static {
            Preconditions.checkNotNull(hintColors, "Map must not be null!");
            // Only the emphasized hint has its own color here. ActionsAdapter passes a separate
            // color resource as the second constructor argument for all other hints.
            hintColors.put(ClientActionHintMto.emphasized, 2131100543);
        }


        public HintColorMap(HashMap lookupTable, Object defValue) {
            super(lookupTable, defValue);
        }
    }
}
