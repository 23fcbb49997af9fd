/*
 * Applies reflection-driven binding to annotated methods, and the kind field chooses which
 * annotation this instance handles. Kind 1 evaluates an Enabled method and sets a view's enabled
 * state. Kind 0 registers a click handler in the stub registry. Every other kind passes to the
 * base class.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class AnnotationHandler2 extends AnnotationHandlerBase {

  public final int kind;

  public AnnotationHandler2(int kind, Class type) {
    super(type);
    this.kind = kind;
  }

  @Override
  public void processMethod(Object obj, Method method, Annotation annotation, BindingContext.Listener listener) {
    switch (kind) {
      case 1:
        Enabled enabled = (Enabled) annotation;
        Class returnType = method.getReturnType();
        // Both primitive and boxed boolean returns are accepted, and the method must take no
        // parameters, so the invocation below passes no arguments.
        Preconditions.checkArgument(boolean.class.equals(returnType) || Boolean.class.equals(returnType), "Unsupported method '%s' return type. Only boolean return type supported. Actual '%s'", method.getName(), returnType);
        Preconditions.checkArgument(method.getParameterTypes().length == 0, "Unsupported method '%s' parameters list. Injector supports only no params method", method.getName());
        Boolean result = (Boolean) MethodInvoker.invoke(obj, method);
        Preconditions.checkNotNull(result, "Method '%s' invocation returns null value", method.getName());
        // A null result is rejected first, because unboxing it for setEnabled would fail.
        InjectorHelper.findView(listener, enabled.value()).setEnabled(result);
        return;
      default:
        super.processMethod(obj, method, annotation, listener);
        return;
    }
  }

  @Override
  public void processMethod(Object obj, Method method, Annotation annotation, BindingContext.Listener listener, MockStubRegistry handlerRegistry) {
    switch (kind) {
      case 0:
        MethodTag methodTag = (MethodTag) annotation;
        handlerRegistry.setDefaultValueProvider(method, new ClickHandler2(methodTag.value()));
        return;
      default:
        super.processMethod(obj, method, annotation, listener, handlerRegistry);
        return;
    }
  }
}
