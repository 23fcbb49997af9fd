/*
 * Mutable parameter object passed with each target to Injector.inject; all fields are public and
 * set by the caller.
 */
package unnamed;

/**
 * One injection: the object whose context views, extras and the application come from, the
 * registry of method answers that the handlers fill, and which classes are walked.
 */
public final class InjectionRequest {
    public BindingContext.Listener bindingContext;
    public MockStubRegistry registry;
    /**
     * The class whose members are filled; the target's own class when null.
     */
    public Class<?> targetClass;
    /**
     * With includeSuperclasses the walk goes up to, but not including, this class.
     */
    public Class<?> stopClass;
    public boolean includeSuperclasses;
    public boolean completed;
}
