/*
 * Shows the chosen value of one operation parameter and lets the user pick another from a list.
 * bind reads the parameter metadata, builds the item adapter and renderer, and selects the first
 * item. A click then opens an inline popup or launches a search activity, whose result returns
 * through onResult. An inline list that OperationUiHelper says must not be shown inline is first
 * fetched from the server and cached in the operation UI's valueLists map under listId. setValue
 * stores the value, rebuilds the editor view and notifies valueListeners, while typed text
 * replaces the value silently.
 */
package ru.belnovia.dbo.client.android.ui.operation.combobox;

import com.google.common.base.Preconditions;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elvonix.messenger.support.CancellableSendListener;
import com.elvonix.messenger.weak.WeakSendListenerAdapter;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.ValueListRequest;
import com.welrotec.dbo.client.protocol.operation.ValueListResponse;
import com.welrotec.dbo.client.protocol.operation.item.ItemMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.view.ComboBox;
import ru.belnovia.dbo.client.android.ui.view.CustomStateLinearLayout;
import ru.belnovia.dbo.client.protocol.operation.ParameterProperty;

import unnamed.Serialization;
import unnamed.ClickListenerHolder;
import unnamed.ComboBoxItemAdapter;
import unnamed.CustomStateView;
import unnamed.Entity;
import unnamed.ErrorPresenter;
import unnamed.ExceptionDisplayingListener;
import unnamed.FileStorage;
import unnamed.FocusChangeNotifier;
import unnamed.IdentifiedView;
import unnamed.InjectionHelper;
import unnamed.ItemRepresentation;
import unnamed.EntityAdapter;
import unnamed.MultiRendererAdapter;
import unnamed.OperationUi;
import unnamed.OperationUiHelper;
import unnamed.SendListeners;
import unnamed.ListenerProxy;
import unnamed.Messenger;
import unnamed.ContextSource;
import unnamed.ProgressDialogListener;
import unnamed.SendListener;
import unnamed.StringUtils;
import unnamed.TypedExtraAnnotation;
import unnamed.ValueChangeListener;
import unnamed.ValueChooser;
import unnamed.ValueListPopup;
import unnamed.ViewAdapter;

/**
 * View, позволяющая выбрать одно из предопределённых значений
 *
 */
