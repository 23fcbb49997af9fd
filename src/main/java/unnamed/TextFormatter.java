/*
 * Base for input formatters that keep the current text in ref and work out where the caret goes
 * after an edit or a full reformat.
 */
package unnamed;

/**
 * Formats the text of an input field as the user edits it. ref holds the current text.
 */
public abstract class TextFormatter {
    public final int type;
    public Object ref;

    public TextFormatter(int type) {
        this.type = type;
    }

    public String getText() {
        // ref must hold a String or be null. Anything else makes this cast throw
        // ClassCastException, and null returns null.
        return (String) ref;
    }

    /**
     * The text without its formatting.
     */
    public abstract String stripSpaces();

    /**
     * Makes the user's edit in the text, formats it and returns where the caret goes.
     */
    public abstract int formatEdit(GroupSpec event);

    /**
     * Formats the whole text and returns where the caret goes.
     */
    public abstract int format();
}
