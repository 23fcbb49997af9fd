/*
 * Inflates the label item layout, attaches it to the given parent and looks up its child views,
 * failing with a NullPointerException that names the missing resource when a required view is
 * absent. The returned binding holds the icon as primary and the info text as secondary. The other
 * constructors reuse the same two fields, either for any two objects or for a Context and its
 * PackageManager.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.view.HidableTextView;

/**
 * Binding of the label item layout (its icon, second icon and info text), also used as a plain
 * pair; which fields hold what depends on the constructor used.
 */
public final class ItemBinding
{
    public static ItemBinding inflate(
        final LayoutInflater layoutInflater,
        final ViewGroup parent
    )
    {
        final View view;
        
        // Inflated without attaching so that layout parameters come from the parent; the view is
        // added to the parent explicitly on the next step.
        view = layoutInflater.inflate(
            2131558559,
            parent,
            false
        );
        
        // Attach to parent view
        parent.addView(view);
        
        final ItemBinding binding;
        
        ImageView icon;
        // Each required child is searched recursively within the inflated view; a missing one
        // aborts binding with its resource name in the message.
        icon = (ImageView) ViewFinder.findViewByIdRecursive(2131362060, view);
        if(icon == null) {
            String missingResourceName;
            missingResourceName = view.getResources()
                                      .getResourceName(2131362060);
            
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(missingResourceName)
            );
        }
        
        final int icon_id;
        icon_id = R.id.icon;
        
        {
            ImageView secondIcon;
            secondIcon = (ImageView) ViewFinder.findViewByIdRecursive(
                icon_id,
                view
            );
            
            if(secondIcon == null) {
                String missingResourceName;
                missingResourceName = view.getResources()
                                          .getResourceName(icon_id);
                
                throw new NullPointerException(
                    "Missing required view with ID: "
                        .concat(missingResourceName)
                );
            }
        }
        
        final int infoText_id;
        infoText_id = 2131362879;
        
        HidableTextView infoText;
        infoText = (HidableTextView) ViewFinder.findViewByIdRecursive(
            infoText_id,
            view
        );
        
        if(infoText == null) {
            String missingResourceName;
            missingResourceName = view.getResources()
                                      .getResourceName(infoText_id);
            
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(missingResourceName)
            );
        }
        
        final RelativeLayout root;
        // The cast requires the layout's root view to be a RelativeLayout, otherwise
        // ClassCastException is thrown here.
        root = (RelativeLayout) view;
        
        // Only the first icon and the info text are kept, as primary and secondary.
        binding = new ItemBinding(
            icon,
            infoText
        );
        
        return binding;
    }
    
    /**
     * Generic pair use: stores both values as given, with no null checks.
     */
    public ItemBinding(
        Object primary,
        Object secondary
    )
    {
        this.primary = primary;
        this.secondary = secondary;
    }
    
    /**
     * A null context is rejected before getPackageManager could be called on it.
     */
    public ItemBinding(
        Context context
    )
    {
        Intrinsics.checkNotNullParameter(context, "context");
        
        this.primary = context;
        this.secondary = context.getPackageManager();
    }
    
    /**
     * Leaves both fields null for the caller to fill in.
     */
    public ItemBinding()
    {
    }
    
    
    public Object primary;
    public Object secondary;
}
