/*
 * Maps incoming link strings to Redirect commands. The constructor registers URI templates, each
 * prefixed with the base URL, against route handlers in a LinkedHashMap. Create parses a string
 * into a Uri, tries the matchers in registration order and hands the first non-null match to its
 * handler. A match is a pair whose first element is a map of path placeholders and whose second is
 * a map of query parameters, and each handler reads the entries it needs from these to build its
 * Redirect. Strings that no template matches yield null.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Pair;

import com.google.common.base.Preconditions;

import com.welrotec.dbo.client.protocol.operation.ParameterMto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ru.belnovia.dbo.client.android.link.redirect.AccountDetailsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.AccountRequisitesRedirect;
import ru.belnovia.dbo.client.android.link.redirect.AccountStatementRedirect;
import ru.belnovia.dbo.client.android.link.redirect.AuthOperationRedirect;
import ru.belnovia.dbo.client.android.link.redirect.AutoPaymentDetailsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.AutoPaymentsListRedirect;
import ru.belnovia.dbo.client.android.link.redirect.CardDetailsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.CardFreeOfChargeRedirect;
import ru.belnovia.dbo.client.android.link.redirect.CardStatementRedirect;
import ru.belnovia.dbo.client.android.link.redirect.CategoryExpensesRedirect;
import ru.belnovia.dbo.client.android.link.redirect.ChangePasswordRedirect;
import ru.belnovia.dbo.client.android.link.redirect.ContactsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.DashboardRedirect;
import ru.belnovia.dbo.client.android.link.redirect.DebtsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.DepositDetailsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.DiscountsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.FinancesStatisticsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.FindRecipientsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.HistoryRedirect;
import ru.belnovia.dbo.client.android.link.redirect.LoanDetailsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.LoanPaymentScheduleRedirect;
import ru.belnovia.dbo.client.android.link.redirect.LoyaltyPartnerCategoriesRedirect;
import ru.belnovia.dbo.client.android.link.redirect.LoyaltyPartnerDetailsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.LoyaltyPartnersRedirect;
import ru.belnovia.dbo.client.android.link.redirect.LoyaltyRedirect;
import ru.belnovia.dbo.client.android.link.redirect.NotificationsListRedirect;
import ru.belnovia.dbo.client.android.link.redirect.PaymentBasketDetailsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.PaymentBasketsListRedirect;
import ru.belnovia.dbo.client.android.link.redirect.PaymentsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.PayoutCalendarRedirect;
import ru.belnovia.dbo.client.android.link.redirect.PayoutHistoryRedirect;
import ru.belnovia.dbo.client.android.link.redirect.PinSettingsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.PortfolioRedirect;
import ru.belnovia.dbo.client.android.link.redirect.ProductAdvertisingRedirect;
import ru.belnovia.dbo.client.android.link.redirect.ProfileRedirect;
import ru.belnovia.dbo.client.android.link.redirect.PromotionRedirect;
import ru.belnovia.dbo.client.android.link.redirect.PublicServicesRedirect;
import ru.belnovia.dbo.client.android.link.redirect.RecipientRedirect;
import ru.belnovia.dbo.client.android.link.redirect.SecuritiesRedirect;
import ru.belnovia.dbo.client.android.link.redirect.TemplatesRedirect;

public final class RedirectRouter implements StringKeyProvider {
    /**
     * Prefix joined to every pattern in addRoute; it must be non-null and set before any route is
     * added.
     */
    public final String baseUrl;
    /**
     * Keeps insertion order, so the order of addRoute calls decides which handler wins when more
     * than one template matches a URI.
     */
    public final LinkedHashMap<UriMatcher, RouteHandler<? extends Redirect>> routes;

    public RedirectRouter(String baseUrl) {
        routes = new LinkedHashMap<>();
        // Assigned before the addRoute calls below because addRoute reads it to build each
        // template.
        this.baseUrl = baseUrl;

        // Several section paths lead to a DashboardRedirect, and each has its own handler holding
        // its own command instance.
        addRoute("/myoffice", new StaticRedirectHandler<>(new DashboardRedirect()));
        addRoute("/products", new StaticRedirectHandler<>(new DashboardRedirect()));
        addRoute("/cards", new StaticRedirectHandler<>(new DashboardRedirect()));
        addRoute("/accounts", new StaticRedirectHandler<>(new DashboardRedirect()));
        addRoute("/loans", new StaticRedirectHandler<>(new DashboardRedirect()));
        addRoute("/deposits", new StaticRedirectHandler<>(new DashboardRedirect()));
        addRoute("/payments", new StaticRedirectHandler<>(new PaymentsRedirect()));
        addRoute("/debts", new StaticRedirectHandler<>(new DebtsRedirect()));

        addRoute("/promotions", new StaticRedirectHandler<>(new DiscountsRedirect()));
        // Handlers read placeholder values by the name inside ${...}; here that is promotionId
        // from the path map.
        addRoute("/promotions/${promotionId}", new PromotionHandler());
        addRoute("/productAdvertising/${productAdvertisingId}", new ProductAdvertisingHandler());

        addRoute("/profile", new StaticRedirectHandler<>(new ProfileRedirect()));
        addRoute("/history", new StaticRedirectHandler<>(new HistoryRedirect()));
        addRoute("/gosuslugi", new StaticRedirectHandler<>(new PublicServicesRedirect()));
        addRoute("/loyalty", new StaticRedirectHandler<>(new LoyaltyRedirect()));
        addRoute("/messages", new StaticRedirectHandler<>(new NotificationsListRedirect()));
        addRoute("/contacts", new StaticRedirectHandler<>(new ContactsRedirect()));

        // Product detail routes pass the productId placeholder to handlers built on
        // PathParameterHandler.
        addRoute("/cards/${productId}", new CardDetailsHandler());
        addRoute("/cards/${productId}/statement", new CardStatementHandler());
        addRoute("/cards/${productId}/freeOfCharge", new CardFreeOfChargeHandler());
        addRoute("/accounts/${productId}", new AccountDetailsHandler());
        addRoute("/accounts/${productId}/statement", new AccountStatementHandler());
        addRoute("/accounts/${productId}/requisites", new AccountRequisitesHandler());
        addRoute("/accounts/${productId}/securities", new SecuritiesHandler());
        addRoute("/accounts/${productId}/payoutHistory", new PayoutHistoryHandler());
        // The only route with two path placeholders; PayoutCalendarHandler reads both.
        addRoute("/accounts/${productId}/payoutCalendar/${securityPaperId}", new PayoutCalendarHandler());
        addRoute("/accounts/${productId}/analytics", new PortfolioHandler());
        addRoute("/loans/${productId}", new LoanDetailsHandler());
        addRoute("/loans/${productId}/paymentSchedule", new LoanScheduleHandler());
        addRoute("/deposits/${productId}", new DepositDetailsHandler());

        // Fixed operation names are registered before the /operations/${operationId} template, so
        // they come first in the match order.
        addRoute("/operations/changePassword", new StaticRedirectHandler<>(new ChangePasswordRedirect()));
        addRoute("/operations/enableTokenLogin", new StaticRedirectHandler<>(new PinSettingsRedirect()));
        addRoute("/operations/${operationId}", new OperationHandler());

        // Query placeholder: the handler reads the query key category, not the placeholder name
        // categoryId.
        addRoute("/recipients?category=${categoryId}", new RecipientsHandler());
        // Registered after the category form, so a link the category template matches is routed
        // there first.
        addRoute("/recipients", new StaticRedirectHandler<>(new FindRecipientsRedirect()));
        addRoute("/partners?category=${categoryId}", new LoyaltyPartnersHandler());
        addRoute("/partnercategories", new StaticRedirectHandler<>(new LoyaltyPartnerCategoriesRedirect()));
        addRoute("/partners/${partnerId}", new LoyaltyPartnerDetailsHandler());

        // The bare and the dated statistics routes use the same handler type, which passes null
        // for an absent date.
        addRoute("/statistics", new FinancesStatisticsHandler());
        addRoute("/statistics?date=${date}", new FinancesStatisticsHandler());
        // Mixes a path placeholder, read from the first map, with a query placeholder, read from
        // the second.
        addRoute("/statistics/${categoryId}?date=${date}", new CategoryExpensesHandler());

        addRoute("/paymentBaskets", new StaticRedirectHandler<>(new PaymentBasketsListRedirect()));
        addRoute("/paymentBaskets/${productId}", new PaymentBasketDetailsHandler());
        addRoute("/autoPayments", new StaticRedirectHandler<>(new AutoPaymentsListRedirect()));
        addRoute("/autoPayments/${productId}", new AutoPaymentDetailsHandler());

        // Registered last, so it is tried after every other template.
        addRoute("/templates", new StaticRedirectHandler<>(new TemplatesRedirect()));
    }

    @Override
    public final Redirect create(String key) {
        // The whole key, including any query string, is parsed so that matchers can see both the
        // path and the query.
        Uri uri = Uri.parse(key);

        // Iterates in insertion order; the first matcher that returns a non-null pair decides the
        // result.
        for (UriMatcher matcher : routes.keySet()) {
            Pair matchResult = matcher.match(uri);

            if (matchResult != null) {
                RouteHandler<? extends Redirect> handler = routes.get(matcher);
                return handler.handle(matchResult);
            }
        }

        // No template matched, so callers receive null rather than an exception.
        return null;
    }

    public final <T extends Redirect> void addRoute(String pattern, RouteHandler<T> handler) {
        // Drops the pattern's leading slash when the base already ends with one: base "x/" plus
        // "/cards" gives "x/cards", and base "x" plus "/cards" also gives "x/cards". replaceFirst
        // takes a regex, but a lone slash matches literally.
        pattern = baseUrl.endsWith("/") ? pattern.replaceFirst("/", "") : pattern;
        UriTemplateMatcher route = new UriTemplateMatcher(baseUrl + pattern);
        // A new key is placed at the end of the match order.
        routes.put(route, handler);
    }

    /**
     * Returns one fixed Redirect for every match and ignores the matched parameters.
     */
    public static final class StaticRedirectHandler<T extends Redirect> implements RouteHandler<T> {
        public final T command;

        public StaticRedirectHandler(Redirect command) {
            // Rejects a null command with NullPointerException; the cast to T is unchecked, so the
            // caller must pass a command of the declared type.
            Preconditions.checkNotNull(command, "RedirectCommand must be not null!");
            this.command = (T)command;
        }

        @Override
        public final T handle(Pair matchResult) {
            // The same command instance is returned on every match, so it is shared between
            // callers.
            return command;
        }
    }

    /**
     * Builds a PromotionRedirect from the promotionId path value.
     */
    public static final class PromotionHandler implements RouteHandler {
        @Override
        public final Redirect handle(Pair matchResult) {
            // Reads from the first map, which holds path placeholders; a missing key yields null.
            String promotionId = (String) ((Map) matchResult.first).get("promotionId");
            return new PromotionRedirect(promotionId);
        }
    }

    /**
     * Builds a ProductAdvertisingRedirect from the productAdvertisingId path value.
     */
    public static final class ProductAdvertisingHandler implements RouteHandler {
        @Override
        public final Redirect handle(Pair matchResult) {
            String productAdvertisingId = (String) ((Map) matchResult.first).get("productAdvertisingId");
            return new ProductAdvertisingRedirect(productAdvertisingId);
        }
    }

    /**
     * Base for routes that need only the productId path value: handle extracts it and
     * createCommand turns it into the Redirect.
     */
    public abstract static class PathParameterHandler<T extends Redirect> implements RouteHandler<T> {
        @Override
        public final T handle(Pair matchResult) {
            // Same lookup as the single-value handlers: the path map is the first element of the
            // match pair.
            String productId = (String) ((Map) matchResult.first).get("productId");
            return createCommand(productId);
        }

        /**
         * Receives the productId string as matched, or null when the template has no such
         * placeholder.
         */
        public abstract T createCommand(String productId);
    }

    /**
     * Builds a CardDetailsRedirect for /cards/${productId}.
     */
    public static final class CardDetailsHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new CardDetailsRedirect(productId);
        }
    }

    /**
     * Builds a CardStatementRedirect for the card statement route.
     */
    public static final class CardStatementHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new CardStatementRedirect(productId);
        }
    }

    /**
     * Builds a CardFreeOfChargeRedirect for the card freeOfCharge route.
     */
    public static final class CardFreeOfChargeHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new CardFreeOfChargeRedirect(productId);
        }
    }

    /**
     * Builds an AccountDetailsRedirect for /accounts/${productId}.
     */
    public static final class AccountDetailsHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new AccountDetailsRedirect(productId);
        }
    }

    /**
     * Builds an AccountStatementRedirect for the account statement route.
     */
    public static final class AccountStatementHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new AccountStatementRedirect(productId);
        }
    }

    /**
     * Builds an AccountRequisitesRedirect for the account requisites route.
     */
    public static final class AccountRequisitesHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new AccountRequisitesRedirect(productId);
        }
    }

    /**
     * Builds a SecuritiesRedirect for the account securities route.
     */
    public static final class SecuritiesHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new SecuritiesRedirect(productId);
        }
    }

    /**
     * Builds a PayoutHistoryRedirect for the account payoutHistory route.
     */
    public static final class PayoutHistoryHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new PayoutHistoryRedirect(productId);
        }
    }

    /**
     * Needs two path values, so it implements RouteHandler directly instead of extending
     * PathParameterHandler.
     */
    public static final class PayoutCalendarHandler implements RouteHandler {
        @Override
        public final Redirect handle(Pair matchResult) {
            Map pathParameters = (Map) matchResult.first;
            String productId = (String) pathParameters.get("productId");
            // securityPaperId comes from the second path placeholder, not from the query.
            String securityPaperId = (String) pathParameters.get("securityPaperId");
            return new PayoutCalendarRedirect(productId, securityPaperId);
        }
    }

    /**
     * Builds a PortfolioRedirect for the account analytics route.
     */
    public static final class PortfolioHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new PortfolioRedirect(productId);
        }
    }

    /**
     * Builds a LoanDetailsRedirect for /loans/${productId}.
     */
    public static final class LoanDetailsHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new LoanDetailsRedirect(productId);
        }
    }

    /**
     * Builds a LoanPaymentScheduleRedirect for the loan paymentSchedule route.
     */
    public static final class LoanScheduleHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new LoanPaymentScheduleRedirect(productId);
        }
    }

    /**
     * Builds a DepositDetailsRedirect for /deposits/${productId}.
     */
    public static final class DepositDetailsHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new DepositDetailsRedirect(productId);
        }
    }

    /**
     * Turns /operations/${operationId} into an AuthOperationRedirect carrying the operation id and
     * every query parameter.
     */
    public static final class OperationHandler implements RouteHandler {
        @Override
        public final Redirect handle(Pair matchResult) {
            String operationId = (String) ((Map) matchResult.first).get("operationId");

            // Query entries become ParameterMto name/value pairs in the query map's iteration
            // order.
            ArrayList<ParameterMto> parameters = new ArrayList<>();
            Map query = (Map) matchResult.second;
            // Values are passed through as they are stored in the query map.
            for (String key : (Set<String>) query.keySet()) {
                parameters.add(new ParameterMto(key, query.get(key)));
            }

            return new AuthOperationRedirect(operationId, parameters);
        }
    }

    public static final class RecipientsHandler implements RouteHandler {
        @Override
        public final Redirect handle(Pair matchResult) {
            // Reads the category query value, which is null when the link carries no category.
            String category = (String) ((Map) matchResult.second).get("category");
            return new RecipientRedirect(category);
        }
    }

    public static final class LoyaltyPartnersHandler implements RouteHandler {
        @Override
        public final Redirect handle(Pair matchResult) {
            // Uses the same query key as RecipientsHandler and passes it to
            // LoyaltyPartnersRedirect as the category id.
            String categoryId = (String) ((Map) matchResult.second).get("category");
            return new LoyaltyPartnersRedirect(categoryId);
        }
    }

    /**
     * Builds a LoyaltyPartnerDetailsRedirect from the partnerId path value.
     */
    public static final class LoyaltyPartnerDetailsHandler implements RouteHandler {
        @Override
        public final Redirect handle(Pair matchResult) {
            String partnerId = (String) ((Map) matchResult.first).get("partnerId");
            return new LoyaltyPartnerDetailsRedirect(partnerId);
        }
    }

    public static final class FinancesStatisticsHandler implements RouteHandler {
        @Override
        public final Redirect handle(Pair matchResult) {
            // Both values come from the query map. No registered template has a type placeholder,
            // so type is read straight from the link's query and is null when absent.
            Map query = (Map) matchResult.second;
            String date = (String) query.get("date");
            String statisticsType = (String) query.get("type");
            return new FinancesStatisticsRedirect(date, statisticsType);
        }
    }

    /**
     * Combines the categoryId path value with the date query value.
     */
    public static final class CategoryExpensesHandler implements RouteHandler {
        @Override
        public final Redirect handle(Pair matchResult) {
            String categoryId = (String) ((Map) matchResult.first).get("categoryId");
            String date = (String) ((Map) matchResult.second).get("date");
            return new CategoryExpensesRedirect(categoryId, date);
        }
    }

    /**
     * Builds a PaymentBasketDetailsRedirect for /paymentBaskets/${productId}.
     */
    public static final class PaymentBasketDetailsHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new PaymentBasketDetailsRedirect(productId);
        }
    }

    /**
     * Builds an AutoPaymentDetailsRedirect for /autoPayments/${productId}.
     */
    public static final class AutoPaymentDetailsHandler extends PathParameterHandler {
        @Override
        public Redirect createCommand(String productId) {
            return new AutoPaymentDetailsRedirect(productId);
        }
    }
}
