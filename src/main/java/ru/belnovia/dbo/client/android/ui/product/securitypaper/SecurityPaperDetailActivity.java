/*
 * Detail screen for one security held in a user's portfolio, with actions to buy, sell and open
 * the paper's information link. onCreate inflates the layout, checks each required view, builds
 * the binding and injects the account, securityPaper and userPortfolioItem extras before the
 * portfolio item is read. When a portfolio item is present it fills the header title, the full
 * name, a details list whose rows depend on whether the paper is a bond, the information link and
 * the sell button's visibility. buySecurities and sellSecurities both build an operation
 * invocation from the paper id and account id and start AspectExecuteOperationActivity with it.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper;

import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Preconditions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.LinkMto;
import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.securitypaper.BuySecuritiesOperation;
import ru.belnovia.dbo.client.protocol.securitypaper.LastDealMto;
import ru.belnovia.dbo.client.protocol.securitypaper.PriceUnitMto;
import ru.belnovia.dbo.client.protocol.securitypaper.RedemptionMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperTypeMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SellSecuritiesOperation;
import ru.belnovia.dbo.client.protocol.securitypaper.UserPortfolioItemMto;

import unnamed.ViewProperties;
import unnamed.ActivityLauncher2;
import unnamed.ActivityStateChecker;
import unnamed.AmountConverter;
import unnamed.AmountFormatter;
import unnamed.Aspect;
import unnamed.BindingBuilder;
import unnamed.ClickActionHandler;
import unnamed.ClickDispatcher;
import unnamed.Converter;
import unnamed.DetailsBinder;
import unnamed.FieldListBuilder;
import unnamed.LocalDateConverter;
import unnamed.ExtraInject;
import unnamed.InjectionHelper;
import unnamed.PhoneMaskMapper;
import unnamed.PresenceConverter;
import unnamed.PropertyPaths;
import unnamed.QuantityConverter;
import unnamed.ActivitySecuritiesDetailBinding;
import unnamed.ViewFinder;
import unnamed.ViewUtils;
import unnamed.ZeroFormatter;

public class SecurityPaperDetailActivity extends SecuredNavigationActivity {

    public static final int DEFAULT_VALUE = 0;

    public ActivitySecuritiesDetailBinding binding;

    @ExtraInject
    private AccountMto account;

    @ExtraInject
    private SecurityPaperMto securityPaper;

    @ExtraInject
    private UserPortfolioItemMto userPortfolioItem;

    /**
     * Reads the link from the portfolio item's paper, not from the securityPaper extra, and opens
     * its URL only when the paper has information; otherwise nothing happens.
     */
    public static void openInformationLink(SecurityPaperDetailActivity activity) {
        LinkMto information = activity.userPortfolioItem.getSecurityPaper().getInformation();
        if (information != null) {
            ActivityStateChecker.openUrl(activity, information.getUrl());
        }
    }

    /**
     * A null account or portfolio item fails on the reads below, before the checks run; the checks
     * cover the activity and the account id. The launcher receives the operation id, the
     * parameters array and an empty aspects array, in that order.
     */
    public static void buySecurities(SecurityPaperDetailActivity activity) {
        String accountId = activity.account.getId();
        String securityPaperId = activity.userPortfolioItem.getSecurityPaper().getId();

        Preconditions.checkNotNull(activity, "Context must be not null");
        Preconditions.checkNotNull(accountId, "accountId must be not null");
        OperationInvocation invocation = BuySecuritiesOperation.create(securityPaperId, accountId);
        Aspect[] aspects = new Aspect[0];

        Intrinsics.checkNotNullParameter(invocation, "invocation");
        Intrinsics.checkNotNullParameter(aspects, "aspects");

        ActivityLauncher2 launcher = new ActivityLauncher2(activity, AspectExecuteOperationActivity.class);
        launcher.put(invocation.getOperationId());
        launcher.put(invocation.getParametersArray());
        launcher.put(aspects);
        launcher.start();
    }

    /**
     * Unlike buySecurities it checks the portfolio item itself before reading its paper, while the
     * account is read before any check. It builds a sell invocation and starts the same operation
     * screen with an empty aspects array.
     */
    public static void sellSecurities(SecurityPaperDetailActivity activity) {
        String accountId = activity.account.getId();
        UserPortfolioItemMto userPortfolioItem = activity.userPortfolioItem;

        Preconditions.checkNotNull(activity, "Context must be not null");
        Preconditions.checkNotNull(accountId, "Account id must be not null");
        Preconditions.checkNotNull(userPortfolioItem, "UserPortfolioItemMto must be not null");

        OperationInvocation invocation = SellSecuritiesOperation.create(
                userPortfolioItem.getSecurityPaper().getId(), accountId);
        Aspect[] array = new Aspect[0];
        Intrinsics.checkNotNullParameter(invocation, "invocation");
        Intrinsics.checkNotNullParameter(array, "aspects");

        ActivityLauncher2 launcher = new ActivityLauncher2(activity, AspectExecuteOperationActivity.class);
        launcher.put(invocation.getOperationId());
        launcher.put(invocation.getParametersArray());
        launcher.put(array);
        launcher.start();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View inflate = getLayoutInflater().inflate(R.layout.activity_securities_detail, null, false);

        // id tracks the view currently being looked up so that, if any lookup returns null, the
        // exception at the end names that view.
        int id = R.id.btn_buy;
        CustomStateButton button = (CustomStateButton) ViewFinder.findViewByIdRecursive(R.id.btn_buy, inflate);
        if (button != null) {
            id = R.id.securities_full_name;
            if (((CustomStateTextView) ViewFinder.findViewByIdRecursive(R.id.securities_full_name, inflate)) != null) {
                id = R.id.component_app_header;
                AppScreenHeader header = (AppScreenHeader) ViewFinder.findViewByIdRecursive(R.id.component_app_header, inflate);
                if (header != null) {
                    id = R.id.information_link_title;
                    CustomStateTextView textView = (CustomStateTextView) ViewFinder.findViewByIdRecursive(R.id.information_link_title, inflate);
                    if (textView != null) {
                        // This lookup does not set id beforehand; the else branch below sets it to
                        // information_link_view so the error still names the right view.
                        if (((LinearLayout) ViewFinder.findViewByIdRecursive(R.id.information_link_view, inflate)) != null) {
                            id = R.id.list_hold;
                            FrameLayout frame = (FrameLayout) ViewFinder.findViewByIdRecursive(R.id.list_hold, inflate);
                            if (frame != null) {
                                id = R.id.sell_securities;
                                CustomStateButton button2 = (CustomStateButton) ViewFinder.findViewByIdRecursive(R.id.sell_securities, inflate);
                                if (button2 != null) {
                                    LinearLayout layout = (LinearLayout) inflate;
                                    this.binding = new ActivitySecuritiesDetailBinding(layout, button, header, textView, frame, button2);
                                    setContentView(layout);

                                    InjectionHelper.injectInstance(this, getClass(), this);

                                    this.binding.buyButton.setOnClickListener(view -> buySecurities(this));

                                    this.binding.sellButton.setOnClickListener(new ClickActionHandler(7, this));

                                    this.binding.informationTitle.setOnClickListener(new ClickDispatcher(10, this));

                                    // Without an injected portfolio item the views stay unbound
                                    // and the sell button keeps its layout visibility, but the
                                    // method still returns normally.
                                    UserPortfolioItemMto userPortfolioItem = this.userPortfolioItem;
                                    if (userPortfolioItem != null) {
                                        SecurityPaperTypeMto type = userPortfolioItem.getSecurityPaper().getType();
                                        // The title comes from the paper type; for example, BOND
                                        // gives label_securities_type_bond.
                                        TypeTitleMapper titleMapper = new TypeTitleMapper();
                                        titleMapper.context = this;
                                        this.binding.header.setTitle(titleMapper.convert(type));

                                        // Binds the securityPaper.fullName path of the portfolio
                                        // item to the full-name view; reset is called with this
                                        // item.
                                        BindingBuilder headerBinder = new BindingBuilder(this);
                                        headerBinder.setBeanClass(UserPortfolioItemMto.class);
                                        headerBinder.bindViewProperty(R.id.securities_full_name, "securityPaper.fullName");
                                        headerBinder.createBinding().reset(userPortfolioItem);

                                        // Each setFormatter or setValueType call is placed right
                                        // after the addField it belongs with; quantity and lot
                                        // size each get their own QuantityConverter instance.
                                        FieldListBuilder fields = DetailsBinder.createBuilder(this, UserPortfolioItemMto.class, false);
                                        fields.addField(R.string.label_number, "securityPaper.code");
                                        fields.addField(R.string.label_isin, "securityPaper.isin");
                                        fields.addCompositeField(R.string.label_price, PropertyPaths.of("closingMarketPrice", "securityPaper.currency"));
                                        fields.addField(R.string.label_securities_number, "quantity");
                                        fields.setFormatter(new QuantityConverter(this));
                                        fields.addField(R.string.label_lot_size, "securityPaper.lot.quantity");
                                        fields.setFormatter(new QuantityConverter(this));

                                        // getType() must be non-null here, since equals is called
                                        // on it; only bonds get the par value, maturity date,
                                        // nearest coupon and nearest redemption rows.
                                        boolean isBond = userPortfolioItem.getSecurityPaper().getType().equals(SecurityPaperTypeMto.BOND);
                                        if (isBond) {
                                            SecurityPaperMto securityPaper = userPortfolioItem.getSecurityPaper();
                                            fields.addCompositeField(R.string.label_par_value, PropertyPaths.of("securityPaper.parValue", "securityPaper.currency"));
                                            fields.addField(R.string.label_date_maturity, "securityPaper.maturityDate");
                                            fields.setFormatter(new LocalDateConverter());

                                            // The coupon row is bound to the whole paper, and
                                            // PresenceConverter gets a flag computed here from
                                            // getNextCoupon(), not from the bound value.
                                            fields.addField(R.string.label_nearest_coupon, "securityPaper");
                                            fields.setValueType(SecurityPaperMto.class);
                                            boolean hasNextCoupon = securityPaper.getNextCoupon() != null;
                                            fields.setFormatter(new PresenceConverter(hasNextCoupon));

                                            // Same pattern for redemption: the flag comes from
                                            // getNextRedemption() on the paper read above.
                                            fields.addField(R.string.label_nearest_redemption, "securityPaper.nextRedemption");
                                            fields.setValueType(RedemptionMto.class);
                                            boolean hasNextRedemption = securityPaper.getNextRedemption() != null;
                                            fields.setFormatter(new PresenceConverter(hasNextRedemption));
                                        }

                                        // Purchase cost is a composite of the weighted average
                                        // price and the paper currency, added for every paper
                                        // type.
                                        fields.addCompositeField(R.string.label_security_purchase_cost, PropertyPaths.of("securityPaper.weightedAveragePurchasePrice", "securityPaper.currency"));

                                        // The last deal row passes the whole paper to
                                        // LastDealFormatter, which needs both the deal and the
                                        // paper currency; its context is set before use because
                                        // the formatter has no constructor taking one.
                                        fields.addField(R.string.label_last_deal, "securityPaper");
                                        LastDealFormatter lastDealFormatter = new LastDealFormatter();
                                        lastDealFormatter.context = this;
                                        fields.setFormatter(lastDealFormatter);
                                        fields.setValueType(CharSequence.class);

                                        // A second binding fills the information title and ties
                                        // the visibility of information_link_view to the
                                        // securityPaper.information path.
                                        BindingBuilder infoBinder = new BindingBuilder(this);
                                        infoBinder.setBeanClass(UserPortfolioItemMto.class);
                                        infoBinder.bindViewProperty(R.id.information_link_title, "securityPaper.information.title");
                                        infoBinder.bindPropertyResolver("securityPaper.information", ViewProperties.createVisibilityEvent(R.id.information_link_view));
                                        infoBinder.setLastConverter(new PhoneMaskMapper(0));
                                        infoBinder.createBinding().reset(userPortfolioItem);

                                        // The field rows built above are rendered into the
                                        // listHolder frame for this portfolio item.
                                        DetailsBinder.bind(this.binding.listHolder, fields, userPortfolioItem);

                                        // Selling is offered only for a positive quantity; for
                                        // example, a quantity of 0 makes the sell button gone
                                        // rather than just invisible.
                                        ViewUtils.setVisibleOrGone(userPortfolioItem.getQuantity() > 0, this.binding.sellButton);
                                    }

                                    return;
                                }
                            }
                        } else {
                            id = R.id.information_link_view;
                        }
                    }
                }
            }
        }

        // Turns the recorded id into its resource name for the exception message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns null when the paper has no last deal, a percent string for PERCENT, a formatted
     * amount in the paper currency for CURRENCY, and an empty string for any other price unit.
     */
    public static final class LastDealFormatter implements Converter<SecurityPaperMto, CharSequence> {

        public Context context;

        @Override
        public final CharSequence convert(SecurityPaperMto mto) {
            SecurityPaperMto securityPaper = mto;
            LastDealMto lastDeal = securityPaper.getLastDeal();

            CharSequence charSequence = null;
            if (lastDeal != null) {
                PriceUnitMto priceUnit = lastDeal.getPriceUnit();
                CurrencyMto currency = securityPaper.getCurrency();
                Double price = lastDeal.getPrice();

                charSequence = "";
                // priceUnit must be non-null, since equals is called on it; price is passed on as
                // read.
                if (priceUnit.equals(PriceUnitMto.PERCENT)) {
                    ZeroFormatter formatter = new ZeroFormatter(0);
                    charSequence = formatter.formatPercent(price);
                } else if (priceUnit.equals(PriceUnitMto.CURRENCY)) {
                    Context context = this.context;
                    ContextCompat.getColor(context, R.color.app_text_color_secondary);

                    // Without a paper currency the amount is built by the no-argument
                    // AmountConverter instead.
                    AmountConverter converter = currency != null ? new AmountConverter(currency) : new AmountConverter();
                    AmountMto amount = converter.convert(price);

                    // context must have been set before convert, because AmountFormatter is built
                    // from it here.
                    AmountFormatter formatter = new AmountFormatter(context, false);
                    charSequence = (CharSequence) formatter.convert(amount);
                }
            }

            return charSequence;
        }
    }

    public static final class TypeTitleMapper implements Converter<SecurityPaperTypeMto, String> {

        /**
         * Maps STOCK, BOND and ETF to their title string resources; filled once in the static
         * block and shared by all instances.
         */
        public static final HashMap typeTitles;

        public Context context;

        /**
         * Types missing from the map, including null since HashMap.containsKey(null) is false
         * here, fall back to R.string.default_value; for example, ETF yields
         * label_securities_type_etf.
         */
        @Override
        public final String convert(SecurityPaperTypeMto securityPaperTypeMto) {
            // context must be set before convert is called, because the mapper has no constructor
            // that takes it.
            return this.context.getString(
                    typeTitles.containsKey(securityPaperTypeMto) ?
                            ((Integer) typeTitles.get(securityPaperTypeMto)).intValue() :
                            R.string.default_value);
        }

        static {
            // The map is filled before any instance exists, because the static block runs when the
            // class is initialized.
            HashMap map = new HashMap<>();
            Preconditions.checkNotNull(map, "Map must not be null!");
            map.put(SecurityPaperTypeMto.STOCK, R.string.label_securities_type_stock);
            map.put(SecurityPaperTypeMto.BOND, R.string.label_securities_type_bond);
            map.put(SecurityPaperTypeMto.ETF, R.string.label_securities_type_etf);
            typeTitles = map;
        }
    }

}
