/*
 * Combines Events contexts and runs a thread-context hook on resume. mergeContexts joins two
 * contexts while passing ErrorEvent entries through copyForChild or mergeForChild;
 * applyInterceptor adds Dispatchers.DEFAULT to the merged result; interceptResume searches caller
 * frames for a ThreadContextElement.
 */
package unnamed;

public final class ContextOpsKt {
    
    public static final Events mergeContexts(Events first, Events second, boolean copyChildErrors) {
        // Each side is folded from false with OrAccumulator into one flag; if neither flag is set,
        // a plain plus is enough.
        boolean leftHasCopyable = first.fold(false, OrAccumulator.INSTANCE);
        boolean rightHasCopyable = second.fold(false, OrAccumulator.INSTANCE);
        
        if (!leftHasCopyable && !rightHasCopyable) {
            return first.plus(second);
        }
        
        // Boxed because the local class below shrinks the right context as it consumes its keys.
        ValueHolder6<Events> secondHolder = new ValueHolder6<>();
        secondHolder.value = second;
        
        final class MergeLambda extends AbstractLambda implements Function2 {
            MergeLambda() {
                super(2);
            }
            
            @Override
            public final Object invoke(Object o, Object o1) {
                Events acc = (Events) o;
                Events.EventRecord element = (Events.EventRecord) o1;
                Events result;
                if (!(element instanceof ErrorEvent)) {
                    result = acc.plus(element);
                } else {
                    // A left ErrorEvent with no same-key entry on the right is kept, copied when
                    // copyChildErrors is set; otherwise it absorbs the right entry through
                    // mergeForChild and that key leaves the right, so it is not added twice.
                    if (secondHolder.value.get(element.getKey()) == null) {
                        result = acc.plus(copyChildErrors ? ((ErrorEvent) element).copyForChild() : (ErrorEvent) element);
                    } else {
                        Events.EventRecord overwriting = secondHolder.value.get(element.getKey());
                        secondHolder.value = secondHolder.value.minusKey(element.getKey());
                        result = acc.plus(((ErrorEvent) element).mergeForChild(overwriting));
                    }
                }
                return result;
            }
        }
        
        Events mergedFirst = first.fold(Marker.INSTANCE, new MergeLambda());
        
        if (rightHasCopyable) {
            // The remaining right entries are rebuilt through ReplaceContextLambda, which copies
            // each ErrorEvent for the child.
            secondHolder.value = secondHolder.value.fold(Marker.INSTANCE, ReplaceContextLambda.INSTANCE);
        }
        
        return mergedFirst.plus(secondHolder.value);
    }
    
    public static final Events applyInterceptor(ShapeModelProvider scope, Events explicitContext) {
        Events meged = mergeContexts(scope.getShape(), explicitContext, true);
        // DEFAULT is added only when the result is not DEFAULT itself and holds nothing under
        // InterceptorKey.KEY.
        return (meged != Dispatchers.DEFAULT && meged.get(ContextInterceptor.InterceptorKey.KEY) == null)
                ? meged.plus(Dispatchers.DEFAULT)
                : meged;
    }
    
    public static final ThreadContextElement<?> interceptResume(Continuation<?> continuation, Events context, Object value) {
        if (!(continuation instanceof StackFrame)) {
            return null;
        }
        
        if (context.get(EmptyContext.INSTANCE) == null) {
            return null;
        }
        
        ThreadContextElement<?> element = null;
        StackFrame owner = (StackFrame) continuation;
        // The starting frame is checked only for StopFrame; each step moves to the caller, ending
        // at a StopFrame, a null caller or the first ThreadContextElement.
        do {
            if (owner instanceof StopFrame) {
                break;
            }
            owner = owner.getCallerFrame();
            if (owner == null) {
                break;
            }
            if (owner instanceof ThreadContextElement) {
                element = (ThreadContextElement<?>) owner;
                break;
            }
        } while (true);
        
        if (element != null) {
            element.updateThreadContext(context, value);
        }
        
        return element;
    }
}
