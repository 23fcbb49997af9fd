/*
 * Holds a text view and a text classifier. The nested helper gets the classifier from the
 * classification service of the view's context and falls back to the no-op classifier when that
 * service is absent.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHelper {

    public TextView textView;
    public TextClassifier textClassifier;

    public static final class Api28Impl {
        public static TextClassifier getTextClassifier(TextView textView) {
            TextClassificationManager textClassificationManager = textView.getContext().getSystemService(TextClassificationManager.class);
            if (textClassificationManager != null) {
                return textClassificationManager.getTextClassifier();
            }
            return TextClassifier.NO_OP;
        }
    }
}
