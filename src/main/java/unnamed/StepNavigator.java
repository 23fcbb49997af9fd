/*
 * Maps each redirect class to a factory that turns a redirect into an action, and runs that action
 * at once. Redirects are matched by their exact runtime class in an unmodifiable static table
 * built once when the class loads; each factory reads the redirect's own fields, mostly ids, and
 * builds a launcher for a detail screen, starts an operation or switches a section of the main
 * screen. openSection and morePart are shared builders that several entries reuse, and a second
 * unmodifiable set names a few redirect classes apart from the rest.
 */
package unnamed;

import android.content.Context;

import com.welrotec.android.support.ui.ProgressPanel;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.AndroidApplication;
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
import ru.belnovia.dbo.client.android.link.redirect.ChatRedirect;
import ru.belnovia.dbo.client.android.link.redirect.ContactsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.DashboardRedirect;
import ru.belnovia.dbo.client.android.link.redirect.DebtsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.DepositDetailsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.DiscountsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.ExternalLinkRedirect;
import ru.belnovia.dbo.client.android.link.redirect.FinancesStatisticsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.FindRecipientsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.HistoryRedirect;
import ru.belnovia.dbo.client.android.link.redirect.LoanDetailsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.LoanPaymentScheduleRedirect;
import ru.belnovia.dbo.client.android.link.redirect.LoyaltyPartnerCategoriesRedirect;
import ru.belnovia.dbo.client.android.link.redirect.LoyaltyPartnerDetailsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.LoyaltyPartnersRedirect;
import ru.belnovia.dbo.client.android.link.redirect.LoyaltyRedirect;
import ru.belnovia.dbo.client.android.link.redirect.NotificationDetailsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.NotificationsListRedirect;
import ru.belnovia.dbo.client.android.link.redirect.OperationRedirect;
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
import ru.belnovia.dbo.client.android.link.redirect.SpbOperationRedirect;
import ru.belnovia.dbo.client.android.link.redirect.TemplatesRedirect;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.advertisement.product.AdvertisingDetailsActivity;
import ru.belnovia.dbo.client.android.ui.cashback.partners.LoyaltyPartnerDetailsActivity;
import ru.belnovia.dbo.client.android.ui.cashback.partners.LoyaltyPartnersActivity;
import ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.payments.recipients.RecipientsActivity;
import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.card.CardFreeOfChargeDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.deposit.DepositDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.loan.LoanDetailsActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.SecurityPaperListActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.payout.PayoutCalendarActivity;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.PortfolioActivity;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.protocol.advertising.AdvertisingPlaceMto;
import ru.belnovia.dbo.client.protocol.advertising.ProductAdvertisingMto;
import ru.belnovia.dbo.client.protocol.product.ProductTypeMto;
import ru.belnovia.dbo.client.protocol.sbp.ProcessSbpOperation;
import ru.belnovia.dbo.client.protocol.user.ChangePasswordOperation;

/**
 * Opens the screen a redirect leads to, through the screen factory registered for the redirect's
 * class; a redirect without one leaves the screen that is open.
 */
public final class StepNavigator {

    /**
     * Logger for this class; it reports redirects that have no factory.
     */
    public static final Logger2 LOG = LoggerFactory.getLogger(StepNavigator.class);

    /**
     * Redirects whose screen makes the main screen current itself, so the login does not open it
     * before them.
     */
    public static final Set<Class<? extends Redirect>> NO_INIT_REDIRECTS;

    /**
     * Keyed by exact class: lookup uses getClass, so a subclass of a registered redirect finds no
     * entry. Each factory casts the redirect to its key's class without checking, since navigate
     * only hands it a redirect of that class.
     */
    public static final Map<Class<? extends Redirect>, ScreenFactory> FACTORIES;

