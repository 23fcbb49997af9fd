/*
 * Lets an operation screen carry extra aspects. Launcher packs an OperationInvocation's id and
 * parameter array, plus the aspects, into the intent. configureFrame injects them and attaches
 * them to the frame as plugins. Launching can be plain or for a result, and from an Activity or
 * from an Entity host. NextStepAction acts on the inherited frame as a Kotlin no-argument
 * callback.
 */
package ru.belnovia.dbo.client.android.ui.operation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ActivityLauncher2;
import unnamed.Aspect;
import unnamed.Entity;
import unnamed.Inject;
import unnamed.InjectionHelper;

/**
 * Runs a server-side operation on its own screen, with the aspects it was launched with attached
 * to the frame as plugins.
 */
public class AspectExecuteOperationActivity extends ExecuteOperationActivity {

    public static final int REQUEST_CODE = 0;

    public static final int UNSET_VALUE = 0;

    public static final Launcher Launcher = new Launcher();

    @Inject
    private Aspect[] aspects;

    /**
     * Runs before the operation starts, so the plugins see the operation from its first step.
     */
    @Override
    public <T extends ExecuteOperationFrame> void configureFrame(T frame) {
        // The aspects field is null until this call fills it; the frame must be an
        // AspectExecuteOperationFrame, or the cast below throws.
        InjectionHelper.injectInstance(this, AspectExecuteOperationActivity.class, this);
        ((AspectExecuteOperationFrame) frame).attachPlugins(Arrays.asList(aspects));
    }

    /**
     * Opens the screen: the operation id, its parameters and the aspects go to the activity's
     * Inject fields as launch arguments.
     */
    public static final class Launcher {

        public final Intent createIntent(Context context, OperationInvocation invocation, Aspect[] aspects) {
            return new ActivityLauncher2(context, AspectExecuteOperationActivity.class)
                    .put(invocation.getOperationId())
                    .put(invocation.getParametersArray())
                    .put(aspects)
                    .build();
        }

        public final void launch(Context context, OperationInvocation invocation, Aspect[] aspects) {
            // Started without a result, so nothing reports back to the caller.
            context.startActivity(createIntent(context, invocation, aspects));
        }

        public final void launchForResult(Entity host, OperationInvocation invocation, int requestCode, Aspect[] aspects) {
            // The Entity overload builds the intent with the host's context and starts it through
            // the host's own startActivityForResult2.
            host.startActivityForResult2(createIntent(host.getContext(), invocation, aspects), requestCode);
        }

        public final void launchForResult(Activity activity, OperationInvocation invocation, int requestCode, Aspect[] aspects) {
            // Here the activity is both the context for the intent and the caller that receives
            // the result for requestCode.
            activity.startActivityForResult(createIntent(activity, invocation, aspects), requestCode);
        }
    }

    /**
     * Moves the operation on after a step's fallback was used: the frame drops the fallback and
     * finishes the step without an error.
     */
    public final class NextStepAction implements Function0<Unit> {
        @Override
        public Unit invoke() {
            ((AspectExecuteOperationFrame) operationFrame).resetFallback();
            // Kotlin callers of a Function0 expect Unit, so the singleton is returned.
            return Unit.INSTANCE;
        }
    }
}
