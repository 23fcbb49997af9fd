/*
 * Reads and writes a field, found by name through MethodInvoker, on whichever object setContext
 * last supplied.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ContextBoundProperty<B, T> extends TypedClassRef<T> implements ContextProperty<B, T> {

    /**
     * setContext must run before getValue or setValue; while this is null both throw a
     * NullPointerException with a message.
     */
    public Object contextObject;
    public String propertyName;

    public ContextBoundProperty(Class cls) {
        super(cls);
    }

    @Override
    public final void setContext(B context) {
        this.contextObject = context;
    }

    @Override
    public final T getValue() {
        Preconditions.checkNotNull(this.contextObject, "Context object was not set!");
        Object obj = this.contextObject;
        // The field is looked up on the context object's runtime class on every read, so a new
        // context changes the class searched.
        return (T) MethodInvoker.getFieldValue(MethodInvoker.findField(this.propertyName, obj.getClass()), obj);
    }

    @Override
    public final void setValue(T value) {
        // Writing also needs a context object; the value goes into the named field.
        Preconditions.checkNotNull(this.contextObject, "Context object isn't set!");
        Object obj2 = this.contextObject;
        MethodInvoker.setFieldValue(this.propertyName, obj2, value);
    }
}
