/*
 * Holds one step of an operation: its meta binder, the field holders keyed by parameter, the
 * actions, a view tag, the start-for-result context, a permission handler, a step id and the
 * registered event listeners. A full constructor validates the binder, field map and actions, and
 * a placeholder constructor serves when rendering was intercepted. OperationStageBuilder gathers
 * the same values through mutable fields with its own listener list. Each instance starts with an
 * empty listener list, to which listeners are only ever added.
 */
package ru.belnovia.dbo.client.android.ui.operation;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.Action;
import unnamed.ActivityResultRegistry;
import unnamed.EventHolder;
import unnamed.OperationEventListener;
import unnamed.FieldHolder;
import unnamed.PermissionManager;
import unnamed.ValueTransformer;
import unnamed.ViewTag;
import unnamed.WidgetBinding;

public final class OperationStage implements EventHolder {
    public final ActivityResultRegistry startForResultContext;
    public final PermissionManager permissionHandler;
    /**
     * The full constructor stores a WidgetBinding here, so that binder must be usable as a
     * ValueTransformer of the operation meta.
     */
    public final ValueTransformer<OperationMetaMto> operationMeta;
    public final Map<ParameterMetaMto, FieldHolder> parameterFields;
    public final ViewTag viewTag;
    public final ArrayList listeners;
    public final String stepId;
    /**
     * Not final; the placeholder constructor never sets it, so it is null there.
     */
    public Map<ActionMetaMto, Action> actions;

    public static final class OperationStageBuilder implements EventHolder {
        public final ViewTag viewTag;
        public final ActivityResultRegistry startForResultContext;
        public final ArrayList listeners;
        public final PermissionManager permissionHandler;
        public ValueTransformer<OperationMetaMto> operationMeta;
        public Map<ParameterMetaMto, FieldHolder> parameterFields;
        public String stepId;
        public Map<ActionMetaMto, Action> actions;

        /**
         * Only the view tag, context and permission handler are fixed here; meta, fields, step id
         * and actions are filled in later through the public fields.
         */
        public OperationStageBuilder(ViewTag operationView, ActivityResultRegistry startForResultContext, PermissionManager permissionHandler) {
            this.listeners = new ArrayList();

            this.viewTag = operationView;
            this.startForResultContext = startForResultContext;
            this.permissionHandler = permissionHandler;
        }

        @Override
        public final void addEventListener(OperationEventListener listener) {

            // Unlike the stage's own method, this adds a null listener without complaint.
            this.listeners.add(listener);
        }
    }

    /**
     * Placeholder stage used when rendering was intercepted: no meta, fields or permission
     * handler, and an empty step id.
     */
    public OperationStage(ActivityResultRegistry startForResultContext) {
        ArrayList listeners = new ArrayList();
        this.listeners = listeners;

        this.startForResultContext = startForResultContext;
        this.permissionHandler = null;
        this.operationMeta = null;
        this.parameterFields = null;
        this.stepId = "";
        // The placeholder gets its own new view tag of kind VIEW_TAG instead of a shared one.
        this.viewTag = new ViewTag(ViewTag.Kind.VIEW_TAG);
    }

    @Override
    public final void addEventListener(OperationEventListener listener) {

        // A null listener throws a NullPointerException with this message and is never added.
        Preconditions.checkNotNull(listener, "OperationEventListener must be not null");

        this.listeners.add(listener);
    }

    /**
     * actions is checked for null and stored in the actions field.
     */
    public OperationStage(WidgetBinding operationMeta, HashMap parameterFields, HashMap actions, ViewTag viewTag, ActivityResultRegistry context, PermissionManager permissionHandler, String stepId) {
        ArrayList listeners = new ArrayList();
        this.listeners = listeners;

        // Binder, field map and actions are required; context, permission handler, step id and view
        // tag may be null.
        Preconditions.checkNotNull(operationMeta, "binder must be not null!");
        Preconditions.checkNotNull(parameterFields, "fieldMap must be not null!");
        Preconditions.checkNotNull(actions, "actions must be not null!");

        // The maps are kept as passed, not copied, so the stage shares them with the caller.
        this.operationMeta = operationMeta;
        this.parameterFields = parameterFields;
        this.actions = actions;
        this.startForResultContext = context;
        this.permissionHandler = permissionHandler;
        this.stepId = stepId;
        this.viewTag = viewTag;
    }
}
