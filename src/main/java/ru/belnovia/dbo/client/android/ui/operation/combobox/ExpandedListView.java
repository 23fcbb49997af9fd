/*
 * Shows ListItemMto choices as a vertical list that is always expanded, drawn by a ViewAdapter
 * cell factory, with a single selection that toggles: choosing the selected item again clears it.
 * bind or setData supply the items and cell factory, and setData must run before any cell is
 * drawn, since cellFactory stays null until then. Clicks, setValue and setIdValue all end in
 * setValue, which rebuilds the cells and notifies the ItemSelectionListener. After the base click
 * dispatch, the click delegate is called with this view.
 */
package ru.belnovia.dbo.client.android.ui.operation.combobox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.Arrays;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.view.CustomListView;

import unnamed.ClickListenerHolder;
import unnamed.ContextSource;
import unnamed.MultiRendererAdapter;
import unnamed.LoggerFactory;
import com.google.common.base.Preconditions;
import unnamed.StringUtils;
import unnamed.ValueChooser;
import unnamed.ViewAdapter;
import unnamed.ViewContext;

public class ExpandedListView<T extends ListItemMto> extends CustomListView implements ValueChooser, ClickListenerHolder {

   static {
      LoggerFactory.getLogger(ListItemChooserView.class);
   }

   public OnClickListener clickListener;
   public T value;
   public final ItemAdapter adapter2;
   public ItemSelectionListener<T> itemSelectedListener;
   public ViewAdapter<T> cellFactory;

   public ExpandedListView(final Context context) {
      super(context);
      // A placeholder so clickListener is non-null before setClickListenerDelegate is called.
      clickListener = StringUtils.createStub(OnClickListener.class);
      setOrientation(LinearLayout.VERTICAL);
      setShowDivider(true);

      setItemClickListener(new ItemClickHandler());

      adapter2 = new ItemAdapter();
      setAdapter(adapter2);
   }

   public ExpandedListView(final Context context, final AttributeSet attrs) {
      super(context, attrs);
      clickListener = StringUtils.createStub(OnClickListener.class);
      setOrientation(LinearLayout.VERTICAL);
      setShowDivider(true);

      setItemClickListener(new ItemClickHandler());

      adapter2 = new ItemAdapter();
      setAdapter(adapter2);
   }

   @Override
   public final void dispatchItemClick(final int position) {
      // The delegate runs only after the base class has handled the click.
      super.dispatchItemClick(position);
      clickListener.onClick(this);
   }

   @SuppressWarnings("unchecked")
   @Override
   public final void bind(final ContextSource ec, final ParameterMetaMto parameterMeta, final Class<? extends ListItemMto> valueType) {
      String hint = parameterMeta.getHint();
      // This local factory hides the field of the same name; setData stores it there.
      MultiRendererAdapter cellFactory = new MultiRendererAdapter<ListItemMto>(hint, new ViewContext(getContext()));
      setData((List) Arrays.asList(parameterMeta.getValueList().getItems()), cellFactory);
   }

   public final String getIdValue() {
      return value == null ? null : value.getId();
   }

   public T getValue() {
      return value;
   }

   @Override
   public void setClickListenerDelegate(final OnClickListener clickListener) {
      Preconditions.checkNotNull(clickListener, "clickListener must be not null!");
      this.clickListener = clickListener;
   }

   public void setData(final List<T> items, final ViewAdapter<T> cellFactory) {
      this.cellFactory = cellFactory;
      adapter2.items = items;
   }

   @Override
   public void setEnabled(final boolean enabled) {
      super.setEnabled(enabled);
      // A disabled list switches to flat mode, and the rebuild passes isEnabled() false to every
      // cell.
      setFlatMode(!enabled);
      rebuildItems();
   }

   /**
    * The first item with a matching id wins; an unknown id gives null, which clears any selection.
    */
   public void setIdValue(final String id) {
      T foundValue = null;
      for (T value : adapter2.items) {
         if (value.getId().equals(id)) {
            foundValue = value;
            break;
         }
      }
      // Re-setting the current item would toggle it off, so this returns early: with A selected,
      // setIdValue(A's id) keeps A.
      if (foundValue != null && foundValue == this.value) {
         return;
      }
      setValue(foundValue);
   }

   public void setOnItemSelectedListener(final ItemSelectionListener<T> itemSelectedListener) {
      this.itemSelectedListener = itemSelectedListener;
   }

   public final void setValue(final T value) {
      // Toggle by reference: with A selected, setValue(A) gives null and setValue(B) gives B;
      // setValue(null) always gives null.
      this.value = this.value == value ? null : value;
      rebuildItems();

      if (itemSelectedListener != null) {
         // The listener gets the value after the toggle, which may be null.
         itemSelectedListener.onItemSelected(this.value);
      }
   }

   /**
    * Обработчик события нажатия на Item
    */
   public final class ItemClickHandler implements ItemClickListener<T> {

      @Override
      public final void onItemClick(final int index, final T item) {
         setValue(item);
      }
   }

   /**
    * Адаптер для списка элементов
    */
   public final class ItemAdapter extends BaseListAdapter<T> {

      public List<T> items;

      @Override
      public final int getCount() {
         // Before setData the list reports no rows instead of failing.
         return items != null ? items.size() : 0;
      }

      @Override
      public final View getItemView(final int position) {
         T item = items.get(position);
         boolean selected = value != null && item.getId().equals(value.getId());
         // No convertView is passed, so each rebuild makes new cells, drawn enabled or disabled to
         // match this view.
         return cellFactory.getItemView(item, null, selected, ExpandedListView.this.isEnabled());
      }

      @Override
      public final T getItem(final int index) {
         return items.get(index);
      }
   }

   public static interface ItemSelectionListener<T extends ListItemMto> {

      void onItemSelected(final T value);

   }

}
