/*
 * Lists the screens where advertising is shown, and groups them through two helper methods.
 */
package ru.belnovia.dbo.client.protocol.advertising;

public enum AdvertisingPlaceMto {
    login,
    cards,
    loans,
    deposits,
    accounts,
    investments,
    deeplinks;

    /**
     * Each call builds a new array, so changing it does not affect later calls; login is the only
     * message place.
     */
    public static AdvertisingPlaceMto[] getAdvertisingMessagePlaces() {
        return new AdvertisingPlaceMto[]{login};
    }

    /**
     * Returns the five product places; deeplinks belongs to neither group.
     */
    public static AdvertisingPlaceMto[] getProductAdvertisingPlaces() {
        return new AdvertisingPlaceMto[]{cards, loans, deposits, accounts, investments};
    }
}
