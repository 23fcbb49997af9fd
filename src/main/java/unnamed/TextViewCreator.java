package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * Base for building TextViews that holds a Context and factories for the title, subtitle and hint;
 * subclasses implement createTextView.
 */
public abstract class TextViewCreator {

    public final Context context;

    public final ViewFactory titleFactory;

    public final ViewFactory subtitleFactory;

    public final ViewFactory hintFactory;

    public TextViewCreator(Context context, ViewFactory titleFactory) {
        // Without explicit factories, the subtitle gets a new ViewProvider and the hint a new
        // DefaultTextFactory, both created separately for each instance.
        this(context, titleFactory, new ViewProvider(), new DefaultTextFactory());
    }

    public TextViewCreator(
            Context context,
            ViewFactory titleFactory,
            ViewFactory subtitleFactory,
            ViewFactory hintFactory) {
        this.context = context;
        this.titleFactory = titleFactory;
        this.subtitleFactory = subtitleFactory;
        this.hintFactory = hintFactory;
    }

    public abstract TextView createTextView(CharSequence text);
}
