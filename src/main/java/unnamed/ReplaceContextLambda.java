/*
 * Two-argument fold step that adds one element to an accumulated Events context, replacing any
 * ErrorEvent with its copyForChild result; INSTANCE is a shared stateless instance.
 */
package unnamed;

public final class ReplaceContextLambda extends AbstractLambda implements Function2 {
    public static final ReplaceContextLambda INSTANCE = new ReplaceContextLambda(2);
    
    @Override
    public Object invoke(Object o, Object o2) {
        Events context = (Events) o;
        Events.EventRecord element = (Events.EventRecord)o2;
        Events result = element instanceof ErrorEvent
                ? context.plus(((ErrorEvent) element).copyForChild())
                : context.plus(element);
        return result;
    }
    
    public ReplaceContextLambda(int arity) {
        super(arity);
    }
}
