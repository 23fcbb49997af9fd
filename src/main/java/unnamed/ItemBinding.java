package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.concurrent.ConcurrentHashMap;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.view.HidableTextView;

/**
 * Combines a view binding factory with a location request call; which fields hold what depends on
 * the constructor used.
 */
public final class ItemBinding
    implements ClientCall
{
    /**
     * Inflates the item layout, adds it to parent, and fails with NullPointerException naming the
     * resource if a required child view is absent.
     */
    public static ItemBinding inflate(
        final LayoutInflater layoutInflater,
        final ViewGroup parent
    )
    {
        final View view;
        
        // Inflates with attachToRoot false and then adds the view explicitly, so it is attached
        // exactly once.
        view = layoutInflater.inflate(
            2131558559,
            parent,
            false
        );
        
        // Attach to parent view
        parent.addView(view);
        
        final ItemBinding binding;
        
        ImageView icon;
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
        
        // This second lookup only verifies the view exists; the found view is not stored in the
        // binding.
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
        // The cast requires the inflated root to be a RelativeLayout, else ClassCastException.
        root = (RelativeLayout) view;
        
        // Passes the views through the two-object constructor, so primary holds the icon and
        // secondary the info text.
        binding = new ItemBinding(
            icon,
            infoText
        );
        
        return binding;
    }
    
    /**
     * Here secondary is a ConcurrentHashMap, which accept later casts to PendingIntent, so this
     * instance must not reach accept.
     */
    public ItemBinding(
        Converter4 listener
    )
    {
        this.primary = listener;
        this.secondary = new ConcurrentHashMap<>();
    }
    
    /**
     * Casts primary to UpdateRequest and secondary to PendingIntent, so only the two-object
     * constructor with those types fits here.
     */
    @Override
    public void accept(
        final Object subject,
        Object resultHolder
    )
    {
        PendingResult result;
        result = (PendingResult) resultHolder;
        
        LocationClient context;
        context = (LocationClient) subject;
        
        // Picks the callback-based request when the client supports the feature and the legacy
        // status-based request otherwise; both report into the same result.
        if(context.supportsFeature(ClientFeatures.REQUIRED)) {
            ((LocationService) context.getService()).requestWithCallback(
                (UpdateRequest) this.primary,
                (PendingIntent) this.secondary,
                new ResultCallbackAdapter(result)
            );
        } else {
            ((LocationService) context.getService()).requestLegacy(
                (UpdateRequest) this.primary,
                (PendingIntent) this.secondary,
                new StatusCallbackAdapter(result)
            );
        }
    }
    
    
    public ItemBinding(
        Object primary,
        Object secondary
    )
    {
        this.primary = primary;
        this.secondary = secondary;
    }
    
    /**
     * Stores the context and its package manager; a null context is rejected before either is
     * read.
     */
    public ItemBinding(
        Context context
    )
    {
        Intrinsics.checkNotNullParameter(context, "context");
        
        this.primary = context;
        this.secondary = context.getPackageManager();
    }
    
    public ItemBinding()
    {
    }
    
    
    public Object primary;
    public Object secondary;
}
