/*
 * Turns an HTML string into styled text: it expands list tags, resolves every link and binds it to
 * an action, and loads images in the background. setHtml stores the source and renders once with a
 * getter that starts downloads and returns a placeholder. Each finished download goes into
 * imageCache and triggers a re-render that reads only from the cache. setUp must run in every
 * constructor because applyHtml relies on the handler lists, linkResolver and the cache. Several
 * overrides retry with plain text when the superclass throws IndexOutOfBoundsException.
 */
package ru.belnovia.dbo.client.android.ui.view.html;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.XMLReader;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;

import unnamed.StringUtils;
import unnamed.ActionClickableSpan;
import unnamed.ChainedTagHandler;
import unnamed.ClickAction9;
import unnamed.ClickListenerHolder;
import unnamed.DefaultLinkAction;
import unnamed.InternalLinkAction;
import unnamed.LinkAction;
import unnamed.LinkResolver;
import unnamed.LinkTarget;
import unnamed.PrefixFilter;
import unnamed.TagMatcher;
import unnamed.TagProcessor;
import unnamed.TaskBase;
import unnamed.UrlMatcher;
import unnamed.UrlTemplateExpander;
import unnamed.ViewUtils;

public class HtmlTextView extends HidableTextView implements ClickListenerHolder {
    /**
     * Raw source, never null, because setHtml replaces null with an empty string.
     */
    public CharSequence html = "";

    public View.OnClickListener clickListener = StringUtils.createStub(View.OnClickListener.class);

    /**
     * Loader used by background downloads. While it is null, NetworkImageGetter starts nothing and
     * every image stays a placeholder.
     */
    public Html.ImageGetter imageGetter;
    /**
     * Pairs of UrlMatcher and LinkAction, checked in insertion order by applyHtml.
     */
    public ArrayList<Pair> urlHandlers;
    /**
     * Pairs of TagMatcher and TagProcessor, each wrapped around the previous handler in applyHtml.
     * It is empty after setUp.
     */
    public ArrayList<Pair> tagHandlers;
    public LinkResolver linkResolver;
    public HashMap<String, Drawable> imageCache;
    public CachedImageGetter cachedImageGetter;

    public static Drawable getDefaultImage(HtmlTextView view) {
        return view.getImageStub();
    }

    public static void cacheImage(HtmlTextView view, String url, Drawable drawable) {
        // A null download result is stored as the placeholder, so that URL is still treated as
        // done. The whole HTML is then re-rendered through the cache only, so no new downloads
        // start.
        view.imageCache.put(url, drawable != null ? drawable : view.getImageStub());
        view.applyHtml(view.cachedImageGetter);
    }

    private Drawable getImageStub() {
        return getResources().getDrawable(android.R.drawable.gallery_thumb);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public HtmlTextView(Context context) {
        super(context);
        setUp();
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp();
    }

    public String getHtml() {
        return html.toString();
    }

    public CharSequence getSpannableHtml() {
        return html;
    }

    public final void setUp() {
        final AndroidApplication application = AndroidApplication.getInstance();
        tagHandlers = new ArrayList<>();
        urlHandlers = new ArrayList<>();
        // Links whose URL passes this PrefixFilter on the configured server URL are routed to
        // InternalLinkAction.
        urlHandlers.add(new Pair(new PrefixFilter(application.getConfiguration().getServerUrl()), new InternalLinkAction(this)));
        linkResolver = new LinkResolver(new UrlTemplateExpander());
        if (getLinksClickable()) {
            // Without a link movement method, the clickable spans built in applyHtml receive no
            // touches.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        imageCache = new HashMap<>();
        cachedImageGetter = new CachedImageGetter();
        setOnClickListener(new ClickAction9(2, this));
    }

    /**
     * Re-declared to recover from an IndexOutOfBoundsException.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            // Replacing the text with its plain string drops every span before the single retry. A
            // second exception propagates.
            setText(getText().toString());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final class CachedImageGetter implements Html.ImageGetter {
        @Override
        public final Drawable getDrawable(String source) {
            Drawable drawable = imageCache.get(source);
            return drawable != null ? drawable : getDefaultImage(HtmlTextView.this);
        }
    }

    public static final class ListTagHandler implements Html.TagHandler {
        /**
         * Flips on every li event, so true means the next li event opens an item. itemIndex
         * numbers ol items from 1 and resets at each ol.
         */
        public boolean pendingItem;
        public String listType;
        public int itemIndex;

        public ListTagHandler() {
            pendingItem = true;
            listType = null;
            itemIndex = 1;
        }

        @Override
        public final void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // parse out list type first
            if (opening && tag.equals("ul")) {
                listType = "ul";
            } else if (opening && tag.equals("ol")) {
                listType = "ol";
                itemIndex = 1;
            } else if (!opening && tag.equals("ul") && tag.equals("ol")) {
                listType = null;
            }

            // process list items
            if (tag.equals("li")) {
                if ("ul".equals(listType)) {
                    if (pendingItem) {
                        output.append("\n\t\u2022 ");
                        pendingItem = false;
                    } else {
                        pendingItem = true;
                    }
                } else if ("ol".equals(listType)) {
                    if (pendingItem) {
                        // Example: for "<ol><li>a</li><li>b</li></ol>", the first li appends "\n\t
                        // 1. ", the closing li only flips the flag, and the second li appends
                        // "\n\t 2. ".
                        output.append("\n\t ").append(Integer.toString(itemIndex)).append(". ");
                        pendingItem = false;
                        itemIndex++;
                    } else {
                        pendingItem = true;
                    }
                }
            }
        }
    }

