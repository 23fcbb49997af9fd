/*
 * Final fields set once in the constructor. The list is stored as passed, without a copy, so later
 * changes the caller makes to it show through.
 */
package unnamed;

import java.util.List;

/**
 * What a recipient search asks for: the category, the text typed into the search field and the
 * selected tag ids.
 */
public final class RecipientSearchParameters {
    public final String searchType;
    public final String searchText;
    public final List<String> names;

    public RecipientSearchParameters(String searchType, String searchText, List<String> names) {
        this.searchType = searchType;
        this.searchText = searchText;
        this.names = names;
    }
}
