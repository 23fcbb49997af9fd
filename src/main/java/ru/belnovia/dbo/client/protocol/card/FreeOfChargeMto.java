/*
 * Describes a card's free-of-charge offer: a title, a description, an active flag and a list of
 * terms, each a FreeOfChargeTermMto. The no-arg constructor starts with an empty terms array, so a
 * default object has zero terms rather than null. The four-argument constructor and setTerms store
 * whatever array they are given, including null.
 */
package ru.belnovia.dbo.client.protocol.card;

public class FreeOfChargeMto {

    private String title;
    private String description;
    private boolean active;

    private FreeOfChargeTermMto[] terms;

    /**
     * The empty array lets callers loop over getTerms() without a null check on a default-built
     * object.
     */
    public FreeOfChargeMto() {
        terms = new FreeOfChargeTermMto[0];
    }

    public String getDescription() {
        return description;
    }

    public FreeOfChargeTermMto[] getTerms() {
        return terms;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTerms(FreeOfChargeTermMto[] terms) {
        this.terms = terms;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FreeOfChargeMto(String title, String description, boolean active, FreeOfChargeTermMto[] terms) {
        this.title = title;
        this.description = description;
        this.active = active;
        this.terms = terms;
    }
}
