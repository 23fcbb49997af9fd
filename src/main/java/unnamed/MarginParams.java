/*
 * Margin layout params extended with header, row, column, span, order and gravity fields; the size
 * constructor sets defaults, while the XML constructor leaves them at Java's zero and false.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.io.Serializable;

public final class MarginParams extends ViewGroup.MarginLayoutParams implements Serializable {
    public boolean isHeader;
    public int column;
    public int gravity;
    public int order;
    public int row;
    public int span;

    public MarginParams(int i, int i2) {
        super(i, i2);
        this.column = -1;
        this.isHeader = false;
        this.span = -1;
        this.order = 0;
    }

    public MarginParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
