/*
 * Class-typed value cell whose reads and writes pass through a FieldAccessor.
 */
package unnamed;

public final class FieldValueBinding<T> extends TypedClassRef<T> {

	public T value;

	public final FieldAccessor<T> accessor;

	public FieldValueBinding(Class<T> clazz, FieldAccessor<T> accessor) {
		super(clazz);
		this.accessor = accessor;
	}

	@Override
	public final T getValue(){
		return accessor.onGet(value);
	}

	@Override
	public final void setValue(T value){
		// A null write reaches the accessor as the type's default (0 or false for primitives, null
		// otherwise), yet null itself is stored.
		T val = value == null ? (T) com.google.common.base.Defaults.defaultValue(type) : value;
		accessor.onSet(val);
		this.value = value;
	}
}
