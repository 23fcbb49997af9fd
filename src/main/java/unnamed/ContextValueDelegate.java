/*
 * Reads and writes a value on a context object at a key path, through FieldListBuilder.readPath
 * and MethodInvoker.setFieldValue. setContext must be called before getValue or setValue;
 * otherwise Preconditions throws a NullPointerException.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ContextValueDelegate<B, T> extends TypedClassRef<T> implements ContextProperty<B, T> {
    public Object contextObject;
    public String key;

    @Override // unnamed.ContextProperty
    public final void setContext(B context) {
        this.contextObject = context;
    }

    @Override // unnamed.ResponseType
    public final T getValue() {
        Preconditions.checkNotNull(this.contextObject, "Context object was not set!");
        // The cast to T is unchecked, so a value of the wrong type only fails where the caller
        // uses it.
        return (T) FieldListBuilder.readPath(this.contextObject, this.key);
    }

    @Override // unnamed.ResponseType
    public final void setValue(final T value) {
        Preconditions.checkNotNull(this.contextObject, "Context object isn\'t set!");
        MethodInvoker.setFieldValue(this.key, this.contextObject, value);
    }

    public ContextValueDelegate(Class cls) {
        super(cls);
    }
}
