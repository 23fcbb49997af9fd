/*
 * Operation frame whose behaviour pluggable aspects can watch and override. attachPlugins builds
 * plugin instances from the registered providers into the shared plugins set, attaches frame
 * plugins and starts task controls; later hooks look plugins up by interface. Error interceptors
 * can suppress default error handling, render interceptors can replace rendering, click callbacks
 * hear process changes, view listeners see each operation view, and release removes task controls.
 * renderOperation also reads a step's fallback URL and delay and, when a fallback handler is set,
 * schedules a delayed fallback job on the global scope.
 */
package ru.belnovia.dbo.client.android.ui.operation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.PropertyMto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import ru.belnovia.dbo.client.protocol.operation.StepProperty;

import unnamed.ActivityResultRegistry;
import unnamed.Aspect;
import unnamed.BuilderListener;
import unnamed.ClickCallback2;
import unnamed.CompositeAction;
import unnamed.ContextSource;
import unnamed.ErrorInterceptor;
import unnamed.FallbackOperationHandler;
import unnamed.FallbackOperationStrategy;
import unnamed.FallbackUrl;
import unnamed.FallbackUrlCallback;
import unnamed.FallbackUrlStartAction;
import unnamed.FramePlugin;
import unnamed.OperationScreenBuilder;
import unnamed.OperationUi;
import unnamed.OperationUiHelper;
import unnamed.Provider2;
import unnamed.RenderInterceptor;
import unnamed.StoredEntry;
import unnamed.TaskControl;
import unnamed.ViewListener;

public class AspectExecuteOperationFrame extends ExecuteOperationFrame {
    /**
     * Holds providers keyed by aspect and the instances built from them; get(type) is used to
     * fetch plugins by interface for each hook.
     */
    public final Provider2 plugins = new Provider2();

    /**
     * Fallback scheduling happens only while this is set; renderOperation clears it whenever the
     * step or the handler gives no fallback.
     */
    public FallbackOperationHandler fallbackOperationHandler;

    /**
     * Returned by createBuilderListener; passes the builder's events on to the registered plugins.
     */
    public final class FrameListener implements BuilderListener {
        @Override
        public final void onOperationView(OperationMetaMto operationMeta, View operationView) {
            // Every view listener is told about each new operation view, in registration order.
            ArrayList registeredPlugins = plugins.get(ViewListener.class);
            Iterator it = registeredPlugins.iterator();

            while (it.hasNext()) {
                ((ViewListener) it.next()).onOperationView(operationMeta, operationView);
            }
        }

        @Override
        public final void onOperationData(OperationMetaMto meta, HashMap data, OperationScreenBuilder stagingData) {
            new ArrayList(data.values());

            ArrayList registeredPlugins = plugins.get(ViewListener.class);
            Iterator iterator = registeredPlugins.iterator();

            // the listeners are only walked here, none of them is called
            while (iterator.hasNext()) {
                iterator.next();
            }
        }
    }

    public AspectExecuteOperationFrame(Context context) {
        super(context);
    }

    public AspectExecuteOperationFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void handleError(boolean back, Exception error) {
        // Every interceptor is asked, even after one has handled the error, because &= does not
        // short-circuit.
        ArrayList registeredPlugins = plugins.get(ErrorInterceptor.class);
        Iterator iterator = registeredPlugins.iterator();
        // True means that no interceptor has claimed the error yet. Example: with two interceptors
        // returning false and then true, the flag goes true, then false, and the default handling
        // is skipped.
        boolean intercepted = true;
        while (iterator.hasNext()) {
            intercepted &= !((ErrorInterceptor) iterator.next()).handleError(this, back, error);
        }
        if (intercepted) {
            super.handleError(back, error);
        }
    }

    public FallbackOperationHandler getFallbackOperationStrategyHandler() {
        return fallbackOperationHandler;
    }

    @Override
    public final void onProcessChanged() {
        // The current process is fetched once and given to every click callback.
        ContextSource opProcess = getOperationProcess();
        ArrayList registeredPlugins = plugins.get(ClickCallback2.class);
        Iterator iterator = registeredPlugins.iterator();
        while (iterator.hasNext()) {
            ((ClickCallback2) iterator.next()).onEvent(opProcess);
        }
    }

    @Override
    public final void release() {
        // The base frame is released first; the started task controls are removed afterwards.
        super.release();
        ArrayList registeredPlugins = plugins.get(TaskControl.class);
        Iterator iterator = registeredPlugins.iterator();
        while (iterator.hasNext()) {
            ((TaskControl) iterator.next()).remove();
        }
    }