    /**
     * Renders the HTML source into spans and routes its links through the registered URL handlers.
     */
    public final void applyHtml(Html.ImageGetter imageGetter) {
        String markupText = html.toString();
        // HTML parsing treats raw line breaks as whitespace, so they are turned into explicit
        // breaks first.
        markupText = markupText.replaceAll("\n", "<br/>");
        Html.TagHandler tagHandler = new ListTagHandler();
        for (Pair pair : tagHandlers) {
            // Each registered pair wraps the handler built so far, so the last-added pair is
            // outermost and ListTagHandler is innermost.
            tagHandler = new ChainedTagHandler((TagMatcher) pair.first, (TagProcessor) pair.second, tagHandler);
        }
        CharSequence charSequence = Html.fromHtml(markupText, imageGetter, tagHandler);
        // Copied into a builder so the URL spans can be swapped for clickable ones.
        Spannable spannable = new SpannableStringBuilder(charSequence);

        int length = charSequence.length();
        URLSpan[] spans = spannable.getSpans(0, length, URLSpan.class);

        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            int flags = spannable.getSpanFlags(span);
            String url = span.getURL();
            // Matching runs on the resolved URL. DefaultLinkAction is used when no handler accepts
            // it.
            url = linkResolver.resolve(url);
            LinkAction ua = new DefaultLinkAction(this);
            // The first handler whose matcher accepts the URL wins
            LinkAction matched = null;
            for (Object entry : urlHandlers) {
                Pair pair = (Pair) entry;
                if (((UrlMatcher) pair.first).matches(url)) {
                    matched = (LinkAction) pair.second;
                    break;
                }
            }
            if (matched != null) {
                ua = matched;
            }
            // The new span keeps the old range and flags, so the link text and its behavior on
            // edits stay the same.
            spannable.setSpan(new ActionClickableSpan(new LinkTarget(url, ua)), start, end, flags);
            spannable.removeSpan(span);
        }

        setText(spannable);
    }

    @Override
    public void setClickListenerDelegate(View.OnClickListener listener) {
        Preconditions.checkNotNull(listener, "clickListener must be not null!");
        clickListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(true);
    }

    /**
     * Re-declared to recover from an IndexOutOfBoundsException.
     */
    @Override
    public void setGravity(int gravity) {
        try {
            // Same fallback as onMeasure: strip spans and retry once.
            super.setGravity(gravity);
        } catch (IndexOutOfBoundsException e) {
            setText(getText().toString());
            super.setGravity(gravity);
        }
    }

    public void setHtml(CharSequence html) {
        this.html = html != null ? html : "";
        // Rendering uses NetworkImageGetter, so each image shows the placeholder while its
        // download runs.
        applyHtml(new NetworkImageGetter());
    }

    public void setImageGetter(Html.ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
    }

    /**
     * Re-declared to recover from an IndexOutOfBoundsException.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        try {
            super.setText(text, type);
        } catch (IndexOutOfBoundsException e) {
            // Retries through this override with a span-free string.
            setText(text.toString());
        }
    }

    public static final class ImageDownloadTask extends TaskBase<HtmlTextView, Object, Drawable> {
        public Html.ImageGetter imageGetter;
        public String url;

        @Override
        public final Drawable runInBackground(Object... params) {
            // Loads the drawable with the getter copied from the view when the task was created.
            return imageGetter.getDrawable(url);
        }

        public ImageDownloadTask(HtmlTextView argument) {
            super(argument);
        }

        @Override
        public final void onResult(HtmlTextView owner, Drawable result) {
            HtmlTextView messageView = owner;
            Drawable drawable = result;
            // Stores the result and re-renders the owner view.
            cacheImage(messageView, url, drawable);
        }
    }

    public final class NetworkImageGetter implements Html.ImageGetter {
        @Override
        public final Drawable getDrawable(String source) {
            // Every render with this getter starts one task per image source.
            if (imageGetter != null) {
                final ImageDownloadTask task = new ImageDownloadTask(HtmlTextView.this);
                Preconditions.checkNotNull(source, "Can't download image from null url!");
                task.url = source;
                Preconditions.checkNotNull(imageGetter, "ImageGetter shouldn't be null");
                task.imageGetter = imageGetter;
                ViewUtils.executeTask(task, new String[0]);
            }
            // Always returns the placeholder right away. The real image appears only after
            // cacheImage re-renders.
            return getDefaultImage(HtmlTextView.this);
        }
    }
}