    static {
        // Filled in a plain map and wrapped once at the end, so the entries are fixed for the life
        // of the process; a second put for the same class would silently replace the first.
        Map<Class<? extends Redirect>, ScreenFactory> factories = new HashMap<>();
        // These two entries share ScreenFactoryImpl and differ only in the int they pass it.
        factories.put(ContactsRedirect.class, new ScreenFactoryImpl(0));
        factories.put(PayoutHistoryRedirect.class, new ScreenFactoryImpl(1));
        factories.put(NotificationDetailsRedirect.class, new NotificationDetailsRedirectHandler());
        factories.put(ChatRedirect.class, new ChatScreenFactory());
        factories.put(SecuritiesRedirect.class, new SecuritiesScreenFactory());
        // DashboardRedirect and PaymentsRedirect ignore both the context and the redirect; a new
        // action is made on each navigate.
        factories.put(DashboardRedirect.class, (context, redirect) -> new AppInitializer());
        factories.put(PaymentsRedirect.class, (context, redirect) -> new PaymentsOpenAction());
        // The sub-screens of the authorised main screen's "more" part open as its launch extra opens them.
        factories.put(ProfileRedirect.class, morePart(AuthorizeMorePart.PROFILE));
        factories.put(HistoryRedirect.class, morePart(AuthorizeMorePart.HISTORY));
        factories.put(DebtsRedirect.class, morePart(AuthorizeMorePart.DEBTS));
        factories.put(DiscountsRedirect.class, morePart(AuthorizeMorePart.DISCOUNTS));
        factories.put(NotificationsListRedirect.class, morePart(AuthorizeMorePart.NOTIFICATIONS));
        factories.put(PublicServicesRedirect.class, morePart(AuthorizeMorePart.GOSUSLUGI));
        // These four detail entries share ActivityLauncher3, told apart by the leading int, and
        // pass the id the redirect carries, read while create runs.
        factories.put(AccountDetailsRedirect.class,
                (context, redirect) -> new ActivityLauncher3(0, context, ((AccountDetailsRedirect) redirect).getAccountId()));
        factories.put(AutoPaymentDetailsRedirect.class,
                (context, redirect) -> new ActivityLauncher3(1, context, ((AutoPaymentDetailsRedirect) redirect).getAutoPaymentId()));
        factories.put(PaymentBasketDetailsRedirect.class,
                (context, redirect) -> new ActivityLauncher3(2, context, ((PaymentBasketDetailsRedirect) redirect).getBasketId()));
        factories.put(PromotionRedirect.class,
                (context, redirect) -> new ActivityLauncher3(3, context, ((PromotionRedirect) redirect).getPromotionId()));
        // This entry reads nothing from the redirect.
        factories.put(AutoPaymentsListRedirect.class, (context, redirect) -> new OpenScreenAction2(context, 0));
        // One factory class serves both operation redirects, with a separate instance registered
        // for each.
        factories.put(OperationRedirect.class, new OperationScreenFactory());
        factories.put(AuthOperationRedirect.class, new OperationScreenFactory());
        // The outer lambda is the factory and the inner one is the action, so the url is read and
        // the link opened only when execute runs.
        factories.put(ExternalLinkRedirect.class,
                (context, redirect) -> () -> ActivityStateChecker.openUrl(context, ((ExternalLinkRedirect) redirect).getUrl()));
        // A method reference evaluates its receiver at once, so the launcher is built and given
        // the card id inside create while start waits for execute; the same holds for every
        // ::start entry below.
        factories.put(CardDetailsRedirect.class, (context, redirect) ->
                new ActivityLauncher2(context, CardDetailsActivity.class).put(((CardDetailsRedirect) redirect).getCardId())::start);
        factories.put(DepositDetailsRedirect.class, (context, redirect) ->
                new ActivityLauncher2(context, DepositDetailsActivity.class).put(((DepositDetailsRedirect) redirect).getDepositId())::start);
        factories.put(LoanDetailsRedirect.class, (context, redirect) ->
                new ActivityLauncher2(context, LoanDetailsActivity.class).put(((LoanDetailsRedirect) redirect).getLoanId())::start);
        // The fields are assigned before the reference is taken, so the action already holds the
        // loan id when it executes.
        factories.put(LoanPaymentScheduleRedirect.class, (context, redirect) -> {
            LoanScheduleAction schedule = new LoanScheduleAction();
            schedule.context = context;
            schedule.loanNumber = ((LoanPaymentScheduleRedirect) redirect).getLoanId();
            return schedule::execute;
        });
        // Two values are put in order: the security paper id before the product id.
        factories.put(PayoutCalendarRedirect.class, (context, redirect) -> new ActivityLauncher2(context, PayoutCalendarActivity.class)
                .put(((PayoutCalendarRedirect) redirect).getSecurityPaperId()).put(((PayoutCalendarRedirect) redirect).getProductId())::start);
        factories.put(FindRecipientsRedirect.class, (context, redirect) -> new ViewAction(context, 0));
        factories.put(LoyaltyPartnerCategoriesRedirect.class, (context, redirect) -> new OpenCategoriesAction(context));
        factories.put(LoyaltyPartnerDetailsRedirect.class, (context, redirect) -> new ActivityLauncher2(context,
                LoyaltyPartnerDetailsActivity.class).put(((LoyaltyPartnerDetailsRedirect) redirect).getPartnerId())::start);
        factories.put(LoyaltyPartnersRedirect.class, (context, redirect) -> new ActivityLauncher2(context,
                LoyaltyPartnersActivity.class).put(((LoyaltyPartnersRedirect) redirect).getCategoryId())::start);
        factories.put(FinancesStatisticsRedirect.class, (context, redirect) -> new StatisticsNavigationCommand(context,
                ((FinancesStatisticsRedirect) redirect).getDate(), ((FinancesStatisticsRedirect) redirect).getStatisticsType()));
        // The date is parsed and turned into a month range while create runs, so any error from
        // parsing surfaces from create, before anything starts.
        factories.put(CategoryExpensesRedirect.class, (context, redirect) -> new ActivityLauncher2(context, CategoryStatisticActivity.class)
                .put(((CategoryExpensesRedirect) redirect).getCategoryId())
                .put(new DateRangeMapper().toMonthRange(new DateParser().parse(((CategoryExpensesRedirect) redirect).getDate())))::start);
        // These open actions are built in create; only their execute is deferred.
        factories.put(PaymentBasketsListRedirect.class, (context, redirect) -> new OpenPaymentBasketsAction(context)::execute);
        factories.put(TemplatesRedirect.class, (context, redirect) -> new OpenTemplatesAction(context)::execute);
        factories.put(RecipientRedirect.class, (context, redirect) ->
                new ActivityLauncher2(context, RecipientsActivity.class).put(((RecipientRedirect) redirect).getCategoryId())::start);
        factories.put(PortfolioRedirect.class, (context, redirect) ->
                new ActivityLauncher2(context, PortfolioActivity.class).put(((PortfolioRedirect) redirect).getAccountId())::start);
        factories.put(CardFreeOfChargeRedirect.class, (context, redirect) -> new ActivityLauncher2(context,
                CardFreeOfChargeDetailsActivity.class).put(((CardFreeOfChargeRedirect) redirect).getCardId())::start);
        // A new Launcher is made each time the action runs, and it gets no aspects.
        factories.put(ChangePasswordRedirect.class, (context, redirect) -> () -> new AspectExecuteOperationActivity.Launcher()
                .launch(context, ChangePasswordOperation.create(), new Aspect[0]));
        factories.put(PinSettingsRedirect.class, (context, redirect) -> new EnableTokenLoginAction(context));
        // Both statement entries open the same screen and differ only in the product type put
        // ahead of the id.
        factories.put(CardStatementRedirect.class, (context, redirect) -> new ActivityLauncher2(context, ProductStatementsActivity.class)
                .put(ProductTypeMto.CARD).put(((CardStatementRedirect) redirect).getCardId())::start);
        factories.put(AccountStatementRedirect.class, (context, redirect) -> new ActivityLauncher2(context, ProductStatementsActivity.class)
                .put(ProductTypeMto.ACCOUNT).put(((AccountStatementRedirect) redirect).getAccountId())::start);
        // The account's card with its requisites.
        factories.put(AccountRequisitesRedirect.class,
                (context, redirect) -> new ActivityLauncher3(0, context, ((AccountRequisitesRedirect) redirect).getAccountId()));
        // The section switch happens only at execute, through openSection.
        factories.put(LoyaltyRedirect.class, (context, redirect) -> () -> openSection(context, AndroidApplication.SecuredSection.CASHBACK));
        // An advertising opened by its id alone: the screen requests it; the link is its place.
        factories.put(ProductAdvertisingRedirect.class, (context, redirect) -> new ActivityLauncher2(context, AdvertisingDetailsActivity.class)
                .put(ProductAdvertisingMto.class, null).put(((ProductAdvertisingRedirect) redirect).getProductAdvertisingId())
                .put(AdvertisingPlaceMto.deeplinks)::start);
        // The url is read and the SBP operation created only when the action runs.
        factories.put(SpbOperationRedirect.class, (context, redirect) -> () -> new AspectExecuteOperationActivity.Launcher()
                .launch(context, ProcessSbpOperation.create(((SpbOperationRedirect) redirect).getUrl()), new Aspect[0]));
        // Unmodifiable, so a put from outside this class throws UnsupportedOperationException.
        FACTORIES = Collections.unmodifiableMap(factories);

        // Every class added here also has an entry in FACTORIES; navigate does not read this set.
        Set<Class<? extends Redirect>> noInit = new HashSet<>();
        noInit.add(ContactsRedirect.class);
        noInit.add(ChatRedirect.class);
        noInit.add(DashboardRedirect.class);
        noInit.add(PaymentsRedirect.class);
        noInit.add(LoyaltyRedirect.class);
        NO_INIT_REDIRECTS = Collections.unmodifiableSet(noInit);
    }

