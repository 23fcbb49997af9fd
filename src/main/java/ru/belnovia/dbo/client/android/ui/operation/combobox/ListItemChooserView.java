/*
 * Hosts a single-choice picker for an operation parameter: bind() fills the choices from the
 * parameter metadata and selects the first one, clicks open a popup or a search activity, and the
 * picked item comes back through the popup listener or onResult(). When the list is marked inline
 * but the UI helper decides against an inline list, a click first loads the list through the
 * messenger, caches the response in the operation UI's valueLists map by listId, and then shows
 * it. The selected item and any free text typed into the editor are kept in separate fields.
 * getIdValue() resolves them to one id string. Value listeners hear of explicit selections, and
 * the optional text-update listener hears of editor focus loss and Done actions.
 */
package ru.belnovia.dbo.client.android.ui.operation.combobox;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import unnamed.StringUtils;
import unnamed.ValueListPopup;
import unnamed.MultiRendererAdapter;
import unnamed.ClickListenerHolder;
import unnamed.ComboBoxItemAdapter;
import unnamed.SendListener;
import unnamed.SendListeners;
import unnamed.ViewAdapter;
import unnamed.LoggerFactory;
import unnamed.FileStorage;
import unnamed.IdentifiedView;
import unnamed.ValueChangeListener;
import unnamed.ExceptionDisplayingListener;
import unnamed.ItemRepresentation;
import unnamed.OperationUi;
import unnamed.CustomStateView;
import unnamed.ValueChooser;
import com.google.common.base.Preconditions;
import unnamed.InjectionHelper;
import unnamed.ContextSource;
import unnamed.Serialization;
import unnamed.ProgressDialogListener;
import unnamed.ViewUtils;
import unnamed.OperationUiHelper;
import unnamed.Entity;
import unnamed.ErrorPresenter;
import unnamed.FocusChangeNotifier;
import unnamed.Messenger;
import unnamed.EntityAdapter;
import unnamed.ListenerProxy;
import unnamed.TypedExtraAnnotation;

