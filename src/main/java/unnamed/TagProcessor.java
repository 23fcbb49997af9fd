/*
 * Called once for the opening tag and once for the closing tag, and writes into the Editable being
 * built.
 */
package unnamed;

import android.text.Editable;

import org.xml.sax.XMLReader;

/**
 * Renders an HTML tag that Html does not know into the output.
 */
public interface TagProcessor {

    void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader);
}
