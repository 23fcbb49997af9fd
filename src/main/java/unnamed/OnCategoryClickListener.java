/*
 * A single callback; the category arrives only as its string id.
 */
package unnamed;

/**
 * Told which spending category the user picked (a chart slice or a list row) by its id.
 */
public interface OnCategoryClickListener {

    void onCategorySelected(String categoryId);
}
