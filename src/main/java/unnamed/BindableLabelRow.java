/*
 * getLabel reads the label from the bean through labelPath, passes it through labelMapper when one
 * is set, and turns the result into text.
 */
package unnamed;

import android.content.Context;

/**
 * A details row whose label is read from the bean (through labelMapper) instead of a fixed string,
 * e.g. the next payment of a loan labelled by its date.
 */
public final class BindableLabelRow extends FieldListBuilder.Row {

    public final PropertyPath labelPath;

    public Converter labelMapper;

    public BindableLabelRow(PropertyPath labelPath, String[] properties) {
        super(0, properties);
        this.labelPath = labelPath;
    }

    @Override
    public CharSequence getLabel(Context context, Object bean) {
        Object label = labelPath.getValue(bean);
        // The mapper also receives a null value; only its result is checked. For example, a null
        // path value with no mapper gives an empty label.
        if (labelMapper != null) {
            label = labelMapper.convert(label);
        }
        return label == null ? "" : label.toString();
    }
}
