/*
 * Holds the whole office screen layout. Each product group (cards, loans, deposits, accounts,
 * investment accounts) has an array of per-product visibility entries. There is also an array of
 * widget visibility entries and a flag marking the settings as newly created. Getters return, and
 * setters store, the array references themselves rather than copies.
 */
package ru.belnovia.dbo.client.protocol.myoffice;

public class MyOfficeSettingsMto {

    /**
     * Настройки видимости и сортировки карт
     */
    private MyOfficeProductSettingsMto[] cards;

    /**
     * Настройки видимости и сортировки кредитов
     */
    private MyOfficeProductSettingsMto[] loans;

    /**
     * Настройки видимости и сортировки депозитов
     */
    private MyOfficeProductSettingsMto[] deposits;

    /**
     * Настройки видимости и сортировки счетов
     */
    private MyOfficeProductSettingsMto[] accounts;

    /**
     * Настройки видимости и сортировки счетов инвестиционных
     */
    private MyOfficeProductSettingsMto[] investments;

    /**
     * Настройки видимости и сортировки виджетов
     */
    private MyOfficeWidgetSettingsMto[] widgets;

    /**
     * признак, являются ли настройки стартовыми - то есть, только что созданными,
     * не бывшими в сохраненных состояниях до этого
     */
    private boolean initial;

    /**
     * Fills every group with an empty array, so callers can loop over each getter without a null
     * check. An object built this way describes a layout with nothing listed.
     */
    public MyOfficeSettingsMto() {
        this.cards = new MyOfficeProductSettingsMto[0];
        this.loans = new MyOfficeProductSettingsMto[0];
        this.deposits = new MyOfficeProductSettingsMto[0];
        this.accounts = new MyOfficeProductSettingsMto[0];
        this.investments = new MyOfficeProductSettingsMto[0];
        this.widgets = new MyOfficeWidgetSettingsMto[0];
        this.initial = false;
    }

    public MyOfficeProductSettingsMto[] getAccounts() {
        return accounts;
    }

    public MyOfficeProductSettingsMto[] getCards() {
        return cards;
    }

    public MyOfficeProductSettingsMto[] getDeposits() {
        return deposits;
    }

    public MyOfficeProductSettingsMto[] getInvestments() {
        return investments;
    }

    public MyOfficeProductSettingsMto[] getLoans() {
        return loans;
    }

    public MyOfficeWidgetSettingsMto[] getWidgets() {
        return widgets;
    }

    public boolean isInitial() {
        return initial;
    }

    /**
     * Keeps the passed array reference, so later writes into that array change these settings too.
     */
    public void setAccounts(final MyOfficeProductSettingsMto[] accounts) {
        this.accounts = accounts;
    }

    public void setCards(final MyOfficeProductSettingsMto[] cards) {
        this.cards = cards;
    }

    public void setDeposits(final MyOfficeProductSettingsMto[] deposits) {
        this.deposits = deposits;
    }

    /**
     * Marking the settings as initial takes this call, because both constructors set false.
     */
    public void setInitial(final boolean initial) {
        this.initial = initial;
    }

    public void setInvestments(final MyOfficeProductSettingsMto[] investments) {
        this.investments = investments;
    }

    public void setLoans(final MyOfficeProductSettingsMto[] loans) {
        this.loans = loans;
    }

    public void setWidgets(final MyOfficeWidgetSettingsMto[] widgets) {
        this.widgets = widgets;
    }

    /**
     * Stores the six arrays as given, null included, unlike the no-arg constructor. It also sets
     * initial to false, so marking the settings as initial takes a separate setInitial(true) call.
     */
    public MyOfficeSettingsMto(final MyOfficeProductSettingsMto[] cards,
                               final MyOfficeProductSettingsMto[] loans,
                               final MyOfficeProductSettingsMto[] deposits,
                               final MyOfficeProductSettingsMto[] accounts,
                               final MyOfficeProductSettingsMto[] investments,
                               final MyOfficeWidgetSettingsMto[] widgets) {
        this.initial = false;
        this.cards = cards;
        this.loans = loans;
        this.deposits = deposits;
        this.accounts = accounts;
        this.investments = investments;
        this.widgets = widgets;
    }
}
