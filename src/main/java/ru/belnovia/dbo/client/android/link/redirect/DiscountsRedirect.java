/*
 * Data-less redirect implementing plain Redirect, so it carries no authentication requirement.
 */
package ru.belnovia.dbo.client.android.link.redirect;

import unnamed.Redirect;

/**
 * Discount and services redirect.
 */
public final class DiscountsRedirect implements Redirect {

    @Override
    public String toString() {
        return "DiscountsRedirect{}";
    }
}
