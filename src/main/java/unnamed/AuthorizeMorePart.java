/*
 * Seven sections to open at start; their declaration order sets their ordinal values.
 */
package unnamed;

/**
 * Раздел "Ещё", который главное активити авторизованного клиента открывает при запуске.
 */
public enum AuthorizeMorePart {
    PROFILE,
    HISTORY,
    DEBTS,
    DISCOUNTS,
    NOTIFICATIONS,
    CONTACTS,
    GOSUSLUGI
}
