/*
 * Builds an ActionHandle for action metadata by picking the ActionFactory registered for its type
 * in a static map and wrapping it, together with the shared LockedDirtyFlag, in an
 * ActionMetaDecorator.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.ActionTypeMto;

import java.util.HashMap;
import com.google.common.base.Preconditions;

public final class ActionHandlerFactory {
    
    public final LockedDirtyFlag actionFactory;
    
    public static final HashMap<ActionTypeMto, ActionFactory> handlers;
    
    public ActionHandlerFactory(LockedDirtyFlag actionFactory) {
        this.actionFactory = actionFactory;
    }
    
    public final ActionHandle createAction(ActionMetaMto metaInfo) {
        // Only CLOSE and SUBMIT are registered; any other type passes a null factory to
        // ActionMetaDecorator.
        return new ActionHandle(new ActionMetaDecorator(handlers.get(metaInfo.getType()), actionFactory), actionFactory);
    }
    
    static {
        HashMap<ActionTypeMto, ActionFactory> map = new HashMap<>();
        Preconditions.checkNotNull(map, "Map must not be null!");
        map.put(ActionTypeMto.CLOSE, new ActionFactory2());
        map.put(ActionTypeMto.SUBMIT, new DefaultActionFactory());
        
        handlers = map;
    }
}
