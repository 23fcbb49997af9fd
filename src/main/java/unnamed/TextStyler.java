/*
 * Each Group constant carries a style resource id, and applyStyle hands that id to
 * TextViewCompat.setTextAppearance, which replaces the view's text appearance attributes with the
 * style's.
 */
package unnamed;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import ru.belnovia.dbo.client.android.R;

/**
 * Gives text views the text appearance of their group.
 */
public final class TextStyler {

    public enum Group {
        GROUP(R.style.TextAppearance_Group);

        public final int style;

        Group(int style) {
            this.style = style;
        }
    }

    public static void applyStyle(TextView textView, Group group) {
        TextViewCompat.setTextAppearance(textView, group.style);
    }
}
