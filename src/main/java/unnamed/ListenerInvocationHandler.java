/*
 * Dynamic proxy handler that forwards listener interface calls to annotated methods on a target
 * object. For each listener method, mapMethod records which annotated method to call and which
 * listener argument feeds each of its parameters, matched by exact type. invoke then rearranges
 * the incoming arguments according to that mapping. If a MockStubRegistry is set and its first
 * scope holds an answer for the annotated method, that answer is returned instead of calling the
 * target. methodMappings must be set before either method is used, and a listener method must be
 * mapped before its calls are dispatched.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public final class ListenerInvocationHandler implements ListenerMethodMapper, InvocationHandler {

  public MockStubRegistry listener;

  public Object target;

  public HashMap<Method, MethodMapping> methodMappings;

  /**
   * Each listener method can be mapped only once. A second call for the same method reaches the
   * duplicate-mapping exception at the end.
   */
  public void mapMethod(Method method, Method annotatedMethod) {
    if (methodMappings.get(method) == null) {
      MethodMapping methodMapping = new MethodMapping();
      methodMapping.method = annotatedMethod;
      // The annotated method may take fewer parameters than the listener method, but never more;
      // unused listener arguments are dropped. For example, a listener (View, int) mapped to an
      // annotated (int) gives argumentIndices [1].
      if (annotatedMethod.getParameterTypes().length <= method.getParameterTypes().length) {
        int[] argumentIndices = new int[annotatedMethod.getParameterTypes().length];
        int i = 0;
        for (Class parameterType : annotatedMethod.getParameterTypes()) {
          ArrayList matches = new ArrayList();
          for (int i2 = 0; i2 < method.getParameterTypes().length; i2++) {
            // Types are compared by identity, so a subtype, or Integer against int, does not
            // match.
            if (method.getParameterTypes()[i2] == parameterType) {
              matches.add(Integer.valueOf(i2));
            }
          }
          // Both zero matches and several matches fail, because the argument source would be
          // missing or ambiguous.
          if (matches.isEmpty()) {
            throw new IllegalStateException(
                new StringBuilder(MessageFormatter2.concat(
                        "Can't match parameters in annotated method '",
                        annotatedMethod.getName(),
                        "' and listener method '",
                        method.getName(),
                        "'. Parameter of type '"))
                    .append(parameterType)
                    .append("' not found in listener method.")
                    .toString());
          } else if (matches.size() <= 1) {
            argumentIndices[i] = ((Integer) matches.get(0)).intValue();
            i++;
          } else {
            throw new IllegalStateException(
                new StringBuilder(MessageFormatter2.concat(
                        "Can't match parameters in annotated method '",
                        annotatedMethod.getName(),
                        "' and listener method '",
                        method.getName(),
                        "'. More than one parameter of type '"))
                    .append(parameterType)
                    .append("' in listener method.")
                    .toString());
          }
        }
        methodMapping.argumentIndices = argumentIndices;
        methodMappings.put(method, methodMapping);
        // When a registry is present, the annotated method is also registered there, bound to the
        // current target.
        MockStubRegistry registry = listener;
        if (registry != null) {
          registry.registerInvocation(annotatedMethod, new MethodInvocation(annotatedMethod, target));
          return;
        }
        return;
      }
      // Reached when the annotated method has more parameters than the listener method.
      throw new IllegalStateException(
          MessageFormatter2.concat(
              "Number of arguments in annotated method '",
              annotatedMethod.getName(),
              "' is greater then number of arguments in listener method '",
              method.getName(),
              "'."));
    }
    throw new IllegalStateException(
        "Duplicate method mapping. Listener method '"
            + method
            + "' has been already mapped to '"
            + annotatedMethod
            + "' method");
  }

  @Override
  public Object invoke(
      Object proxy, Method method, Object[] args) {
    Object result;
    MethodMapping methodMapping = methodMappings.get(method);
    // Calls on listener methods that were never mapped return null without reaching the target.
    if (methodMapping == null) {
      return null;
    }
    int[] argumentIndices = methodMapping.argumentIndices;
    // Builds the annotated method's arguments in its own parameter order, picking each one from
    // the listener arguments by its recorded index.
    Object[] mappedArgs = new Object[argumentIndices.length];
    for (int i = 0; i < argumentIndices.length; i++) {
      mappedArgs[i] = args[argumentIndices[i]];
    }
    MockStubRegistry registry = listener;
    Method annotatedMethod = methodMapping.method;
    if (registry != null) {
      LinkedList scopes = registry.scopes;
      // Only the first scope in the registry's list is checked. getFirst throws if that list is
      // empty.
      if (((MockStubRegistry.StubScope) scopes.getFirst()).answers.containsKey(annotatedMethod)) {
        StubAnswer stub =
            (StubAnswer)
                ((MockStubRegistry.StubScope) scopes.getFirst())
                    .answers.get(annotatedMethod);
        Preconditions.checkNotNull(stub, "invocation is not registered for method %s", annotatedMethod.getName());
        result = stub.answer(mappedArgs);
        return result;
      }
    }
    // Without a registry or a matching answer, the call goes to the real target, which must be
    // non-null.
    Object invocationTarget = target;
    Preconditions.checkNotNull(invocationTarget, "Invocation target must be not null!", new Object[0]);
    Preconditions.checkNotNull(annotatedMethod, "Method must be not null!");
    result = MethodInvoker.invokeMethod(invocationTarget, annotatedMethod, mappedArgs);
    return result;
  }

  /**
   * Holds the annotated method and, for each of its parameters, the index of the listener argument
   * to pass.
   */
  public static final class MethodMapping {
    public int[] argumentIndices;
    public Method method;
  }
}