    @Override
    public final void renderOperation(OperationMetaMto operationMeta, OperationUi items, Map<String, Integer> fieldMap) {
        PropertyMto[] operationProperties = operationMeta.getProperties();

        // Reads the fallbackUrl step property; when it is absent, no fallback is built and the
        // handler is cleared below.
        String fallbackUrl = (String) OperationUiHelper.propertyValue(OperationUiHelper.findProperty(StepProperty.fallbackUrl.name(), operationProperties));
        FallbackUrl fallbackUrlObj = null;
        if (fallbackUrl != null) {
            // The delay is optional; a stored 5 becomes 5L, and a missing delay stays null.
            Integer delay = (Integer) OperationUiHelper.propertyValue(OperationUiHelper.findProperty(StepProperty.fallbackUrlDelay.name(), operationProperties));
            Long safeDelay = null;
            if (delay != null) {
                safeDelay = Long.valueOf((long) delay.intValue());
            }
            fallbackUrlObj = new FallbackUrl(fallbackUrl, safeDelay);
        }

        // Needs both a fallback URL on this step and a handler; otherwise the handler is dropped
        // so that no earlier fallback carries over.
        if (fallbackUrlObj != null && fallbackOperationHandler != null) {
            FallbackOperationHandler handler = fallbackOperationHandler;
            // Clears the handler's earlier state before a new fallback is set up for this step.
            handler.reset();
            PropertyMto[] currentProperties = operationMeta.getProperties();
            FallbackUrl info = null;
            String currentUrl = (String) OperationUiHelper.propertyValue(OperationUiHelper.findProperty(StepProperty.fallbackUrl.name(), currentProperties));
            if (currentUrl != null) {
                Integer currentDelay = (Integer) OperationUiHelper.propertyValue(OperationUiHelper.findProperty(StepProperty.fallbackUrlDelay.name(), currentProperties));

                Long safeDelay = null;
                if (currentDelay != null) {
                    safeDelay = Long.valueOf((long) currentDelay.intValue());
                }
                info = new FallbackUrl(currentUrl, safeDelay);
            }

            FallbackOperationStrategy nextStep = null;
            String url;
            // handler.nextStep must be a NextStepAction (or null) at this point, or the cast below
            // throws.
            if (info != null && (url = info.url) != null) {
                FallbackUrlCallback callback = new FallbackUrlCallback(handler, url);
                AspectExecuteOperationActivity.NextStepAction actualAction = (AspectExecuteOperationActivity.NextStepAction) handler.nextStep;
                nextStep = new FallbackOperationStrategy(actualAction, callback);
            }

            Long delay = null;
            if (info != null) {
                delay = info.delay;
            }
            // With a URL but no delay, the handler stays reset and nothing is scheduled.
            if (delay != null && nextStep != null) {
                handler.fallbackStep = nextStep;
                // Unboxing is safe, because delay was checked to be non-null above.
                long actualDelay = info.delay;
                FallbackUrlCallback callback = (FallbackUrlCallback) nextStep.finishAction;
                StoredEntry entry = new StoredEntry(actualDelay, new CompositeAction(0, handler, callback));
                handler.storedEntry = entry;

                // Cancels any job the entry already holds before launching, so the entry keeps at
                // most one job of its own.
                Job owner = entry.owner;
                if (owner != null) {
                    owner.cancel(null);
                }
                entry.dirty = false;

                // GlobalScope ties the job to no lifecycle; it can be cancelled only through
                // entry.owner.
                entry.owner = BuildersKt.launch(
                        GlobalScope.INSTANCE,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> new FallbackUrlStartAction(
                                entry
                        ).invoke(continuation)
                );
            }
        } else {

            fallbackOperationHandler = null;
        }


        ArrayList registeredPlugins = plugins.get(RenderInterceptor.class);
        Iterator iterator = registeredPlugins.iterator();
        // Any interceptor returning true suppresses the default render; |= still calls each one.
        boolean intercepted = false;
        while (iterator.hasNext()) {
            intercepted |= ((RenderInterceptor) iterator.next()).intercept(this, operationMeta);
        }

        if (!intercepted) {
            super.renderOperation(operationMeta, items, fieldMap);
        } else if (getCurrentStage() == null) {
            ActivityResultRegistry result = new ActivityResultRegistry(getStartForResultContext());
            setCurrentStage(new OperationStage(result));
        }
    }

    public final void attachPlugins(List<Aspect> aspects) {

        // Each call replaces the whole plugin set; aspects without a registered provider are
        // skipped without error.
        plugins.instances.clear();

        Iterator iterator = aspects.iterator();

        while (iterator.hasNext()) {
            Aspect plugin = (Aspect) iterator.next();

            if (plugins.providers.containsKey(plugin)) {
                // A new instance is created for every aspect passed in.
                Object instance = plugins.providers.get(plugin).create();

                plugins.instances.add(instance);
            }
        }

        // Frame plugins are attached only after all instances exist, in the order they were built.
        Collection filtered = plugins.get(FramePlugin.class);
        Iterator it2 = filtered.iterator();
        while (it2.hasNext()) {
            ((FramePlugin) it2.next()).attach(this);
        }

        Collection remaining = plugins.get(TaskControl.class);
        Iterator it3 = remaining.iterator();
        // Each TaskControl is started here and runs until release() removes it.
        while (it3.hasNext()) {
            TaskControl service = (TaskControl) it3.next();
            getLocalNotificationService();
            service.start();
        }
    }

    @Override
    public final BuilderListener createBuilderListener() {
        // Called by the base frame, which receives a listener that routes builder events to the
        // plugins.
        return new FrameListener();
    }

    /**
     * Drops the fallback and then runs the base error handling directly, so error interceptors are
     * not consulted.
     */
    public final void resetFallback() {
        fallbackOperationHandler = null;
        super.handleError(false, null);
    }

    /**
     * Takes effect at the next renderOperation, which uses the handler or clears it.
     */
    public void setFallbackOperationHandler(FallbackOperationHandler strategy) {
        fallbackOperationHandler = strategy;
    }
}
