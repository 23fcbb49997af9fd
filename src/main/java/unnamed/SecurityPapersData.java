/*
 * Mutable holder with raw List and Map fields that start null; it does no filling or checking of
 * its own.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * What the securities list shows: the categories and papers as received, and the papers of each
 * category that has any, in the categories' order.
 */
public final class SecurityPapersData {

    public List categories;

    public List papers;

    public Map papersByCategory;
}
