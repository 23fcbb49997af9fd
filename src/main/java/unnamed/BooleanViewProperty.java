/*
 * Adapts one boolean flag of a View to the shared view-property interface: reads and writes go
 * through ViewPropertyHelper.ApiImpl, and two values differ only when their boolean readings
 * differ.
 */
package unnamed;

import android.view.View;

public final class BooleanViewProperty extends ViewPropertyHelper.ViewPropertyAdapter {

	public BooleanViewProperty(int tagKey, Class type, int contentChangeType, int minSdk) {

		super(tagKey, type, contentChangeType, minSdk);
	}

	@Override
	public Object getValue(View v) {

		return ViewPropertyHelper.ApiImpl.getFlag(v);
	}

	@Override
	public void setValue(View v, Object value) {

		ViewPropertyHelper.ApiImpl.setFlag(v, (Boolean) value);
	}

	@Override
	public boolean valuesDiffer(Object a, Object b) {

		// Example: null and FALSE do not differ, but null and TRUE do; a value that is not a
		// Boolean fails at the cast.
		Boolean first = (Boolean) a;
		Boolean second = (Boolean) b;
		// a null value counts as false
		return (first != null && first.booleanValue()) != (second != null && second.booleanValue());
	}
}
