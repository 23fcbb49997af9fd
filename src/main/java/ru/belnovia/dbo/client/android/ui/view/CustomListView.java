/*
 * Vertical list built straight from child views, with no recycling. rebuildItems asks the current
 * adapter for every item view, wraps each one in its own LinearLayout with an optional selector
 * background, divider and click handlers, and adds them all. Adapters hold an owner back-reference
 * that setAdapter fills in, and CollectionAdapter.setData uses it to trigger a rebuild. The
 * divider, selector and mode setters only store values, which take effect on the next rebuild.
 * Clicks come back through dispatchItemClick and dispatchItemLongClick, which look the item up in
 * the adapter by position.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welrotec.android.support.proguard.KeepMember;

import java.util.List;

import ru.belnovia.dbo.client.android.R;

import unnamed.EntityAdapter;
import unnamed.ListItemClickListener;

public class CustomListView extends LinearLayout {
  
  public interface ItemClickListener<T> {
    
    @KeepMember
    void onItemClick(int pos, T item);
    
  }
  
  public interface ItemLongClickListener<T> {
    
    @KeepMember
    boolean onLongClick(int pos, T item);
    
  }
  
  public static abstract class BaseListAdapter<T> {
    
    /**
     * Set by setAdapter or setAdapterNoInvalidate and null until then, so calling setData on an
     * adapter that is not yet attached throws.
     */
    public CustomListView owner;
    
    public abstract int getCount();
    public abstract T getItem(int pos);
    public abstract View getItemView(int pos);
    
  }
  
  public static abstract class CollectionAdapter<T, C extends Iterable<T>> extends BaseListAdapter<T> {
    
    public C items;
    
    /**
     * Each call rebuilds every row of the owning list.
     */
    public void setData(C items) {
      this.items = items;
      owner.rebuildItems();
    }
    
  }
  
  public static abstract class ListDataAdapter<T> extends CollectionAdapter<T, List<T>> {

    @Override
    public final int getCount() {
      // Having no items yet counts as an empty list, which makes rebuildItems show the empty view.
      return items != null ? items.size() : 0;
    }

    @Override
    public final T getItem(int pos) {
      return items.get(pos);
    }
    
  }
  
  public static final class QueryListAdapter<T> extends BaseListAdapter<T> {

    public final EntityAdapter<T> source;

    public QueryListAdapter(EntityAdapter query) {
      source = (EntityAdapter<T>) query;
    }

    /**
     * Counts through the source's getCount, whereas ObservableListAdapter uses the size of
     * source.items directly.
     */
    @Override
    public final int getCount() {
      return source.getCount();
    }

    @Override
    public final T getItem(int pos) {
      return (T) source.items.get(pos);
    }

    @Override
    public final View getItemView(int pos) {
      // Passes no view to reuse, so each rebuild creates fresh item views, with the list as their
      // parent.
      return source.getView(pos, null, owner);
    }

  }
  
  public static final class ObservableListAdapter<T> extends BaseListAdapter<T> {

    public final EntityAdapter<T> source;

    public ObservableListAdapter(EntityAdapter list) {
      source = list;
    }

    @Override
    public final int getCount() {
      return source.items.size();
    }

    @Override
    public final T getItem(int pos) {
      return (T) source.items.get(pos);
    }

    @Override
    public final View getItemView(int pos) {
      return source.getView(pos, null, owner);
    }

  }
  
  protected BaseListAdapter adapter;
  public Drawable divider;
  
  public View emptyView;
  public int dividerHeight;
  
  public boolean showDivider;
  
  public boolean flatMode;
  
  /**
   * Drawable resource used as each row's background when flat mode is off. setListSelector changes
   * it for later rebuilds.
   */
  public int listSelector = 2131231302;
  /**
   * Zero means unset. A nonzero id replaces the divider drawable as the divider background.
   */
  public int dividerResId = 0;
  
  public ItemClickListener itemClickListener;
  public ItemLongClickListener itemLongClickListener;

  public CustomListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    readAttributes(attrs);
  }

  /**
   * Reads no attributes, so showDivider and flatMode stay false, divider stays null and
   * dividerHeight stays 0, which is drawn as 1 pixel.
   */
  public CustomListView(Context context) {
    super(context);
  }

  public CustomListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    
    readAttributes(attrs);
  }
  
  public final void readAttributes(AttributeSet attrs) {
    TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomListView);
    
    // The indexes refer to the CustomListView styleable. dividerHeight falls back to 1 pixel when
    // the attribute is missing.
    showDivider = array.getBoolean(3, false);
    flatMode = array.getBoolean(0, false);
    divider = array.getDrawable(1);
    dividerHeight = array.getDimensionPixelSize(2, 1);

    array.recycle();
  }
  
  public void dispatchItemClick(int pos) {
    // With no listener the click is ignored. The item lookup expects an adapter to be set.
    if(itemClickListener != null) itemClickListener.onItemClick(pos, adapter.getItem(pos));
  }

  /**
   * Returns false, leaving the long click unhandled, when no listener is set.
   */
  public boolean dispatchItemLongClick(int pos) {
    return itemLongClickListener != null && itemLongClickListener.onLongClick(pos, adapter.getItem(pos));
  }

  /**
   * Forwards a long click to the list as a long click on the position captured at construction.
   */
  public static final class ListItemLongClickListener implements View.OnLongClickListener {

    public final CustomListView listView;

    public final int position;

    public ListItemLongClickListener(CustomListView listView, int position) {
      this.listView = listView;
      this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
      return listView.dispatchItemLongClick(position);
    }
  }
  
  public final void rebuildItems() {
    // The empty view is resolved before removeAllViews, so a child with the id android.R.id.empty
    // in the layout is found while it is still attached. Otherwise a centred text view showing " -
    // " is created. Only a view found or created here is made visible.
    if(emptyView == null) {
      emptyView = findViewById(android.R.id.empty);
      if(emptyView == null) {
        emptyView = new AppCompatTextView(getContext());
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((TextView)emptyView).setGravity(Gravity.CENTER_HORIZONTAL);
        ((TextView)emptyView).setText(" - ");
      }
      emptyView.setVisibility(View.VISIBLE);
    }
    
    // All children are removed, including the empty view. With no adapter the list stays blank and
    // does not show the empty view either.
    this.removeAllViews();
    if(adapter != null) {
      for(int pos = 0; pos < adapter.getCount(); pos++) {
        LinearLayout itemLayout = new LinearLayout(getContext());
        adapter.getCount();
        LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemLayout.setLayoutParams(layoutParams);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        // Flat mode gives plain rows: no selector, not focusable, clickable or long-clickable, and
        // no listeners attached below.
        if(!flatMode) itemLayout.setBackgroundResource(listSelector);
        
        itemLayout.setFocusable(!flatMode);
        itemLayout.setLongClickable(!flatMode);
        itemLayout.setClickable(!flatMode);
        // Each row copies the list's enabled state at build time. Later setEnabled calls on the
        // list do not reach rows that already exist.
        itemLayout.setEnabled(isEnabled());
        
        itemLayout.addView(adapter.getItemView(pos));
        
        // A divider goes inside every row except the last. With 3 items, rows 0 and 1 get one and
        // row 2 does not.
        if(showDivider && pos != adapter.getCount() - 1) {
          LinearLayout dividerLayout = new LinearLayout(getContext());
          dividerLayout.setLayerType(LAYER_TYPE_SOFTWARE, null);
          // A height of 0 is drawn as 1 pixel.
          dividerLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
            dividerHeight == 0 ? 1 : dividerHeight));

          // Without a divider drawable, a default drawable resource is used. A nonzero
          // dividerResId then overrides either one.
          Drawable d = divider == null ? ContextCompat.getDrawable(getContext(), 
              2131230955) : divider;
          dividerLayout.setBackgroundDrawable(d);

          if (dividerResId != 0) {
            dividerLayout.setBackgroundResource(dividerResId);
          }
          itemLayout.addView(dividerLayout);
        }
        
        this.addView(itemLayout);
        
        if(!flatMode) {
          // Both listeners capture the position at build time, so rows must be rebuilt when the
          // order of the data changes.
          itemLayout.setOnClickListener(new ListItemClickListener(this, pos));
          itemLayout.setOnLongClickListener(new ListItemLongClickListener(this, pos));
        }
      }
      // The empty view is added only when an adapter is set and it reports no items.
      if(adapter.getCount() == 0) this.addView(emptyView);
    }
  }

  public BaseListAdapter getAdapter() {
    return adapter;
  }

  public View getEmptyView() {
    return emptyView;
  }
  
  public void setAdapter(BaseListAdapter adapter) {
    this.adapter = adapter;
    if(adapter != null) {
      adapter.owner = this;
    }
    rebuildItems();
  }
  
  /**
   * Attaches the adapter without rebuilding, so the old rows stay until rebuildItems or setData
   * runs.
   */
  public void setAdapterNoInvalidate(BaseListAdapter adapter) {
    this.adapter = adapter;
    if(adapter != null) {
      adapter.owner = this;
    }
  }

  public void setDivider(Drawable divider) {
    // Takes the drawable's intrinsic height as the divider height. A null drawable sets the height
    // to 0, which rebuildItems draws as 1 pixel using the default drawable.
    if(divider != null) dividerHeight = divider.getIntrinsicHeight();
    else dividerHeight = 0;
    this.divider = divider;
  }

  public void setDivider(int resId) {
    this.dividerResId = resId;
  }

  public void setDividerHeight(int dividerHeight) {
    this.dividerHeight = dividerHeight;
  }

  public void setEmptyView(View emptyView) {
    this.emptyView = emptyView;
    // emptyView must be non-null. It is detached from any current parent so that rebuildItems can
    // add it to this list, and it is not made visible here.
    if(emptyView.getParent() != null) {
      ViewGroup parent = (ViewGroup) emptyView.getParent();
      if(parent != null) {
        parent.removeView(emptyView);
      }
    }
  }

  public void setFlatMode(boolean flatMode) {
    this.flatMode = flatMode;
  }

  public void setItemClickListener(ItemClickListener listener) {
    this.itemClickListener = listener;
  }
  
  public void setItemLongClickListener(ItemLongClickListener listener) {
    this.itemLongClickListener = listener;
  }

  public void setListSelector(int listSelector) {
    this.listSelector = listSelector;
  }

  public void setShowDivider(boolean showDivider) {
    this.showDivider = showDivider;
  }

}
