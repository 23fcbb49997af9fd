/*
 * Wires module methods annotated with OnActivityResult to activity results. For each such method
 * it stores an IntentMethodInvoker in the invocation registry and then registers a ResultCallback
 * with the context's ActivityResultRegistry. When a result arrives, the callback looks the method
 * up in the registry's first scope and calls the stored answer with the request code, result code
 * and intent. The invoker must be stored before any result arrives, or the lookup fails.
 */
package unnamed;

import android.content.Intent;
import android.util.Pair;

import com.google.common.base.Preconditions;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class OnActivityResultMethodHandler extends AnnotationHandlerBase {

  public OnActivityResultMethodHandler() {
    super(OnActivityResult.class);
  }

  @Override
  public final void processMethod(
      Object module,
      Method method,
      Annotation annotationInstance,
      BindingContext.Listener context,
      MockStubRegistry invocationRegistry) {
    OnActivityResult annotation = (OnActivityResult) annotationInstance;
    ActivityResultRegistry registry = context.getActivityResultRegistry();
    // Without a registry, nothing is stored at all, not even the invoker.
    if (registry == null) {
      return;
    }
    // Stored before the listener is created, so a result delivered later can find it.
    invocationRegistry.registerInvocation(method, new IntentMethodInvoker(method, module));
    ResultCallback activityResultListener =
        new ResultCallback(new Pair(invocationRegistry, method));
    int requestCode = annotation.value();
    int exactResultCode = annotation.resultCode();
    // Integer.MIN_VALUE accepts any result code
    if (exactResultCode == Integer.MIN_VALUE) {
      registry.register(requestCode, activityResultListener);
    } else {
      // An exact result code is keyed together with the request code and written straight into the
      // registry's listeners map, bypassing register.
      ActivityResultRegistry.ListenerKey listenerKey =
          new ActivityResultRegistry.ListenerKey(requestCode, Integer.valueOf(exactResultCode));
      registry.listeners.put(listenerKey, activityResultListener);
    }
  }

  public static final class ResultCallback implements ActivityResultListener {

    public final Pair target;

    public ResultCallback(Pair target) {
      this.target = target;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent payload) {
      // Arguments are passed in the order request code, result code, payload.
      Object[] args = new Object[] { requestCode, resultCode, payload };
      HashMap invocations = ((MockStubRegistry) target.first).scopes.getFirst().answers;
      Method method = (Method) target.second;
      StubAnswer invocation = (StubAnswer) invocations.get(method);
      // Throws NullPointerException naming the method when the first scope holds no answer for it.
      Preconditions.checkNotNull(invocation, "invocation is not registered for method %s", new Object[] { method.getName() });
      invocation.answer(args);
    }

  }
}
