/*
 * Shows ListItemMto choices as a row of equal-width tabs on StaticTabPageIndicator and keeps the
 * chosen element in value. A tap on a tab reaches setCurrentItem, which maps the index to an
 * element and, on a change, notifies listeners and hides the keyboard. setValue and setIdValue
 * select from code and rebuild every tab view. The view's context must be an Activity, because
 * setCurrentItem casts it.
 */
package ru.belnovia.dbo.client.android.ui.operation.combobox;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.view.StaticTabPageIndicator;

import unnamed.ContextSource;
import com.google.common.base.Preconditions;
import unnamed.EntityAdapter;
import unnamed.ValueChangeListener;
import unnamed.ValueChooser;
import unnamed.ViewUtils;

public class InlineChoiceSwitcherView<T extends ListItemMto> extends StaticTabPageIndicator<T> implements ValueChooser {

   public List<T> elements;
   public final ArrayList<ValueChangeListener<T>> listeners = new ArrayList<ValueChangeListener<T>>();

   public T value;

   public InlineChoiceSwitcherView(final Context context) {
      super(context);
      // An empty list lets setIdValue and setCurrentItem run before setData without a null check.
      elements = Collections.emptyList();
   }

   public InlineChoiceSwitcherView(final Context context, final AttributeSet attrs) {
      super(context, attrs);
      elements = Collections.emptyList();
   }

   @SuppressWarnings({"unchecked"})
   @Override
   public final void bind(final ContextSource ec, final ParameterMetaMto parameterMeta, final Class<? extends ListItemMto> valueType) {
      setData((List) Arrays.asList(parameterMeta.getValueList().getItems()));
   }

   public String getIdValue() {
      return value != null ? value.getId() : null;
   }

   public T getValue() {
      return value;
   }

   @Override
   public void setCurrentItem(final int index) {
      super.setCurrentItem(index);
      // Index -1 means no selection.
      T newValue = index != -1 ? elements.get(index) : null;
      // Listeners and keyboard hiding run only when the element changes by reference.
      if (newValue != value) {
         value = newValue;

         //noinspection unchecked
         for (ValueChangeListener<T> listener : listeners) {
            listener.onValueChanged(value);
         }

         Activity activity = (Activity) getContext();
         View contentView = activity.findViewById(android.R.id.content);
         if (contentView != null) {
            ViewUtils.hideKeyboard(activity, contentView);
         }
      }
   }

   public void setData(final List<T> elements) {
      this.elements = elements;
      this.setItems(elements);
   }

   public void setIdValue(final String selectedId) {
      // A null id, or one matching no element, clears the selection.
      if (selectedId == null) {
         setValue(null);
      } else {
         T foundElem = null;
         for (T elem : elements) {
            if (elem.getId().equals(selectedId)) {
               foundElem = elem;
               break;
            }
         }
         if (foundElem != null) {
            setValue(foundElem);
         } else {
            setValue(null);
         }
      }
   }

   public void setValue(final T value) {
      // value is set first, so setCurrentItem sees no change and skips its own notice; if the
      // element is not in elements, indexOf gives -1, setCurrentItem sets value to null and
      // notifies, and the loop below notifies again.
      this.value = value;
      if (this.value != null) {
         setCurrentItem(elements.indexOf(this.value));
      } else {
         setCurrentItem(-1);
      }

      // Rebuild the tab views from the adapter
      ViewGroup tabLayout = this.tabContainer;
      // Each tab is rebuilt with equal weight and zero width, so three tabs each take a third of
      // the row, and each keeps its own index for clicks.
      tabLayout.removeAllViews();
      EntityAdapter<T> adapter = this.adapter;
      int count = adapter.items.size();
      for (int i = 0; i < count; i++) {
         View tabView = adapter.getView(i, null, tabLayout);
         tabView.setFocusable(true);
         tabView.setOnClickListener(new TabClickListener(i));
         tabLayout.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
         tabView.setEnabled(isEnabled());
      }
      // An index above count is pulled back to count - 1: 5 with three tabs becomes 2.
      if (selectedIndex > count) {
         selectedIndex = count - 1;
      }
      // Reapplies the selection so the new tab views show it.
      setCurrentItem(selectedIndex);
      requestLayout();

     //noinspection unchecked
      for (ValueChangeListener<T> listener : listeners) {
         // Listeners are notified on every setValue, even when the value is unchanged.
         listener.onValueChanged(this.value);
      }
   }

   @Override
   public final TabAdapter createAdapter() {
      return new TabAdapter();
   }


   public final class TabAdapter extends EntityAdapter<T> {

      @Override
      public final View getView(final int position, final View view, final ViewGroup parent) {
         // A new TabView for every position, showing the item's name; the view argument is not
         // reused.
         TextView v = new TabView(parent.getContext());
         Preconditions.checkNotNull(v, "Decorated text view must be not null!");
         v.setText(((ListItemMto) items.get(position)).getName());
         return v;
      }
   }
}
