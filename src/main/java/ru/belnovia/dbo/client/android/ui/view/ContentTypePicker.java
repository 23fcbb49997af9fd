/*
 * Picker for a resource content type that shows each type in a SimpleDataPicker as a named item.
 * ContentTypeItemConverter turns a type into a NamedItemMto whose id is the enum name and whose
 * label is a string resource. It reverses an item by parsing that id back with valueOf, which is
 * how getContentType gets the type behind the picker's current value.
 */
package ru.belnovia.dbo.client.android.ui.view;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.welrotec.dbo.client.protocol.operation.item.NamedItemMto;
import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;

import java.util.HashMap;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.history.filter.picker.SimpleDataPicker;

import unnamed.ReversibleFunction;
import unnamed.ValueWrapper;

public class ContentTypePicker extends LinearLayout {

  public final ValueWrapper binding = ValueWrapper.inflate(LayoutInflater.from(getContext()), this);
  public final ContentTypeItemConverter converter = new ContentTypeItemConverter(getContext());
  
  public ContentTypePicker(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ContentTypePicker(Context context) {
    super(context);
  }

  public ContentTypePicker(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  
  public ResourceContentTypeMto getContentType() {
    return (ResourceContentTypeMto) converter.reverse(((SimpleDataPicker) binding.value).getValue());
  }
  
  /**
   * Passes the converter along with the types, so the picker works with the same mapping that
   * getContentType reverses.
   */
  public void setTypeRanges(List<ResourceContentTypeMto> types, ResourceContentTypeMto defaultValue) {
    ((SimpleDataPicker) binding.value).setData(types, converter, defaultValue);
  }
  
  public static final class ContentTypeItemConverter implements ReversibleFunction {
    
    /**
     * Only PDF, XLS and PNG have labels. Converting any other type unboxes a null id and throws
     * NullPointerException.
     */
    public static final HashMap<ResourceContentTypeMto, Integer> labelIds;

    static {
      HashMap<ResourceContentTypeMto, Integer> map = new HashMap<>();
      Preconditions.checkNotNull(map, "Map must not be null!");
      map.put(ResourceContentTypeMto.PDF, 2131886799);
      map.put(ResourceContentTypeMto.XLS, 2131887055);
      map.put(ResourceContentTypeMto.PNG, 2131886811);
      labelIds = map;
    }
    
    public final Context context;
    
    public ContentTypeItemConverter(Context context) {
      this.context = context;
    }

    @Override
    public final Object convert(Object value) {
      ResourceContentTypeMto type = (ResourceContentTypeMto) value;
      String id = type.name();
      String label = context.getString(labelIds.get(type));
      return new NamedItemMto(id, label);
    }

    @Override
    public final Object reverse(Object item) {
      // The id must be an exact enum name, as convert produces it; any other string makes valueOf
      // throw IllegalArgumentException. For example, convert(PDF) gives the id "PDF", which
      // reverses to PDF.
      return ResourceContentTypeMto.valueOf(((NamedItemMto) item).getId());
    }
    
  }

}
