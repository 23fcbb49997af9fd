/*
 * Implementations receive the clicked link's URL through open and decide how to handle it.
 */
package unnamed;

/**
 * What a click on a link in an HTML text does with its URL.
 */
public interface LinkAction {

    void open(String url);
}
