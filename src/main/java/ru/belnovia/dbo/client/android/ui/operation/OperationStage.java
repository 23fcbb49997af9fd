package ru.belnovia.dbo.client.android.ui.operation;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionItem;
import unnamed.EventHolder;
import unnamed.OperationEventListener;
import unnamed.ParameterField;
import unnamed.PermissionManager;
import unnamed.Preconditions2;
import unnamed.ResultLauncher;
import unnamed.ValueTransformer;
import unnamed.ViewTag;
import unnamed.WidgetBinding;

/**
 * One rendered step of an operation; the listener list is always created, even when other fields
 * are null.
 */
public final class OperationStage implements EventHolder {
    public final ResultLauncher startForResultContext;
    public final PermissionManager permissionHandler;
    public final ValueTransformer<OperationMetaMto> operationMeta;
    public final Map<ParameterMetaMto, ParameterField> parameterFields;
    public final ViewTag viewTag;
    public final ArrayList listeners;
    public final String title;
    public Map<ActionMetaMto, ActionItem> actions;

    /**
     * Mutable counterpart collecting the parts of a stage; accepts null listeners unlike the
     * stage.
     */
    public static final class OperationStageBuilder implements EventHolder {
        public final ViewTag viewTag;
        public final ResultLauncher context;
        public final ArrayList listeners;
        public final PermissionManager permissionHandler;
        public ValueTransformer<OperationMetaMto> operationMeta;
        public Map<ParameterMetaMto, ParameterField> parameterFields;
        public String title;
        public Map<ActionMetaMto, ActionItem> actions;

        public OperationStageBuilder(ViewTag operationView, ResultLauncher startForResultContext, PermissionManager permissionHandler) {
            this.listeners = new ArrayList();

            this.viewTag = operationView;
            this.context = startForResultContext;
            this.permissionHandler = permissionHandler;
        }

        @Override
        public final void addEventListener(OperationEventListener listener) {

            this.listeners.add(listener);
        }
    }

    /**
     * Placeholder stage used when rendering was intercepted: no meta, fields or permission
     * handler, and an empty title.
     */
    public OperationStage(ResultLauncher startForResultContext) {
        ArrayList listeners = new ArrayList();
        this.listeners = listeners;

        this.startForResultContext = startForResultContext;
        this.permissionHandler = null;
        this.operationMeta = null;
        this.parameterFields = null;
        this.title = "";
        this.viewTag = new ViewTag(ViewTag.Kind.VIEW_TAG);
    }

    @Override
    public final void addEventListener(OperationEventListener listener) {

        // Null listeners are rejected here, unlike in the builder.
        Preconditions2.checkNotNull(listener, "OperationEventListener must be not null");

        this.listeners.add(listener);
    }

    /**
     * actions is checked for null but not stored, so the actions field stays null.
     */
    public OperationStage(WidgetBinding operationMeta, HashMap parameterFields, HashMap actions, ViewTag viewTag, ResultLauncher context, PermissionManager permissionHandler, String operationTitle) {
        ArrayList listeners = new ArrayList();
        this.listeners = listeners;

        // Binder, field map and actions are required; context, permission handler, title and view
        // tag may be null.
        Preconditions2.checkNotNull(operationMeta, "binder must be not null!");
        Preconditions2.checkNotNull(parameterFields, "fieldMap must be not null!");
        Preconditions2.checkNotNull(actions, "actions must be not null!");

        this.operationMeta = operationMeta;
        this.parameterFields = parameterFields;
        this.startForResultContext = context;
        this.permissionHandler = permissionHandler;
        this.title = operationTitle;
        this.viewTag = viewTag;
    }
}
