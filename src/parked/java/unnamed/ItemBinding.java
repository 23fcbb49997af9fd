/*
 * Sends a location update request through a client's service, using the callback-based call when
 * the client supports the required feature and the legacy call otherwise. Both calls wrap the
 * result holder in an adapter so the service's answer reaches it.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The other role of ItemBinding (a Play services location request call), whose types no class
 * holds.
 */
public final class ItemBinding
    implements ClientCall
{
    public ItemBinding(
        Converter4 listener
    )
    {
        this.primary = listener;
        this.secondary = new ConcurrentHashMap<>();
    }
    
    @Override
    public void accept(
        final Object subject,
        Object resultHolder
    )
    {
        // The casts fix the argument roles: resultHolder is the pending result to complete and
        // subject the client whose service is called.
        PendingResult result;
        result = (PendingResult) resultHolder;
        
        LocationClient context;
        context = (LocationClient) subject;
        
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
    
    

    public Object primary;
    public Object secondary;
}
