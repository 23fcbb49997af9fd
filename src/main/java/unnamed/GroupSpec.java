/*
 * Describes one text replacement. It can apply the replacement to a string, or break the inserted
 * text into one-character inserts.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One edit of a text: text put in at start in place of the removedLength characters that stood
 * there.
 */
public final class GroupSpec {
    public final String text;
    public final int start;
    public final int removedLength;

    public GroupSpec(String text, int start, int removedLength) {
        this.text = text;
        this.start = start;
        this.removedLength = removedLength;
    }

    /**
     * Returns the source with this edit made.
     */
    public String applyTo(String source) {
        // The removed range is clamped to the end of the source: for source abc, start 1 and
        // removedLength 5, end becomes 3.
        int end = Math.min(start + removedLength, source.length());
        // For source abcdef, start 2, removedLength 3 and text XY, the result is abXYf. A start
        // past the source length throws StringIndexOutOfBoundsException.
        return source.substring(0, start) + text + source.substring(end);
    }

    /**
     * Splits the inserted text into edits of one character each, in order, that remove nothing.
     */
    public ArrayList<GroupSpec> split() {
        ArrayList<GroupSpec> parts = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            // Text 12 at start 4 gives (1, 4, 0) and (2, 5, 0), so each insert lands right after
            // the one before it; an empty text gives an empty list.
            parts.add(new GroupSpec(String.valueOf(text.charAt(i)), start + i, 0));
        }
        return parts;
    }
}