    /**
     * The progress panel of the screen that navigates.
     */
    public final ProgressPanel progress;

    /**
     * progress may be null, which is what the no-argument constructor passes.
     */
    public StepNavigator(ProgressPanel progress) {
        this.progress = progress;
    }

    /**
     * A navigator without a screen of its own, for links opened outside any screen's progress.
     */
    public StepNavigator() {
        this(null);
    }

    /**
     * Looks up the factory for the redirect's exact class, then builds and runs the action in one
     * step and keeps nothing. A null redirect throws NullPointerException at getClass; an
     * unregistered class is logged at warn level and ignored, so the caller gets no signal that
     * nothing opened.
     */
    public final void navigate(Context context, Redirect redirect) {
        ScreenFactory factory = FACTORIES.get(redirect.getClass());
        if (factory == null) {
            // The {} placeholder is filled with the redirect's toString.
            LOG.warn("No screen for redirect '{}'", redirect);
            return;
        }
        factory.create(context, redirect).execute();
    }

    /**
     * The authorised main screen on the section, as the chat and payments openers make it current.
     */
    public static void openSection(Context context, AndroidApplication.SecuredSection section) {
        // The cast requires the application object to be an AndroidApplication; any other type
        // throws ClassCastException.
        AndroidApplication application = (AndroidApplication) context.getApplicationContext();
        // The current navigator is set again to itself with false, then read back on the next
        // line.
        application.setCurrentNavigator(application.getCurrentNavigator(), false);
        // Only the extras of a MainAuthActivity launcher carrying the section are passed, together
        // with true, so the section reaches the root screen as an extra.
        application.getCurrentNavigator().openRootWithExtras(
                new ActivityLauncher2(application, MainAuthActivity.class).put(section).build().getExtras(), true);
    }