public class ListItemChooserView<T extends ListItemMto> extends CustomStateLinearLayout
        implements
        View.OnClickListener,
        ValueChooser,
        ClickListenerHolder,
        FocusChangeNotifier,
        IdentifiedView {
    static {
        LoggerFactory.getLogger(ListItemChooserView.class);
    }

    /**
     * Stub listener until setClickListenerDelegate() replaces it; onClick() always forwards to it
     * after its own handling.
     */
    public View.OnClickListener clickDelegate = StringUtils.createStub(View.OnClickListener.class);
    /**
     * Filled by InjectionHelper in initViews(); onClick() uses it to request value lists not yet
     * cached.
     */
    @TypedExtraAnnotation
    private Messenger messenger;
    /**
     * Current choices, shared with ItemAdapter; replaced by bind() and by every value-list load so
     * the adapter and index lookups see the same list.
     */
    public List<T> items;
    public boolean inlineList = false;
    public boolean allowCustomValues;
    /**
     * Selected item; setValue() clears typedText, and typed text that differs from this item's
     * name clears this field instead.
     */
    public T value;
    public String typedText;

    /**
     * Created in bind(); setOnTextUpdateListener() requires it to exist, so bind() must run first.
     */
    public ComboBoxItemAdapter<T> editor;
    public LinkedList valueListeners;

    public Entity host;
    /**
     * Set by setup(); onResult() ignores results whose request code differs, so it must be set
     * before a search activity is launched.
     */
    public int requestCode;

    public String title;
    public String listId;

    public ItemAdapter adapter;
    public ValueListPopup popup;
    public final ArrayList focusListeners = new ArrayList();
    public ParameterMetaMto parameterMeta;
    public ViewAdapter<T> rendererAdapter;
    public ContextSource process;
    public ItemRepresentation textState;
    public ValueChangeListener<T> textUpdateListener;

    public ListItemChooserView(Context context) {
        super(context);
        initViews();
    }

    public ListItemChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    public final void addFocusChangeListener(FocusChangeNotifier.Listener focusChangeListener) {
        Preconditions.checkNotNull(focusChangeListener, "focus change listener must be not null!");
        focusListeners.add(focusChangeListener);
    }

    /**
     * Must be called before any view refresh, because setValue() below calls refreshView(), which
     * needs rendererAdapter. The title prefers the list name and falls back to the parameter label
     * when the list name is empty. The editor is built before the renderer that wraps it, and a
     * pick made by typing is routed back through applyTypedText().
     */
    @Override
    public final void bind(
            ContextSource process,
            ParameterMetaMto parameterMeta,
            Class<? extends ListItemMto> type) {
        Preconditions.checkNotNull(process, "OperationProcess must be not null!");
        this.process = process;
        inlineList = parameterMeta.getValueList().isInlineList();
        allowCustomValues = parameterMeta.getValueList().isAllowCustomValues();

        listId = parameterMeta.getValueList().getListId();
        this.parameterMeta = parameterMeta;
        title = !StringUtils.isEmpty(parameterMeta.getValueList().getListName())
                ? parameterMeta.getValueList().getListName() : parameterMeta.getLabel();
        textState = new ItemRepresentation();
        editor = new ComboBoxItemAdapter<T>(getContext(), allowCustomValues, parameterMeta.getInputType(),
                parameterMeta.getMask(), textState
        );
        editor.textChangeListener = new ComboBox.TextChangeListener() {
            @Override
            public void onTextChanged(String text) {
                applyTypedText(ListItemChooserView.this, text);
            }
        };
        MultiRendererAdapter<T> renderer = new MultiRendererAdapter<T>(parameterMeta.getHint(), editor);
        items = (List) Arrays.asList(parameterMeta.getValueList().getItems());
        rendererAdapter = renderer;
        renderer.setOnClickListener(this);
        // Preselects the first choice, or clears the value when the metadata holds no items,
        // notifying any value listeners already registered.
        setValue(items.isEmpty() ? null : items.get(0));
        adapter.setItems(items);
    }

    /**
     * Starts with an empty immutable list so indexOf() and the adapter work before bind() supplies
     * real items.
     */
    public final void initViews() {
        items = Collections.emptyList();
        adapter = new ItemAdapter();

        valueListeners = new LinkedList();

        InjectionHelper.injectInstance(this, getClass(), this);
    }

    /**
     * Asks the renderer for the view matching the current value, enabled state and inline mode. If
     * that view is already a child, only layout and redraw are requested. Otherwise the children
     * are replaced and every focus listener registered so far is attached to the new view.
     * Listeners added later reach the view only on the next replacement.
     */
    @SuppressWarnings("unchecked")
    public final void refreshView() {
        View srcView = rendererAdapter.getEditorView(value, isEnabled(), inlineList);
        if (indexOfChild(srcView) >= 0) {
            requestLayout();
            invalidate();
            return;
        }

        removeAllViewsInLayout();
        addView(srcView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        if (srcView instanceof FocusChangeNotifier) {
            for (FocusChangeNotifier.Listener focusChangeListener
                    : (ArrayList<FocusChangeNotifier.Listener>) focusListeners) {
                ((FocusChangeNotifier) srcView).addFocusChangeListener(focusChangeListener);
            }
        }
    }

    /**
     * Typed text wins only when custom values are allowed and the text is non-empty; for example
     * typedText "ACC-7" with allowCustomValues true gives "ACC-7", otherwise the selected item's
     * id or null.
     */
    public String getIdValue() {
        String idValue;
        if (allowCustomValues && !StringUtils.isEmpty(typedText)) {
            idValue = typedText;
        } else {
            idValue = value != null ? value.getId() : null;
        }
        return idValue;
    }

    /**
     * Single path for explicit selections: it clears typed text, rebuilds the view and then
     * notifies value listeners in registration order with the new value, which may be null.
     */
    private void setValue(T value) {
        this.value = value;
        typedText = null;
        refreshView();
        for (ValueChangeListener<T> valueListener : (LinkedList<ValueChangeListener<T>>) valueListeners) {
            valueListener.onValueChanged(this.value);
        }
    }

    /**
     * When the typed text equals the selected item's name, the selection is kept; otherwise the
     * selection is dropped and the text stored. No view refresh or listener call happens here.
     */
    private void setValueFromTypedText(String typedText) {
        if (textState == null || value == null || !value.getName().equals(typedText)) {
            this.value = null;
            this.typedText = typedText;
        }
    }

    /**
     * Inline mode shows a popup anchored to this view over the shared adapter. Otherwise a search
     * activity is launched for a result through onResult(): with items already present, the
     * dynamic search gets them directly and live search defaults to on; with none, the list search
     * gets the list id and operation ids and live search defaults to off.
     */
    public final void showValueList() {
        int selection = -1;
        if (value != null) {
            selection = items.indexOf(value);
        }
        if (inlineList) {
            ValueListPopup popup = new ValueListPopup(getContext());
            popup.anchor = this;
            popup.configure();
            popup.itemSelectedListener = new ItemSelectListener();
            popup.layoutChangesListener = popup.new LayoutChangesListener();
            popup.setAdapter(adapter);
            this.popup = popup;
            this.popup.show();
        } else {
            if (parameterMeta.getValueList().getItems().length > 0) {
                Boolean liveSearch = (Boolean) OperationUiHelper.propertyValue(OperationUiHelper.findProperty(
                        ParameterProperty.liveSearch.name(), parameterMeta.getProperties()));
                boolean isLiveSearch = liveSearch != null ? liveSearch : true;
                DynamicSearchValueListActivity.launch(host, title,
                        parameterMeta.getValueList().getItems(),
                        value, parameterMeta.getHint(), isLiveSearch, requestCode
                );
            } else {
                Boolean liveSearch = (Boolean) OperationUiHelper.propertyValue(OperationUiHelper.findProperty(
                        ParameterProperty.liveSearch.name(), parameterMeta.getProperties()));
                boolean isLiveSearch = liveSearch != null ? liveSearch : false;
                ValueListSearchActivity.launch(
                        host, title,
                        value, listId,
                        process.getOperationMeta().getOperationId(),
                        process.getOperationMeta().getExecutionId(),
                        parameterMeta.getHint(), isLiveSearch,
                        requestCode
                );
            }
        }
    }

    /**
     * A click is ignored while the popup is showing, apart from the delegate call at the end.
     */
    @Override
    public void onClick(View v) {
        ValueListPopup p = popup;
        if (p == null || !p.isShowing()) {
            boolean useInlineList = OperationUiHelper.shouldUseInlineList(parameterMeta
                    .getValueList(), parameterMeta.getType(), parameterMeta.getValue(), parameterMeta
                    .isReadOnly()
            );
            // A list to load exists only when the metadata says inline but the helper rules out an
            // inline list; every other case goes straight to showValueList().
            boolean shouldShowList = parameterMeta.getValueList().isInlineList() && !useInlineList;
            if (shouldShowList) {
                OperationUi ops = process.getUi();
                String listID = listId;
                // The first click for a list id sends a request; the response is cached by
                // ValueListSendListener so later clicks take the else branch without a round trip.
                if (!ops.valueLists.containsKey(listID)) {
                    ValueListRequest req;
                    req = new ValueListRequest(process.getOperationId(),
                            process.getOperationMeta().getExecutionId(),
                            listId
                    );
                    Messenger messenger = this.messenger;
                    ValueListSendListener sendListener = new ValueListSendListener<>();
                    Context context = getContext();
                    Preconditions.checkNotNull(sendListener, "send listener delegate must be not null!");
                    // the result listener is held weakly and decorated with progress and error display
                    WeakSendListenerAdapter weakListener = new WeakSendListenerAdapter<>(sendListener, this);
                    ArrayList decorators = new ArrayList<>();
                    decorators.add(new ProgressDialogListener(context));
                    decorators.add(new ExceptionDisplayingListener(new FileStorage(new ErrorPresenter(context))));
                    CancellableSendListener cancellable =
                            new CancellableSendListener<>(new SendListeners.Composite<>(weakListener, decorators));
                    // The cancellable composite is exposed as a plain SendListener through a
                    // dynamic proxy, with the two method names handed to ListenerProxy.
                    messenger.sendWithDefaults(req,
                            (SendListener) Proxy.newProxyInstance(SendListener.class.getClassLoader(),
                                    new Class[]{SendListener.class},
                                    new ListenerProxy(cancellable, new String[]{"isCancelled", "cancel"}))
                    );
                } else {
                    // Copies the cached response into the metadata, the items field and the
                    // adapter so that showValueList() and later clicks all see the loaded list.
                    parameterMeta.getValueList().setItems(process.getUi().valueLists.get(listId)
                            .getValues()
                    );
                    items = (List) Arrays.asList(
                            process.getUi().valueLists.get(listId).getValues()
                    );
                    adapter.setItems(items);
                    showValueList();
                }
            } else {
                showValueList();
            }
        }
        clickDelegate.onClick(v);
    }

    /**
     * Accepts only this view's request code with RESULT_OK. The list-search key is tried first and
     * the dynamic-search key second; if neither extra is present the value is cleared through
     * setValue(null).
     */
    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
        if (this.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            T value = null;
            if (data.hasExtra(ValueListSearchActivity.SELECTED_ITEM_KEY)) {
                //noinspection unchecked
                value = (T) Serialization.deserialize(data.getExtras()
                        .getByteArray(ValueListSearchActivity.SELECTED_ITEM_KEY));
            }
            if (value == null) {
                if (data.hasExtra(DynamicSearchValueListActivity.SELECTED_ITEM_KEY)) {
                    //noinspection unchecked
                    value = (T) Serialization.deserialize(data.getExtras()
                            .getByteArray(DynamicSearchValueListActivity.SELECTED_ITEM_KEY));
                }
            }
            setValue(value);
        }
    }

    @Override
    public void setClickListenerDelegate(View.OnClickListener l) {
        Preconditions.checkNotNull(l, "clickListener must be not null!");
        clickDelegate = l;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshView();
    }

    /**
     * Forwards the error state held by the parent layout to each direct child that supports custom
     * states, so the rendered editor shows it too.
     */
    @Override
    public void setError(boolean error) {
        super.setError(error);
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child instanceof CustomStateView) {
                ((CustomStateView) child).setError(errorState);
            }
        }
    }

    /**
     * Null clears the selection. Otherwise the first item with a matching id is selected. An
     * unknown id becomes typed text only when custom values are allowed: listeners are first told
     * about a new ItemMto built from the id, and then the fields are reset so getIdValue() returns
     * the id from typedText.
     */
    public void setIdValue(String idValue) {
        if (idValue == null) {
            setValue(null);
        } else {
            T value = null;
            for (T item : items) {
                if (item.getId().equals(idValue)) {
                    value = item;
                    break;
                }
            }
            if (value != null) {
                setValue(value);
            } else {
                if (allowCustomValues) {
                    //noinspection unchecked
                    setValue((T) new ItemMto(idValue));
                    typedText = idValue;
                    this.value = null;
                } else {
                    setValue(null);
                }
            }
        }
    }

    /**
     * Hooks the handlers into the combo box only when the editor is editable, so a read-only
     * editor never reports text updates.
     */
    public void setOnTextUpdateListener(ValueChangeListener<T> listener) {
        Preconditions.checkNotNull(listener, "Listener must not be null!");
        Preconditions.checkNotNull(editor, "ListItemChooserView has not been initialized! Call #init() before!");
        textUpdateListener = listener;
        if (listener != null) {
            FocusChangeHandler focusHandler = new FocusChangeHandler();
            EditorActionHandler actionHandler = new EditorActionHandler();
            if (editor.editable) {
                ComboBox comboBox = editor.comboBox;
                comboBox.setOnEditorFocusChanged(new ComboBox.FocusChangeDelegate(comboBox, focusHandler));
                editor.comboBox.setOnEditorActionListener(actionHandler);
            }
        }
    }

    @Override
    public void setup(Entity host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }

    public static void applyValue(ListItemChooserView v, ListItemMto value) {
        v.setValue(value);
    }

    public static void applyTypedText(ListItemChooserView v, String typedText) {
        v.setValueFromTypedText(typedText);
    }

    /**
     * Reads the picked item from the adapter's list, which every loading path sets to the same
     * list as items.
     */
    public final class ItemSelectListener implements ValueListPopup.OnItemSelectedListener {
        @Override
        public final void onItemSelected(ValueListPopup popup, int position) {
            applyValue(ListItemChooserView.this, adapter.items.get(position));
            popup.dismiss();
        }
    }

    /**
     * Static so the pending request holds no strong reference to the view; the chooser arrives as
     * the target argument. On success it updates metadata, items and adapter, caches the response
     * by list id, and shows the list.
     */
    public static final class ValueListSendListener<T extends ListItemMto>
            extends AbstractWeakSendListener {

        @Override
        public final void onSuccess(Object target, Object result) {
            ListItemChooserView chooser = (ListItemChooserView) target;
            ValueListResponse response = (ValueListResponse) result;
            chooser.parameterMeta.getValueList().setItems(response.getValues());
            chooser.items = Arrays.asList(response.getValues());
            //noinspection unchecked
            chooser.adapter.setItems(chooser.items);
            OperationUi ops = chooser.process.getUi();
            String listID = chooser.listId;
            ops.valueLists.put(listID, response);
            chooser.showValueList();
        }
    }

    /**
     * Reads the outer items field directly, so it reflects whatever list was last assigned there.
     */
    public final class ItemAdapter extends EntityAdapter<T> {
        public final List<T> getData() {
            return Collections.unmodifiableList(items);
        }

        @Override
        public final int getItemViewType(int position) {
            return rendererAdapter.getItemViewType(items.get(position));
        }

        @Override
        public final int getViewTypeCount() {
            return rendererAdapter.getViewTypeCount();
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // An item is drawn as checked when its id equals the selected item's id; with no
            // selection nothing is checked.
            T item = items.get(position);
            boolean isChecked =
                    value != null && item.getId()
                            .equals(value.getId());
            return rendererAdapter
                    .getItemView(item, convertView, isChecked, true);
        }
    }

    /**
     * On focus loss the current selection is reported, which is null when the editor holds custom
     * text that differs from the selected item's name.
     */
    public final class FocusChangeHandler implements View.OnFocusChangeListener {
        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus && textUpdateListener != null) {
                textUpdateListener.onValueChanged(value);
            }
        }
    }

    /**
     * Done reports the current selection and hides the keyboard. Every action is reported as
     * handled because true is returned for any action id.
     */
    public final class EditorActionHandler implements TextView.OnEditorActionListener {
        @Override
        public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (textUpdateListener != null) {
                    textUpdateListener.onValueChanged(value);
                    ViewUtils.hideKeyboard(v.getContext(), v);
                }
            }
            return true;
        }
    }
}