public class ValueListChooserView<T extends ListItemMto> extends CustomStateLinearLayout implements
                                                                                         View.OnClickListener,
                                                                                         ValueChooser,
                                                                                         ClickListenerHolder,
                                                                                         FocusChangeNotifier, IdentifiedView {
    /**
     * Sent in ValueListRequest and used as the key of the cached response in the operation UI's
     * valueLists map.
     */
    public String                   listId;
    public ContextSource            operationProcess;
    /**
     * Backs listAdapter and the popup; empty until bind, then replaced when a list is loaded from
     * the server or read from the cache.
     */
    public List<T>                  items;
    public ItemAdapter              listAdapter;
    public ViewAdapter<T>           itemRenderer;
    /**
     * Each listener receives currentValue after every setValue call, including calls that set
     * null.
     */
    public LinkedList<ValueChangeListener> valueListeners;
    /**
     * Called at the end of every onClick, after the chooser logic; setClickListenerDelegate
     * rejects null, so it stays usable.
     */
    public OnClickListener          clickDelegate = StringUtils.createStub(OnClickListener.class);
    public String                   title;
    public T                        currentValue;
    public ValueListPopup           dialog;
    public Entity                        host;
    /**
     * Set by setup, passed to the launched activity, and compared in onResult so only this view's
     * result is taken.
     */
    public int                           requestCode;
    @TypedExtraAnnotation
    private Messenger messenger;
    /**
     * Copied from the value list in bind; picks popup or activity in openChooser and is passed to
     * the renderer in refreshView.
     */
    public boolean                       inlineList    = false;
    public ParameterMetaMto parameterMeta;
    public final ArrayList<FocusChangeNotifier.Listener> focusListeners        = new ArrayList<>();
    /**
     * True only while setValue runs, so the text-change callback set up in bind ignores any change
     * fired during the update instead of storing it as a custom item.
     */
    public boolean updatingValue   = false;


    public ValueListChooserView(Context context) {
        super(context);
        initialize();
    }

    public ValueListChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Both constructors call this, so items, listAdapter and valueListeners are non-null even
     * before bind; items starts as an immutable empty list.
     */
    public final void initialize() {
        items = Collections.emptyList();
        listAdapter = new ItemAdapter();
        valueListeners = new LinkedList<>();

        InjectionHelper.injectInstance(this, getClass(), this);
    }

    /**
     * operationProcess is checked for null, but parameterMeta and its value list are used without
     * a check.
     */
    @Override
    public final void bind(ContextSource operationProcess,
                                    final ParameterMetaMto parameterMeta,
                                    Class<? extends ListItemMto> itemType) {
        Preconditions.checkNotNull(operationProcess, "OperationProcess must be not null!");
        this.operationProcess = operationProcess;
        inlineList = parameterMeta.getValueList()
                                  .isInlineList();
        listId = parameterMeta.getValueList().getListId();
        this.parameterMeta = parameterMeta;
        // Uses the list name, or the parameter label when the list has no name.
        title = parameterMeta.getValueList()
                             .getListName() !=
                null ? parameterMeta.getValueList()
                                    .getListName() : parameterMeta.getLabel();
        // Configured from the metadata with whether custom values are allowed, the input type and
        // the mask.
        @SuppressWarnings("unchecked") final ComboBoxItemAdapter<T>  holder      = new ComboBoxItemAdapter(getContext(),
                                                                          parameterMeta.getValueList()
                                                                                       .isAllowCustomValues(),
                                                                          parameterMeta.getInputType(),
                                                                          parameterMeta.getMask(),
                                                                          new ItemRepresentation());

        // A pick made in the combo box goes through setValue, so the view refreshes and listeners
        // are notified.
        holder.chooserCallback = new ValueChangeListener<T>() {
            @Override
            public void onValueChanged(final T value) {
                setValue(value);
            }
        };

        holder.textChangeListener = new ComboBox.TextChangeListener() {
            @Override
            public void onTextChanged(final String text) {
                // Typed text becomes an item via createItemFromText and is stored without
                // refreshing the view or notifying listeners.
                if (!updatingValue) setValueSilently(ValueListChooserView.this, holder.createItemFromText());
            }
        };

        final MultiRendererAdapter<T>                itemRenderer = new MultiRendererAdapter<>(
                parameterMeta.getHint(),
                holder);
        // Raw cast from the metadata's item array; Arrays.asList gives a fixed-size list backed by
        // that array.
        items = (List) Arrays.asList(parameterMeta.getValueList()
                                           .getItems());

        // Must be assigned before setValue below, because setValue calls refreshView, which reads
        // itemRenderer.
        this.itemRenderer = itemRenderer;

        // Taps on rendered views reach onClick of this view.
        itemRenderer.setOnClickListener(this);
        // Selects the first item, or null when the list is empty; this also builds the first
        // editor view.
        setValue(items.isEmpty() ? null : items.get(0));
        listAdapter.setItems(items);
    }

    @Override
    public final void addFocusChangeListener(final FocusChangeNotifier.Listener listener) {
        Preconditions.checkNotNull(listener, "focus change listener must be not null!");
        focusListeners.add(listener);
    }

    /**
     * While the inline popup is showing, a click opens nothing new but is still passed to
     * clickDelegate.
     */
    @Override
    public void onClick(final View view) {
        if (dialog == null || !dialog.isShowing()) {

            final boolean shouldUseInlineList = OperationUiHelper.shouldUseInlineList(parameterMeta.getValueList(),
                                                                           parameterMeta.getType(),
                                                                           parameterMeta.getValue(),
                                                                           parameterMeta.isReadOnly());
            // Inline lists that shouldUseInlineList says should not be shown inline are loaded from
            // the server.
            // A response cached under listId is reused, so the request is sent once per operation
            // process.
            if (parameterMeta.getValueList()
                             .isInlineList() && !shouldUseInlineList) {
                // Cached path: a response stored earlier under listId is copied into the metadata,
                // items and adapter, and the chooser opens at once without a request.
                if (operationProcess.getUi().valueLists.containsKey(listId)) {
                    parameterMeta.getValueList()
                                 .setItems(operationProcess.getUi().valueLists.get(listId).getValues());
                    items = (List) Arrays.asList(operationProcess.getUi().valueLists.get(listId).getValues());
                    listAdapter.setItems(items);
                    openChooser();
                } else {
                    // The request names the operation, its execution and the list; the reply
                    // reaches ValueListLoadCallback.
                    final ValueListRequest valueListRequest = new ValueListRequest(operationProcess.getOperationId(),
                                                                                   operationProcess.getOperationMeta()
                                                                                                   .getExecutionId(),
                                                                                   listId);
                    final ValueListLoadCallback<T> callback = new ValueListLoadCallback<>();
                    final Context context = getContext();
                    Preconditions.checkNotNull(callback, "send listener delegate must be not null!");
                    // This view is passed as the host that ValueListLoadCallback.onSuccess
                    // receives and casts back.
                    final WeakSendListenerAdapter adapter = new WeakSendListenerAdapter<>(callback, this);
                    final ArrayList decorators = new ArrayList<>();
                    // Decorators wrapped around the callback: one shows a progress dialog, one
                    // reports errors through an ErrorPresenter.
                    decorators.add(new ProgressDialogListener(context));
                    decorators.add(new ExceptionDisplayingListener(new FileStorage(new ErrorPresenter(context))));
                    final CancellableSendListener listener =
                            new CancellableSendListener<>(new SendListeners.Composite<>(adapter, decorators));
                    // the proxy forwards the cancellation methods to the cancellable listener
                    messenger.sendWithDefaults(valueListRequest,
                                   (SendListener) Proxy.newProxyInstance(SendListener.class.getClassLoader(),
                                                                            new Class[]{SendListener.class},
                                                                            new ListenerProxy(listener,
                                                                                              new String[]{"isCancelled", "cancel"})));
                }
            } else {
                openChooser();
            }

        }

        clickDelegate.onClick(view);
    }

    /**
     * Chooses how to present the list; the chosen item returns through ItemSelectListener for the
     * popup or through onResult for an activity.
     */
    public final void openChooser() {
        if (currentValue != null) {
            items.indexOf(currentValue);
        }
        // Inline: a popup anchored to this view, backed by listAdapter, so the shown items are
        // those last set on the adapter.
        if (inlineList) {
            final ValueListPopup dialog = new ValueListPopup(getContext());
            dialog.anchor = this;
            dialog.configure();
            dialog.itemSelectedListener = new ItemSelectListener();
            dialog.layoutChangesListener = dialog.new LayoutChangesListener();
            dialog.setAdapter(listAdapter);
            // Kept so onClick can test isShowing before opening another popup.
            this.dialog = dialog;
            dialog.show();
        } else {
            // Items already present in the metadata are handed to DynamicSearchValueListActivity;
            // live search defaults to true when the liveSearch property is absent.
            if (parameterMeta.getValueList()
                             .getItems().length > 0) {
                final Boolean liveSearch = (Boolean) OperationUiHelper.propertyValue(OperationUiHelper.findProperty(ParameterProperty.liveSearch.name(),
                                                                                    parameterMeta.getProperties()));
                DynamicSearchValueListActivity.launch(host,
                                                      title,
                                                      parameterMeta.getValueList()
                                                                   .getItems(),
                                                      currentValue,
                                                      parameterMeta.getHint(),
                                                      liveSearch != null ? liveSearch : true,
                                                      requestCode);
            } else {
                // No local items: ValueListSearchActivity pages them from the server by listId and
                // operation ids; here live search defaults to false.
                final Boolean liveSearch = (Boolean) OperationUiHelper.propertyValue(OperationUiHelper.findProperty(ParameterProperty.liveSearch.name(),
                                                                                    parameterMeta.getProperties()));
                ValueListSearchActivity.launch(host,
                                               title,
                                               currentValue,
                                               listId,
                                               operationProcess.getOperationMeta()
                                                               .getOperationId(),
                                               operationProcess.getOperationMeta()
                                                               .getExecutionId(),
                                               parameterMeta.getHint(),
                                               liveSearch != null ? liveSearch : false,
                                               requestCode);
            }

        }
    }

    /**
     * Static, so it holds no reference to a view; the view arrives as host. On success it stores
     * the values in the metadata, items and adapter, caches the response under listId so later
     * clicks skip the request, then opens the chooser.
     */
    public static final class ValueListLoadCallback<T extends ListItemMto>
                extends AbstractWeakSendListener {
        @Override
        public final void onSuccess(final Object host,
                                    final Object result) {
            final ValueListChooserView view = (ValueListChooserView) host;
            final ValueListResponse response = (ValueListResponse) result;
            view.parameterMeta.getValueList()
                              .setItems(response.getValues());
            view.items = Arrays.asList(response.getValues());
            view.listAdapter.setItems(view.items);
            view.operationProcess.getUi().valueLists.put(view.listId, response);
            view.openChooser();

        }
    }


    /**
     * Возвращает текущее выбранное значение
     */
    public T getValue() {
        return currentValue;
    }

    /**
     * Only results whose request code matches this view's and whose code is RESULT_OK are used.
     * The ValueListSearchActivity key is read first, then the DynamicSearchValueListActivity key;
     * if neither extra yields an item, setValue(null) clears the selection.
     */
    @Override
    public final void onResult(int requestCode, int code, Intent data) {
        if (this.requestCode == requestCode) {
            if (code == Activity.RESULT_OK) {
                ListItemMto item = null;
                if(data.hasExtra(ValueListSearchActivity.SELECTED_ITEM_KEY))
                    item = (ListItemMto) Serialization.deserialize(data.getExtras()
                                               .getByteArray(ValueListSearchActivity.SELECTED_ITEM_KEY));
                if(item == null && data.hasExtra(DynamicSearchValueListActivity.SELECTED_ITEM_KEY))
                    item = (ListItemMto) Serialization.deserialize(data.getExtras()
                                                .getByteArray(DynamicSearchValueListActivity.SELECTED_ITEM_KEY));
                setValue((T) item);
            }
        }
    }

    @Override
    public void setClickListenerDelegate(final OnClickListener clickListener) {
        Preconditions.checkNotNull(clickListener, "clickListener must be not null!");
        clickDelegate = clickListener;
    }

    /**
     * The refresh lets the renderer build the editor view for the new enabled state.
     */
    @Override
    public void setEnabled(final boolean state) {
        super.setEnabled(state);
        refreshView();
    }

    /**
     * host is the entity that launches the search activities, with requestCode as the result code.
     */
    @Override
    public void setup(Entity activity, int requestCode) {
        host = activity;
        this.requestCode = requestCode;
    }

    /**
     * Устанавливает активное значение
     *
     */
    public void setValue(T value) {
        // Order: flag on, store, rebuild view, notify, flag off; listeners see the already
        // refreshed view.
        updatingValue = true;
        setValueWithoutNotify(value);
        refreshView();
        for (ValueChangeListener listener : valueListeners) {
            listener.onValueChanged(currentValue);
        }
        updatingValue = false;
    }

    private void setValueWithoutNotify(T value) {
        currentValue = value;
    }

    /**
     * Static entry used by the text-change callback: stores the item with no view refresh and no
     * listener calls.
     */
    public static void setValueSilently(ValueListChooserView view, ItemMto item) {
        (view).setValueWithoutNotify((ListItemMto) item);
    }

    @Override
    public void setError(final boolean state) {
        super.setError(state);
        // Passes the error state to each direct child that is a CustomStateView.
        for (int i = 0; i < getChildCount(); i++) {
            final View view = getChildAt(i);
            if (view instanceof CustomStateView) {
                ((CustomStateView) view).setError(errorState);
            }
        }
    }

    /**
     * Asks the renderer for the editor view of currentValue. If that view is not yet a child, it
     * replaces all children and receives every registered focus listener; otherwise the same view
     * is only laid out and redrawn.
     */
    public final void refreshView() {
        View newMainView = itemRenderer.getEditorView(currentValue, isEnabled(), inlineList);
        if (indexOfChild(newMainView) < 0) {
            removeAllViewsInLayout();
            addView(newMainView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (newMainView instanceof FocusChangeNotifier) {
                for (FocusChangeNotifier.Listener focusListener : focusListeners) {
                    ((FocusChangeNotifier) newMainView).addFocusChangeListener(focusListener);
                }
            }
        } else {
            requestLayout();
            invalidate();
        }

    }

    /**
     * Renders items for the popup through itemRenderer, so view types and item views come from the
     * same renderer as the editor.
     */
    public final class ItemAdapter
                extends EntityAdapter<T> {

        @Override
        public final int getViewTypeCount() {
            return itemRenderer.getViewTypeCount();
        }

        @Override
        public final int getItemViewType(int position) {
            return itemRenderer.getItemViewType(items.get(position));
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            final ListItemMto item     = (ListItemMto) items.get(position);
            // An item counts as chosen when its id equals the current value's id, e.g. ids "7" and
            // "7" mark that row; with no current value no row is chosen.
            final boolean         isChosen = currentValue != null &&
                    item.getId().equals(currentValue.getId());
            return itemRenderer.getItemView(item, convertView, isChosen, true);
        }
    }

    /**
     * which indexes listAdapter.items; the pick goes through setValue, then the popup is
     * dismissed.
     */
    public final class ItemSelectListener implements ValueListPopup.OnItemSelectedListener {
        @Override
        public final void onItemSelected(final ValueListPopup dialog, final int which) {
            setValue(listAdapter.items.get(which));
            dialog.dismiss();
        }
    }
}
