/*
 * Mutable holder of page, layout and document settings, with no behaviour of its own.
 */
package unnamed;

public final class ViewConfig {

    public PageLayout pageLayout;
    public Orientation orientation;
    public Margins margins;
    public PageSize pageSize;
    public DocumentType type;
    public ErrorResponse2 sheet;
}
