/*
 * Works as one link in a chain of Html.TagHandler objects: each link tests a tag with its
 * TagMatcher and either processes it itself or forwards the unchanged call onward.
 */
package unnamed;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Hands the tags its matcher accepts to its processor and every other tag to the next handler.
 */
public final class ChainedTagHandler implements Html.TagHandler {

    public final TagMatcher matcher;

    public final TagProcessor processor;

    /**
     * Must be non-null, since every unmatched tag is forwarded to it without a check.
     */
    public final Html.TagHandler next;

    public ChainedTagHandler(TagMatcher matcher, TagProcessor processor, Html.TagHandler next) {
        this.matcher = matcher;
        this.processor = processor;
        this.next = next;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (matcher.matches(tag)) {
            processor.handleTag(opening, tag, output, xmlReader);
        } else {
            next.handleTag(opening, tag, output, xmlReader);
        }
    }
}
