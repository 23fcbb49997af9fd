/*
 * Immutable value holding product settings lists for five dashboard sections: cards, deposits,
 * loans, accounts and investments. Equality, hashing and the string form are all built from the
 * five lists in the same fixed order. Two instances are therefore equal when each pair of
 * corresponding lists is equal.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.protocol.myoffice.MyOfficeProductSettingsMto;

public final class DashboardProductsSettings {

    public final List<MyOfficeProductSettingsMto> cardsSettings;
    public final List<MyOfficeProductSettingsMto> depositsSettings;
    public final List<MyOfficeProductSettingsMto> loansSettings;
    public final List<MyOfficeProductSettingsMto> accountsSettings;
    public final List<MyOfficeProductSettingsMto> investmentsSettings;

    /**
     * Lists of any subtype are accepted and kept by reference through an unchecked cast, so later
     * changes made to a passed list are visible through this object.
     */
    public DashboardProductsSettings(
        final List<? extends MyOfficeProductSettingsMto> cardsSettings,
        final List<? extends MyOfficeProductSettingsMto> depositsSettings,
        final List<? extends MyOfficeProductSettingsMto> loansSettings,
        final List<? extends MyOfficeProductSettingsMto> accountsSettings,
        final List<? extends MyOfficeProductSettingsMto> investmentsSettings
    ) {

        this.cardsSettings = (List<MyOfficeProductSettingsMto>) cardsSettings;
        this.depositsSettings = (List<MyOfficeProductSettingsMto>) depositsSettings;
        this.loansSettings = (List<MyOfficeProductSettingsMto>) loansSettings;
        this.accountsSettings = (List<MyOfficeProductSettingsMto>) accountsSettings;
        this.investmentsSettings = (List<MyOfficeProductSettingsMto>) investmentsSettings;
    }

    @Override public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DashboardProductsSettings)) return false;
        final DashboardProductsSettings that = (DashboardProductsSettings) obj;
        // Intrinsics.areEqual is null-safe, treating two null lists as equal and otherwise
        // delegating to List.equals, which compares elements in order.
        if (!Intrinsics.areEqual(this.cardsSettings, that.cardsSettings)) return false;
        if (!Intrinsics.areEqual(this.depositsSettings, that.depositsSettings)) return false;
        if (!Intrinsics.areEqual(this.loansSettings, that.loansSettings)) return false;
        if (!Intrinsics.areEqual(this.accountsSettings, that.accountsSettings)) return false;
        if (!Intrinsics.areEqual(this.investmentsSettings, that.investmentsSettings)) return false;
        return true;
    }

    @Override public int hashCode() {
        // Combines the list hashes in field order with a multiplier of 31; for hashes 1, 2, 3, 4
        // and 5 the result is ((((1*31+2)*31+3)*31+4)*31+5) = 986115, and overflow simply wraps.
        return (((this.cardsSettings.hashCode() * 31 + this.depositsSettings.hashCode()) * 31 + this.loansSettings.hashCode()) * 31 + this.accountsSettings.hashCode()) * 31 + this.investmentsSettings.hashCode();
    }

    @Override public String toString() {
        // Produces text such as DashboardProductsSettings(cardsSettings=[...],
        // depositsSettings=[...], ...), with each list printed by its own toString.
        return "DashboardProductsSettings(" + "cardsSettings=" + this.cardsSettings + ", " + "depositsSettings=" + this.depositsSettings + ", " + "loansSettings=" + this.loansSettings + ", " + "accountsSettings=" + this.accountsSettings + ", " + "investmentsSettings=" + this.investmentsSettings + ")";
    }
}
