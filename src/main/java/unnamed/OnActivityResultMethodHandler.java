package unnamed;

import android.content.Intent;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class OnActivityResultMethodHandler extends AnnotationHandler {

  public OnActivityResultMethodHandler() {
  }

  @Override
  public final void processMethod(
      Object module,
      Method method,
      Annotation annotationInstance,
      ActivityResultRegistry registry,
      MockStubRegistry invocationRegistry) {
    OnActivityResult annotation = (OnActivityResult) annotationInstance;
    invocationRegistry.registerInvocation(method, new MethodInvocation(method, module));
    ResultCallback activityResultListener =
        new ResultCallback(new ValuePair(invocationRegistry, method));
    int requestCode = annotation.value();
    int exactResultCode = annotation.resultCode();
    // Integer.MIN_VALUE accepts any result code
    if (exactResultCode == Integer.MIN_VALUE) {
      registry.register(requestCode, activityResultListener);
    } else {
      ActivityResultRegistry.ListenerKey listenerKey =
          new ActivityResultRegistry.ListenerKey(requestCode, Integer.valueOf(exactResultCode));
      registry.listeners.put(listenerKey, activityResultListener);
    }
  }

  public static final class ResultCallback implements ActivityResultListener {

    public final ValuePair target;

    public ResultCallback(ValuePair target) {
      this.target = target;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent payload) {
      Object[] args = new Object[] { requestCode, resultCode, payload };
      HashMap invocations = ((MockStubRegistry) target.first).scopes.getFirst().invocations;
      Method method = (Method) target.second;
      Invocation invocation = (Invocation) invocations.get(method);
      d31.n(invocation, "invocation is not registered for method %s", new Object[] { method.getName() });
      invocation.invoke(args);
    }

  }
}
