/*
 * Implements AuthRequiredRedirectCommand, carrying a date and a statistics type, both as plain
 * strings.
 */
package ru.belnovia.dbo.client.android.link.redirect

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand

class FinancesStatisticsRedirect(val date: String, val statisticsType: String) : AuthRequiredRedirectCommand
