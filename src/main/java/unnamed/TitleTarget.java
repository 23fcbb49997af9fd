/*
 * Anything that takes a title as a CharSequence through a single setter.
 */
package unnamed;

public interface TitleTarget {
    void setTitle(CharSequence title);
}
