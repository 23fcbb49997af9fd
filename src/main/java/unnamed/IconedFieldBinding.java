/*
 * Holds two untyped slots whose meaning depends on how the object was made: inflate fills them
 * with an image view and an icon edit text, while the list constructor stores a list and an empty
 * set that getItems and getTags cast back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import ru.belnovia.dbo.client.android.ui.view.IconedEditText;

@Deprecated
public final class IconedFieldBinding {
    public Object editText;
    public Object items;

    public IconedFieldBinding(List list) {
        Set suggestions = Collections.emptySet();
        this.items = list;
        this.editText = suggestions;
    }
    /**
     * Inflates without attaching, then adds the view to parent itself; id always holds the
     * resource being looked up, so the exception names whichever of the two views is missing
     * first.
     */
    public static IconedFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View edgetoEdge = inflater.inflate(2131558783, parent, false);
        parent.addView(edgetoEdge);
        int id = 2131362030;
        ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(id, edgetoEdge);
        if (imageView != null) {
            FrameLayout frameLayout = (FrameLayout) edgetoEdge;
            id = 2131362676;
            IconedEditText iconedEditText = (IconedEditText) ViewFinder.findViewByIdRecursive(id, edgetoEdge);
            if (iconedEditText != null) {
                IconedFieldBinding iconedFieldBinding = new IconedFieldBinding();
                iconedFieldBinding.items = imageView;
                iconedFieldBinding.editText = iconedEditText;
                return iconedFieldBinding;
            }
        }
        String resourceName = edgetoEdge.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public List getItems() {
        return (List) this.items;
    }
    /**
     * Always returns an empty list, whatever the stored fields hold.
     */
    public List getSuggestions() {
        return Collections.emptyList();
    }
    public Set getTags() {
        return (Set) this.editText;
    }
    public IconedFieldBinding() {
    }
}
