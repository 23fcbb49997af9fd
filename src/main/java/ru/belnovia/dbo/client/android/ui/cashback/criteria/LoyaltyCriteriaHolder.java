/*
 * Mutable filter state for loyalty transaction history: a date range, transaction types,
 * categories and cards. getCriteria turns this state into a fresh LoyaltyTransactionCriteriaMto
 * each time it is called. Dates are widened to day bounds with ViewFinder.startOfDay and endOfDay,
 * categories are reduced to their IDs, and cards to their product references. The holder itself is
 * left unchanged by getCriteria.
 */
package ru.belnovia.dbo.client.android.ui.cashback.criteria;

import com.welrotec.android.support.proguard.KeepClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyCategoryMto;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyTransactionCriteriaMto;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyTransactionTypeMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;
import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;

import unnamed.ViewFinder;

@KeepClass
public class LoyaltyCriteriaHolder {

    /**
     * A single static instance with empty lists and null dates. Calling setters on it changes the
     * state that every user of this constant sees.
     */
    public static final LoyaltyCriteriaHolder DEFAULT_CRITERIA_HOLDER = new LoyaltyCriteriaHolder();

    private Date startDate;
    private Date endDate;
    private List<LoyaltyTransactionTypeMto> types;
    private List<LoyaltyCategoryMto> categories;
    private List<ProductMto> cards;

    /**
     * The lists start empty rather than null, so getCriteria works on a fresh holder. The dates
     * start null, which leaves the range unbounded.
     */
    public LoyaltyCriteriaHolder() {
        types = new ArrayList<LoyaltyTransactionTypeMto>();
        categories = new ArrayList<LoyaltyCategoryMto>();
        cards = new ArrayList<ProductMto>();
    }

    public LoyaltyTransactionCriteriaMto getCriteria() {
        final LoyaltyTransactionCriteriaMto criteria = new LoyaltyTransactionCriteriaMto();

        // A null start date stays null in the criteria. Otherwise only the day is kept, moved to
        // its start.
        criteria.setStartDate(
                getStartDate() != null
                        ? ViewFinder.startOfDay(getStartDate())
                        : null
        );

        // Same rule as the start date, except the end is moved to the end of its day, so a range
        // over a single day covers the whole day.
        criteria.setEndDate(
                getEndDate() != null
                        ? ViewFinder.endOfDay(getEndDate())
                        : null
        );

        // The types list must be non-null. An empty list gives a zero-length array.
        criteria.setTypes(
                getTypes().toArray(new LoyaltyTransactionTypeMto[getTypes().size()])
        );

        final List<LoyaltyCategoryMto> categories = getCategories();
        final List<String> categoryIds;
        // Of the three lists, only categories is checked for null here; a null list becomes an
        // empty array.
        if (categories == null) {
            categoryIds = Collections.<String>emptyList();
        } else {
            categoryIds = new ArrayList<String>();
            for (LoyaltyCategoryMto category : categories) {
                categoryIds.add(category.getId());
            }
        }

        criteria.setCategories(categoryIds.toArray(new String[categoryIds.size()]));

        // The cards list must be non-null. Each card adds its getReference in list order, so two
        // cards give a two-element array.
        final List<ProductMto> cards = getCards();
        final List<ProductReferenceMto> cardReferences = new ArrayList<ProductReferenceMto>();
        for (ProductMto card : cards) {
            cardReferences.add(card.getReference());
        }

        criteria.setCards(cardReferences.toArray(new ProductReferenceMto[cardReferences.size()]));

        return criteria;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public List<LoyaltyTransactionTypeMto> getTypes() {
        return types;
    }

    /**
     * The list is stored as given, not copied, so later changes to the caller's list show up in
     * the next getCriteria.
     */
    public void setTypes(List<LoyaltyTransactionTypeMto> types) {
        this.types = types;
    }

    public List<LoyaltyCategoryMto> getCategories() {
        return categories;
    }

    public void setCategories(List<LoyaltyCategoryMto> categories) {
        this.categories = categories;
    }

    public List<ProductMto> getCards() {
        return cards;
    }

    public void setCards(List<ProductMto> cards) {
        this.cards = cards;
    }

}