    /**
     * The part is captured now but looked up in MainAuthActivity.FACTORIES each time create runs,
     * and the result of that factory's create becomes the action.
     */
    public static ScreenFactory morePart(AuthorizeMorePart part) {
        return (context, redirect) -> MainAuthActivity.FACTORIES.get(part).create(context);
    }

    /**
     * The operation of the redirect, started with its parameters.
     */
    public static final class OperationScreenFactory implements ScreenFactory<OperationRedirect> {
        @Override
        public final Action create(Context context, Redirect redirect) {
            // The cast is unchecked; the id and parameters are read inside the action, so they are
            // taken when it executes, not when it is created.
            OperationRedirect operation = (OperationRedirect) redirect;
            return () -> new AspectExecuteOperationActivity.Launcher().launch(context,
                    new OperationInvocation(operation.getOperationId(), operation.getParameters()), new Aspect[0]);
        }
    }

    /**
     * The chat section of the main screen (the new chat message notification).
     */
    public static final class ChatScreenFactory implements ScreenFactory<ChatRedirect> {
        @Override
        public final Action create(Context context, Redirect redirect) {
            // Context and redirect are unused; each create returns a new opener.
            return new ChatOpener();
        }
    }

    /**
     * The securities list of the redirect's account.
     */
    public static final class SecuritiesScreenFactory implements ScreenFactory<SecuritiesRedirect> {
        @Override
        public final Action create(Context context, Redirect redirect) {
            ActivityLauncher2 launcher = new ActivityLauncher2(context, SecurityPaperListActivity.class);
            // The id is put now; start runs only when the returned action executes.
            launcher.put(((SecuritiesRedirect) redirect).getAccountId());
            return launcher::start;
        }
    }
}
