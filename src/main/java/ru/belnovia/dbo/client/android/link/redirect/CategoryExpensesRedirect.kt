/*
 * Implements AuthRequiredRedirectCommand, carrying a category id and a date, both as strings.
 */
package ru.belnovia.dbo.client.android.link.redirect

import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand

class CategoryExpensesRedirect(val categoryId: String, val date: String) : AuthRequiredRedirectCommand
