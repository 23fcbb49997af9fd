/*
 * Converter whose behaviour depends on an int kind fixed at construction. Kind 0 turns a color
 * into an oval drawable, kind 1 formats a security paper's lot price, kind 2 summarises
 * transaction filter criteria as one comma-separated string, and any other kind maps a product
 * attribute to an open-URL client action through a ClientActionRouter. The constructor stores
 * either the Context itself or a router made from it in the shared context field, and convert
 * casts that field according to kind, so the kind chosen at construction decides both which input
 * type convert accepts and what it returns. Kind 2 returns null when the criteria equal the
 * default ones.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import ru.belnovia.dbo.client.android.ui.history.filter.criteria.TransactionCriteriaHolder;
import ru.belnovia.dbo.client.android.ui.product.details.attribute.ProductAttribute;
import ru.belnovia.dbo.client.protocol.clientaction.OpenUrlClientActionMto;
import ru.belnovia.dbo.client.protocol.history.HistoryItemTypeMto;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyCategoryMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;
import ru.belnovia.dbo.client.protocol.securitypaper.LotMto;
import ru.belnovia.dbo.client.protocol.securitypaper.PriceUnitMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;
import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;

public final class SwitchingConverter
    implements Converter
{
    @Override
    public final Object convert(Object holder)
    {
        // context holds a Context for kinds 0 to 2 and a ClientActionRouter for kind 3; the
        // casts below depend on that pairing made in the constructor.
        switch(this.kind) {
            case 0: {
                final Integer color;
                // Kind 0 expects a boxed color int; a null input fails when it is unboxed below.
                color = (Integer) holder;

                final OvalShape shape;
                shape = new OvalShape();
                
                final ShapeDrawable drawable;
                drawable = new ShapeDrawable(shape);
                
                final Context context;
                context = (Context) this.context;
                
                final Resources resources;
                resources = context.getResources();
                
                final int maskSize;
                // Width and height both come from the same dimension resource, so the oval is a
                // circle of that pixel size.
                maskSize = resources.getDimensionPixelSize(2131165411);
                
                drawable.setIntrinsicHeight(maskSize);
                drawable.setIntrinsicWidth(maskSize);

                final Paint paint;
                paint = drawable.getPaint();
                
                // The paint's color sets the fill, so the drawable is a solid circle in the given
                // color.
                paint.setColor(
                    color.intValue()
                );
                
                return drawable;
            }
            
            case 1: {
                SecurityPaperMto paper;
                // Kind 1 expects a SecurityPaperMto; the lot and its price unit must be non-null
                // because they are dereferenced without checks.
                paper = (SecurityPaperMto) holder;
                
                Intrinsics.checkNotNullParameter(paper, "paper");
                
                final LotMto lot;
                lot = paper.getLot();
                
                final PriceUnitMto priceUnit;
                priceUnit = lot.getPriceUnit();
                
                final CurrencyMto currency;
                currency = paper.getCurrency();
                
                final Double price;
                price = lot.getPrice();
                
                final CharSequence repr;
                
                // Percent prices go through ZeroFormatter with argument 0, currency prices through
                // AmountConverter and AmountFormatter, and any other unit yields an empty string.
                if(priceUnit.equals(PriceUnitMto.PERCENT))
                    repr = (CharSequence) new ZeroFormatter(0).convert(price);
                
                else if(priceUnit.equals(PriceUnitMto.CURRENCY)) {
                    Context context;
                    context = (Context) this.context;
                    
                    ContextCompat.getColor(
                        context,
                        2131100548
                    );
                    
                    final AmountConverter la;
                    
                    // Without a currency on the paper, AmountConverter is built with its
                    // no-argument constructor.
                    if(currency != null)
                        la = new AmountConverter(currency);
                    
                    else la = new AmountConverter();
                    
                    final AmountFormatter markup;
                    markup = new AmountFormatter(
                        context,
                        false
                    );
                    
                    // The converted amount goes to AmountFormatter, built with the context and
                    // false, to produce the final text.
                    repr = (CharSequence) markup.convert(
                        la.convert(price)
                    );
                }
                
                else repr = "";
                
                // Throws if the chosen formatter returned null, so callers never receive a null
                // CharSequence from this kind.
                Intrinsics.checkNotNullExpressionValue(
                    repr,
                    "convert(...)"
                );
                
                return repr;
            }
            
            case 2: {
                final TransactionCriteriaHolder holder2;
                // Kind 2 expects a TransactionCriteriaHolder and builds its summary from the
                // criteria that are set.
                holder2 = (TransactionCriteriaHolder) holder;
                
                final TransactionCriteriaHolder def;
                def = TransactionCriteriaHolder.getDefaultCriteriaHolder();
                
                final ValueWrapper holder2$wrapper;
                holder2$wrapper = new ValueWrapper(def);
                
                final boolean differ;
                // The criteria are compared with the default criteria through
                // ValueWrapper.matches; a match means no filter is applied.
                differ = !holder2$wrapper.matches(holder2);
                
                // Criteria equal to the defaults produce null rather than an empty string, which
                // callers must handle.
                if(!differ)
                    return null;
                
                final LinkedList parts;
                // Parts are appended in a fixed order: date range, statuses, withdrawal products,
                // enrollment products, types, sum, recipient, categories.
                parts = new LinkedList<>();
                
                {
                    final DateRangeType rangeType;
                    rangeType = holder2.getRangeType();
                    
                    // An ARBITRARY range adds no part at all; every other range type adds its
                    // title from DateRangeLabels.TITLES.
                    if(rangeType != DateRangeType.ARBITRARY) {
                        final Context context;
                        context = (Context) this.context;
                        
                        final DateRangeType type;
                        type = holder2.getRangeType();
                        
                        final int r;
                        // Every range type other than ARBITRARY must have an entry in TITLES, or
                        // unboxing the missing value throws.
                        r = (Integer) DateRangeLabels.TITLES.get(type);
                        
                        parts.add(
                            context.getString(r)
                        );
                        
                        // Only RANGE adds the explicit dates, filled into a string-resource
                        // template as start then end.
                        if(type == DateRangeType.RANGE) {
                            // The checked value is the format literal itself, not user data, so
                            // this check never fails.
                            Preconditions.checkNotNull(
                                "dd.MM.yyyy",
                                "Can't create DateToString converter with null format!"
                            );
                            
                            final String rangeFormat;
                            rangeFormat = context.getString(2131887010);
                            
                            final Date startDate;
                            startDate = holder2.getStartDate();
                            
                            final String startDate_Str;
                            
                            // A missing start date prints as an empty string while the template is
                            // still used, e.g. only an end of 05.03.2024 gives the template with
                            // "" and "05.03.2024".
                            if(startDate == null)
                                startDate_Str = "";
                            
                            else startDate_Str = new SimpleDateFormat(
                                "dd.MM.yyyy",
                                new Locale("Ru")
                            ).format(startDate);
                            
                            final Date endDate;
                            endDate = holder2.getEndDate();
                            
                            final String endDate_Str;
                            
                            if(endDate == null)
                                endDate_Str = "";
                            
                            else endDate_Str = new SimpleDateFormat(
                                "dd.MM.yyyy",
                                new Locale("Ru")
                            ).format(endDate);
                            
                            parts.add(
                                String.format(
                                    rangeFormat,
                                    startDate_Str,
                                    endDate_Str
                                )
                            );
                        }
                    }
                }
                
                if(holder2.getStatuses() != null)
                    for(final TransactionStatusMto mto : holder2.getStatuses()) {
                        final Context context;
                        context = (Context) this.context;
                        
                        final int j;
                        // Each status needs an entry in TransactionStatusLabels.LABELS; a missing
                        // one fails on unboxing.
                        j = (Integer) TransactionStatusLabels.LABELS.get(mto);
                        
                        parts.add(
                            context.getString(j)
                        );
                    }
                
                if(holder2.getWithdrawalProducts() != null)
                    for(final ProductMto mto : holder2.getWithdrawalProducts())
                        parts.add(mto.getName());
                
                if(holder2.getEnrollmentProducts() != null)
                    for(final ProductMto mto : holder2.getEnrollmentProducts())
                        parts.add(mto.getName());
                
                
                
                int i;
                
                if(holder2.getTypes() != null)
                    for(final HistoryItemTypeMto mto : holder2.getTypes()) {
                        Context context;
                        context = (Context) this.context;
                        
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(mto, "input");
                        
                        // Each history item type maps to its own string resource; a value outside
                        // the three handled cases throws NoWhenBranchMatchedException.
                        switch(mto) {
                            case INFORMATIONAL: {
                                i = 2131887004;
                                
                                break;
                            }
                            case ONLINE_OPERATION: {
                                i = 2131887005;
                                
                                break;
                            }
                            case TRANSACTIONAL: {
                                i = 2131887006;
                                
                                break;
                            }
                            default: {
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                        
                        final String type_Str;
                        type_Str = context.getString(i);
                        
                        Intrinsics.checkNotNullExpressionValue(
                            type_Str,
                            "getString(...)"
                        );
                        
                        parts.add(type_Str);
                    }
                
                String sum_Str;
                sum_Str = "";
                
                final Double start;
                start = holder2.getStartSum();
                
                final Double end;
                end = holder2.getEndSum();
                
                // The sum part is built only when at least one bound is set.
                if(start != null || end != null) {
                    final String start_Str;
                    
                    if(start != null) {
                        final double val;
                        
                        // A NaN bound prints as an empty string but still counts as present when
                        // the template is chosen below.
                        if(!Double.isNaN(val = start.doubleValue())) {
                            Locale ru;
                            ru = new Locale("ru");
                            
                            final DecimalFormatSymbols dfs;
                            dfs = new DecimalFormatSymbols(ru);
                            
                            final DecimalFormat numberFormat;
                            // Two fraction digits with grouping and half-up rounding in the ru
                            // locale symbols; e.g. 1234.567 prints as 1234,57 with the locale's
                            // grouping character after the 1.
                            numberFormat = new DecimalFormat(
                                "###,##0.00",
                                dfs
                            );
                            
                            final RoundingMode rm;
                            rm = RoundingMode.HALF_UP;
                            
                            numberFormat.setRoundingMode(rm);
                            numberFormat.setParseBigDecimal(true);
                            
                            final String formatted;
                            // DECIMAL64 first rounds the double to 16 digits, so 1.005, stored in
                            // binary slightly below 1.005, becomes exactly 1.005 and then rounds
                            // half-up to 1,01 instead of 1,00.
                            formatted = numberFormat.format(
                                new BigDecimal(
                                    val,
                                    MathContext.DECIMAL64
                                )
                            );
                            
                            // Any dot left in the text is turned into a comma, so the decimal
                            // separator is a comma either way.
                            start_Str = formatted.replace(
                                ".",
                                ","
                            );
                        }
                        
                        else start_Str = "";
                    }
                    
                    else start_Str = "";
                    
                    String end_Str;
                    end_Str = "";
                    
                    Locale ru;
                    ru = new Locale("ru");
                    
                    final DecimalFormatSymbols sym2;
                    sym2 = new DecimalFormatSymbols(ru);
                    
                    // The end bound is formatted with the same pattern and rounding as the start
                    // bound, so both bounds print alike.
                    final DecimalFormat format2;
                    format2 = new DecimalFormat(
                        "###,##0.00",
                        sym2
                    );
                    
                    final RoundingMode roundingMode;
                    roundingMode = RoundingMode.HALF_UP;
                    
                    format2.setRoundingMode(roundingMode);
                    format2.setParseBigDecimal(true);
                    
                    if(end != null) {
                        double val;
                        
                        if(!Double.isNaN(val = end.doubleValue())) {
                            String formatted;
                            
                            formatted = format2.format(
                                new BigDecimal(
                                    val,
                                    MathContext.DECIMAL64
                                )
                            );
                            
                            end_Str = formatted.replace(
                                ".",
                                ","
                            );
                        }
                    }
                    
                    final Context context;
                    
                    context = (Context) this.context;
                    
                    final String units;
                    
                    units = context.getString(2131886372);
                    
                    // Both bounds use the four-argument template with the units after each amount;
                    // a single bound uses its own two-argument template.
                    if(start != null && end != null)
                        sum_Str = String.format(
                            context.getString(2131887012),
                            start_Str,
                            units,
                            end_Str,
                            units
                        );
                    
                    else if(start != null)
                        sum_Str = String.format(
                            context.getString(2131887009),
                            start_Str,
                            units
                        );
                    
                    else sum_Str = String.format(
                            context.getString(2131887013),
                            end_Str,
                            units
                        );
                }
                
                final boolean sumEmpty;
                
                sumEmpty = StringUtils.isEmpty(sum_Str);
                
                if(!sumEmpty)
                    parts.add(sum_Str);
                
                // The flag is true when the recipient is empty; only a non-empty recipient is
                // added.
                final boolean specified;
                specified = StringUtils.isEmpty(
                    holder2.getRecipient()
                );
                
                if(!specified)
                    parts.add(
                        holder2.getRecipient()
                    );
                
                if(holder2.getCategories() != null)
                    for(final LoyaltyCategoryMto mto : holder2.getCategories())
                        parts.add(
                            mto.getName()
                        );
                
                final String joined;
                // Parts are joined with ", "; if only non-default fields that add nothing were
                // set, the result is an empty string rather than null.
                joined = TextUtils.join(", ", parts);
                
                return joined;
            }
            
            
            default: {
                ProductAttribute input;
                // Any kind other than 0, 1 and 2 lands here and expects a ProductAttribute, whose
                // name, icon reference and URL fill the open-URL action with null as the third
                // argument.
                input = (ProductAttribute) holder;
                
                Intrinsics.checkNotNullParameter(input, "input");
                
                String name;
                name = input.getName();
                
                ResourceReferenceMto icon;
                icon = input.getIconReference();
                
                String url;
                url = input.getUrl();
                
                final OpenUrlClientActionMto mto;
                mto = new OpenUrlClientActionMto(
                    name,
                    icon,
                    null,
                    url
                );
                
                final Object out;
                // Requires the constructor to have stored a ClientActionRouter, which only kind 3
                // does; the router's result is returned unchanged.
                out = ((ClientActionRouter) this.context).convert(mto);
                
                return out;
            }
        }
    }
    
    /**
     * Fixed at construction; selects the convert branch and the input type convert expects.
     */
    public final int kind;
    
    /**
     * Public and mutable, so code outside the constructors can replace it; convert assumes it
     * still holds the type that kind requires.
     */
    public Object context;
    
    /**
     * Builds a kind 2 converter with no context; the field must be assigned before convert runs,
     * because kind 2 casts it to Context and calls its methods.
     */
    public SwitchingConverter()
    {
        this.kind = 2;
    }
    
    /**
     * Kind 3 wraps the context in a ClientActionRouter; every other kind stores the raw
     * context. A null context is always rejected.
     */
    public SwitchingConverter(Context context, int i)
    {
        this.kind = i;
        
        switch(kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                
                break;
            }
            
            case 3: {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = new ClientActionRouter(context);
                
                break;
            }
            default: {
                Preconditions.checkNotNull(context, "context must be not null!");
                
                this.context = context;
                
                break;
            }
        }
    }
}
