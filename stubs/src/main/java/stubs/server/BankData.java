/*
 * Stands in for the bank's back-end server's data: the customer and the objects (products, history,
 * settings...) seeded from stubs/bank-data.json, held in memory; a list request is answered with the
 * objects of the type its response holds that meet the request's criteria (period, product, page),
 * a partner list with the partners seeded in the categories asked;
 * the totals are summed from the products, the finance statistics from the history, the portfolio charts from the
 * holdings and the papers' quotes, an account's requisites report from the account, the history's and a statement's
 * reports (PDF or XLS) from their items.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.welrotec.dbo.client.protocol.PageMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.currency.ExchangeTableRowMto;
import com.welrotec.dbo.client.protocol.googlepay.GooglePayCardDataRequest;
import com.welrotec.dbo.client.protocol.googlepay.GooglePayCardTokenizationCompletedRequest;
import com.welrotec.dbo.client.protocol.googlepay.GooglePayTokenReferenceMto;
import com.welrotec.dbo.client.protocol.googlepay.GooglePayTokenReferencesResponse;
import com.welrotec.dbo.client.protocol.mirpay.MirPayCardDataRequest;
import com.welrotec.dbo.client.protocol.mirpay.MirPayCardRegistrationCompletedRequest;
import com.welrotec.dbo.client.protocol.mirpay.MirPayTokenReferenceMto;
import com.welrotec.dbo.client.protocol.mirpay.MirPayTokenReferencesRequest;
import com.welrotec.dbo.client.protocol.mirpay.MirPayTokenReferencesResponse;
import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;
import com.welrotec.dbo.client.protocol.resource.ResourceMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;
import com.welrotec.dbo.client.protocol.resource.UploadResourceRequest;
import com.welrotec.dbo.client.protocol.temporal.DateBoundMto;
import com.welrotec.dbo.client.protocol.temporal.DateRangeMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import ru.belnovia.dbo.client.protocol.chat.ChatConfigMto;
import ru.belnovia.dbo.client.protocol.chat.GetMessagesRequest;
import ru.belnovia.dbo.client.protocol.chat.GetMessagesResponse;
import ru.belnovia.dbo.client.protocol.chat.SendMessageRequest;
import ru.belnovia.dbo.client.protocol.chat.SendMessageResponse;
import ru.belnovia.dbo.client.protocol.chat.UploadFileRequest;
import ru.belnovia.dbo.client.protocol.chat.UploadFileResponse;
import ru.belnovia.dbo.client.protocol.chat.message.BeforeAfterMto;
import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageMto;
import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageOriginMto;
import ru.belnovia.dbo.client.protocol.chat.message.FileReferenceMto;
import ru.belnovia.dbo.client.protocol.chat.message.SenderMto;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;
import ru.belnovia.dbo.client.protocol.history.GetHistoryReportRequest;
import ru.belnovia.dbo.client.protocol.history.HistoryItemMto;
import ru.belnovia.dbo.client.protocol.debt.DeleteDebtRequest;
import ru.belnovia.dbo.client.protocol.history.TransactionHistoryItemMto;
import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.account.AccountStatementItemMto;
import ru.belnovia.dbo.client.protocol.account.TurnoverMto;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.card.CardStatementItemMto;
import ru.belnovia.dbo.client.protocol.chart.BarChartAmountItemMto;
import ru.belnovia.dbo.client.protocol.chart.ChartRangeMto;
import ru.belnovia.dbo.client.protocol.chart.PieChartAmountItemMto;
import ru.belnovia.dbo.client.protocol.loan.LoanMto;
import ru.belnovia.dbo.client.protocol.message.DeleteMessageListRequest;
import ru.belnovia.dbo.client.protocol.message.MessageMto;
import ru.belnovia.dbo.client.protocol.partner.GetPartnerListRequest;
import ru.belnovia.dbo.client.protocol.partner.GetPartnerListResponse;
import ru.belnovia.dbo.client.protocol.partner.PartnerMto;
import ru.belnovia.dbo.client.protocol.payment.GetRecipientListRequest;
import ru.belnovia.dbo.client.protocol.payment.GetRecipientListResponse;
import ru.belnovia.dbo.client.protocol.payment.RecipientMto;
import ru.belnovia.dbo.client.protocol.payment.RecipientTagMto;
import ru.belnovia.dbo.client.protocol.product.GetProductMetadataRequest;
import ru.belnovia.dbo.client.protocol.product.GetProductTotalsRequest;
import ru.belnovia.dbo.client.protocol.product.ProductAttributeMto;
import ru.belnovia.dbo.client.protocol.product.ProductMessageMto;
import ru.belnovia.dbo.client.protocol.product.ProductMetadataMto;
import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;
import ru.belnovia.dbo.client.protocol.product.ProductTotalsMto;
import ru.belnovia.dbo.client.protocol.product.ProductTypeMto;
import ru.belnovia.dbo.client.protocol.statement.GetAccountDetailsReportRequest;
import ru.belnovia.dbo.client.protocol.statement.GetStatementReportRequest;
import ru.belnovia.dbo.client.protocol.statement.GetStatementRequest;
import ru.belnovia.dbo.client.protocol.statement.StatementItemMto;
import ru.belnovia.dbo.client.protocol.statement.StatementMto;
import ru.belnovia.dbo.client.protocol.securitypaper.ChangeSecurityPaperFavoriteStatusRequest;
import ru.belnovia.dbo.client.protocol.securitypaper.GetPortfolioAssetsChartRequest;
import ru.belnovia.dbo.client.protocol.securitypaper.GetPortfolioCurrenciesChartRequest;
import ru.belnovia.dbo.client.protocol.securitypaper.GetPortfolioPriceChartRequest;
import ru.belnovia.dbo.client.protocol.securitypaper.GetPortfolioPriceChartResponse;
import ru.belnovia.dbo.client.protocol.securitypaper.GetPortfolioProfitabilityChartRequest;
import ru.belnovia.dbo.client.protocol.securitypaper.GetPortfolioProfitabilityChartResponse;
import ru.belnovia.dbo.client.protocol.securitypaper.GetSecurityPaperPayoutCalendarRequest;
import ru.belnovia.dbo.client.protocol.securitypaper.GetSecurityPaperPayoutCalendarResponse;
import ru.belnovia.dbo.client.protocol.securitypaper.PayoutItemMto;
import ru.belnovia.dbo.client.protocol.securitypaper.PortfolioChartMto;
import ru.belnovia.dbo.client.protocol.statistics.GetStatisticsCategorySummaryRequest;
import ru.belnovia.dbo.client.protocol.statistics.GetStatisticsSummaryRequest;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsCategoryMto;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsCategorySummaryMto;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsItemMto;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsSummaryMto;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsTypeMto;
import ru.belnovia.dbo.client.protocol.user.GetSavedTagListRequest;
import ru.belnovia.dbo.client.protocol.user.GetSavedTagListResponse;
import ru.belnovia.dbo.client.protocol.user.SaveTagListRequest;
import ru.belnovia.dbo.client.protocol.user.UserSessionInfoMto;

public final class BankData {

    /** Reads JSON into the app's classes; an object naming its class in "@class" is read as that class. */
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm")
            .registerTypeAdapterFactory(new TypeAdapterFactory() {
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                    TypeAdapter<T> plain = gson.getDelegateAdapter(this, type);
                    return new TypeAdapter<T>() {
                        @Override
                        public void write(JsonWriter out, T value) throws IOException {
                            plain.write(out, value);
                        }

                        @Override
                        @SuppressWarnings("unchecked")
                        public T read(JsonReader in) throws IOException {
                            JsonElement json = gson.getAdapter(JsonElement.class).read(in);
                            return json.isJsonObject() && json.getAsJsonObject().has("@class") ? (T) typed(json.getAsJsonObject()) : plain.fromJsonTree(json);
                        }
                    };
                }
            }).create();

    static final class Customer {
        String userId, login, password, phone, fio, pinToken, signatureKey;
        /** The code the bank's SMS brings to confirm a registration or a password restore. */
        String otp;
        /** The login token the customer's device keeps under the fingerprint, once the fingerprint login is on. */
        String touchToken;
        int sessionTimeout;
    }

    /** A holding of a security paper (by id) on an account (by id). */
    static final class Holding {
        String account, paper;
        int quantity;
    }

    /** A loyalty partner (by id) in a partner category (by id). */
    static final class CategoryPartner {
        String category, partner;
    }

    /**
     * A card (by id) in a phone wallet: the data the wallet takes to add it (the wallet's card data message, whose
     * package names the wallet) and the tokens the wallet got for it.
     */
    static final class WalletCard {
        String card;
        Object data;
        List<String> tokens = new ArrayList<>();
    }

    /** A saved template's payment (by template id): the recipient and the product paid from (by id), the account paid and the amount. */
    static final class TemplatePayment {
        String template, recipient, account, withdrawal;
        double amount;
    }

    /** The actions of a product (by id) that its metadata gives besides those of its kind: links into the app's screens. */
    static final class ProductActions {
        String product;
        ClientActionMto[] actions;
    }

    /** A payout (by id) of a security paper (by id). */
    static final class PaperPayout {
        String paper, payout;
    }

    /** A price of a security paper (by id) on a date, in the paper's currency. */
    static final class Quote {
        String paper;
        Date date;
        double price;
    }

    /** Colours of the chart items, in turn. */
    private static final String[] COLORS = {"3F51B5", "4CAF50", "FFC107", "E53935", "1E88E5", "FF9800"};

    static final class Seed {
        Customer customer;
        Map<String, String> answers;
        List<String> guestRequests;
        Map<String, Map<String, JsonObject>> operations;
        List<JsonObject> objects;
    }

    final Seed seed;
    final List<Object> objects;
    volatile String pushToken;

    private BankData(Seed seed) {
        this.seed = seed;
        this.objects = new ArrayList<>();
        for (JsonObject object : seed.objects) {
            objects.add(typed(object));
        }
    }

    private static Object typed(JsonObject json) {
        try {
            Object object = GSON.fromJson(json, Class.forName(json.remove("@class").getAsString()));
            // Gson reads a field declared as Object (a push message's payload) as a plain map.
            for (Map.Entry<String, JsonElement> value : json.entrySet()) {
                Field field = field(object.getClass(), value.getKey());
                if (field != null && field.getType() == Object.class && value.getValue().isJsonObject()
                        && value.getValue().getAsJsonObject().has("@class")) {
                    set(object, value.getKey(), typed(value.getValue().getAsJsonObject()));
                }
            }
            return object;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static BankData load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return new BankData(GSON.fromJson(reader, Seed.class));
        }
    }

    public Customer customer() {
        return seed.customer;
    }

    UserSessionInfoMto sessionInfo() {
        return GSON.fromJson(GSON.toJsonTree(seed.customer), UserSessionInfoMto.class);
    }

    synchronized Object find(Object id) {
        for (Object object : objects) {
            if (id.equals(get(object, "id"))) {
                return object;
            }
        }
        throw new IllegalArgumentException("No object " + id);
    }

    synchronized TemplatePayment template(Object id) {
        for (Object object : objects) {
            if (object instanceof TemplatePayment && ((TemplatePayment) object).template.equals(id)) {
                return (TemplatePayment) object;
            }
        }
        throw new IllegalArgumentException("No template " + id);
    }

    /**
     * A payment from the product (to an own product, when given), with its purpose: the balances change and the history gets the
     * payment on top; one to another may be repeated, added to a basket, made a template or an auto-payment, as the seeded payments.
     */
    synchronized void pay(Object product, Object credited, double amount, String recipient, String purpose) {
        set(product, "balance", ((Number) get(product, "balance")).doubleValue() - amount);
        if (credited != null) {
            set(credited, "balance", ((Number) get(credited, "balance")).doubleValue() + amount);
        }
        JsonObject item = GSON.toJsonTree(Map.of("id", "h-" + UUID.randomUUID(), "type", "TRANSACTIONAL", "name", recipient,
                "withdrawal", get(product, "id"), "status", "COMPLETED", "transactionType", credited == null ? "PAYMENT" : "TRANSFER",
                "createDate", new Date(), "purpose", purpose, "amount", Map.of("sum", -amount, "currency", get(product, "currency")))).getAsJsonObject();
        if (credited != null) {
            item.addProperty("enrollment", (String) get(credited, "id"));
        } else {
            for (String action : new String[] {"repeatingAvailable", "templateCreationAvailable", "addableToPaymentBasket", "fixedAutoPayment"}) {
                item.addProperty(action, true);
            }
        }
        objects.add(0, GSON.fromJson(item, TransactionHistoryItemMto.class));
    }

    /**
     * A save (or update) replaces the stored object of its class and id; a delete removes the stored object with the
     * id it names; a request that the data file maps to a class gets the
     * stored object of that class (with the id it names), else the request's response filled from the data.
     */
    synchronized Object answer(Object request) throws ReflectiveOperationException {
        if (request instanceof GetProductTotalsRequest) {
            return GSON.fromJson(GSON.toJsonTree(Map.of("card", Map.of("available", sum(CardMto.class, "balance")),
                    "account", Map.of("available", sum(AccountMto.class, "balance")),
                    "loan", Map.of("total", sum(LoanMto.class, "dueAmount"), "totalDue", sum(LoanMto.class, "nextPayment", "amount")))), ProductTotalsMto.class);
        }
        if (request instanceof GetMessagesRequest || request instanceof SendMessageRequest || request instanceof UploadFileRequest) {
            return chat(request);
        }
        if (request instanceof GetStatementRequest || request instanceof GetStatementReportRequest) {
            // The product's statement: the stored statement items of its kind that the criteria let pass; its report holds them.
            ProductReferenceMto product = (ProductReferenceMto) get(request, "productReference");
            Class<?> kind = product.getType() == ProductTypeMto.CARD ? CardStatementItemMto.class : AccountStatementItemMto.class;
            return request instanceof GetStatementRequest
                    ? new StatementMto((StatementItemMto[]) select(kind, request), new TurnoverMto(null, null, null))
                    : report(product.getId(), "Выписка " + get(find(product.getId()), "name"), (Object[]) select(kind, request),
                    ((GetStatementReportRequest) request).getContentType());
        }
        if (request instanceof GetHistoryReportRequest) {
            // The history's items that the criteria let pass, the page asked (the rows the screen has loaded).
            return report("history", "История операций", (Object[]) select(HistoryItemMto.class, request),
                    ((GetHistoryReportRequest) request).getContentType());
        }
        if (request instanceof GetPartnerListRequest) {
            // The partners in any of the categories asked, each once.
            List<String> categories = Arrays.asList(((GetPartnerListRequest) request).getPartnerCategoryIds());
            List<PartnerMto> partners = new ArrayList<>();
            for (Object member : objects) {
                Object partner = member instanceof CategoryPartner && categories.contains(((CategoryPartner) member).category)
                        ? find(((CategoryPartner) member).partner) : null;
                if (partner != null && !partners.contains(partner)) {
                    partners.add((PartnerMto) partner);
                }
            }
            return new GetPartnerListResponse(partners.toArray(new PartnerMto[0]));
        }
        if (request instanceof SaveTagListRequest) {
            // The saved tags (the customer's preferred recipient tags) replace the earlier ones.
            List<String> ids = Arrays.asList(((SaveTagListRequest) request).getTagIds());
            List<RecipientTagMto> saved = new ArrayList<>();
            for (Object object : objects) {
                if (object instanceof RecipientTagMto && ids.contains(((RecipientTagMto) object).getId())) {
                    saved.add((RecipientTagMto) object);
                }
            }
            objects.removeIf(object -> object instanceof GetSavedTagListResponse);
            objects.add(new GetSavedTagListResponse(saved.toArray(new RecipientTagMto[0])));
            return null;
        }
        if (request instanceof GetSavedTagListRequest) {
            for (Object object : objects) {
                if (object instanceof GetSavedTagListResponse) {
                    return object;
                }
            }
            return new GetSavedTagListResponse(new RecipientTagMto[0]);
        }
        if (request instanceof GetRecipientListRequest && !array(get(request, "tagIds")).isEmpty()) {
            // A search with tags finds the recipients that hold any of them.
            List<RecipientMto> found = new ArrayList<>();
            for (Object recipient : (Object[]) select(RecipientMto.class, request)) {
                if (!Collections.disjoint(array(get(request, "tagIds")), array(get(recipient, "tags")))) {
                    found.add((RecipientMto) recipient);
                }
            }
            return new GetRecipientListResponse(found.toArray(new RecipientMto[0]));
        }
        if (request instanceof UploadResourceRequest) {
            // An uploaded file (an operation's attachment) is kept under an id of its own, which the reference names.
            ResourceMto file = ((UploadResourceRequest) request).getResource();
            ResourceMto kept = new ResourceMto("resource-" + UUID.randomUUID(), file.getName(), file.getContent(), file.getContentType());
            objects.add(kept);
            return new ResourceReferenceMto(kept.getId(), kept.getName());
        }
        if (request instanceof GetAccountDetailsReportRequest) {
            return requisites(find(((GetAccountDetailsReportRequest) request).getAccountId()));
        }
        if (request instanceof GetProductMetadataRequest) {
            // The cards' actions, attributes and messages are the seeded metadata; the other products
            // have none (empty lists: the protocol never gives null). The product's own seeded actions follow.
            ProductReferenceMto reference = ((GetProductMetadataRequest) request).getReference();
            ProductMetadataMto metadata = new ProductMetadataMto(new ClientActionMto[0], new ProductAttributeMto[0], new ProductMessageMto[0]);
            List<ClientActionMto> actions = new ArrayList<>();
            for (Object object : objects) {
                if (reference.getType() == ProductTypeMto.CARD && object instanceof ProductMetadataMto) {
                    metadata = (ProductMetadataMto) object;
                    actions.addAll(0, Arrays.asList(metadata.getActions()));
                } else if (object instanceof ProductActions && ((ProductActions) object).product.equals(reference.getId())) {
                    actions.addAll(Arrays.asList(((ProductActions) object).actions));
                }
            }
            return new ProductMetadataMto(actions.toArray(new ClientActionMto[0]), metadata.getAttributes(), metadata.getMessages());
        }
        if (request instanceof GetSecurityPaperPayoutCalendarRequest) {
            // The payouts of the paper asked.
            List<PayoutItemMto> payouts = new ArrayList<>();
            for (Object object : objects) {
                if (object instanceof PaperPayout && ((PaperPayout) object).paper.equals(((GetSecurityPaperPayoutCalendarRequest) request).getSecurityPaperId())) {
                    payouts.add((PayoutItemMto) find(((PaperPayout) object).payout));
                }
            }
            return new GetSecurityPaperPayoutCalendarResponse(null, payouts.toArray(new PayoutItemMto[0]));
        }
        if (request instanceof ChangeSecurityPaperFavoriteStatusRequest) {
            // The paper's favourite flag, which the paper lists then show.
            ChangeSecurityPaperFavoriteStatusRequest change = (ChangeSecurityPaperFavoriteStatusRequest) request;
            set(find(change.getSecurityPaperId()), "favorite", change.isFavorite());
            return null;
        }
        String name = request.getClass().getName();
        if (request.getClass().getPackage() == MirPayCardDataRequest.class.getPackage()
                || request.getClass().getPackage() == GooglePayCardDataRequest.class.getPackage()) {
            // A phone wallet's card: the data that the wallet takes to add it, the token it then got, the tokens so far.
            WalletCard card = walletCard(request);
            if (request instanceof MirPayCardDataRequest || request instanceof GooglePayCardDataRequest) {
                return Objects.requireNonNull(card, "The card is not seeded for the wallet").data;
            }
            if (request instanceof MirPayCardRegistrationCompletedRequest || request instanceof GooglePayCardTokenizationCompletedRequest) {
                card.tokens.add((String) get(request, request instanceof MirPayCardRegistrationCompletedRequest ? "tokenReferenceId" : "tokenId"));
                return null;
            }
            List<String> tokens = card == null ? List.of() : card.tokens;
            return request instanceof MirPayTokenReferencesRequest
                    ? new MirPayTokenReferencesResponse(tokens.stream().map(MirPayTokenReferenceMto::new).toArray(MirPayTokenReferenceMto[]::new))
                    : new GooglePayTokenReferencesResponse(tokens.stream().map(GooglePayTokenReferenceMto::new).toArray(GooglePayTokenReferenceMto[]::new));
        }
        if (request instanceof GetStatisticsSummaryRequest || request instanceof GetStatisticsCategorySummaryRequest) {
            return statistics(request);
        }
        if (request.getClass().getSimpleName().startsWith("GetPortfolio")) {
            return portfolio(request);
        }
        if (request.getClass().getSimpleName().startsWith("Save") || request.getClass().getSimpleName().startsWith("Update")) {
            Object saved = null;
            for (Field field : request.getClass().getDeclaredFields()) {
                saved = saved != null || Modifier.isStatic(field.getModifiers()) ? saved : get(request, field.getName());
            }
            Object replacement = saved;
            objects.removeIf(object -> object.getClass() == replacement.getClass() && Objects.equals(get(object, "id"), get(replacement, "id")));
            objects.add(replacement);
            return null;
        }
        if (request instanceof DeleteMessageListRequest) {
            // The bank's messages named by their ids are deleted at once.
            List<String> ids = Arrays.asList(((DeleteMessageListRequest) request).getMessageIds());
            objects.removeIf(object -> object instanceof MessageMto && ids.contains(((MessageMto) object).getId()));
            return null;
        }
        if (request instanceof DeleteDebtRequest) {
            DebtOperations.remove(this, ((DeleteDebtRequest) request).getDebtId());
            return null;
        }
        if (request.getClass().getSimpleName().startsWith("Delete")) {
            Object id = requestedId(request);
            objects.removeIf(object -> id != null && id.equals(get(object, "id")));
            return null;
        }
        if (seed.answers.containsKey(name)) {
            Class<?> type = Class.forName(seed.answers.get(name));
            Object id = requestedId(request);
            for (Object object : objects) {
                if (type.isInstance(object) && (id == null || id.equals(get(object, "id")))) {
                    return object;
                }
            }
            return Modifier.isAbstract(type.getModifiers()) ? null : GSON.fromJson("{}", type);
        }
        Class<?> type = Class.forName(name.replaceAll("Request$", "Response"));
        Object response = GSON.fromJson("{}", type);
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                field.setAccessible(true);
                if (Modifier.isStatic(field.getModifiers()) || field.getType() == Object.class) {
                    continue;
                }
                if (field.getType().isArray() && !field.getType().getComponentType().isPrimitive()) {
                    field.set(response, select(field.getType().getComponentType(), request));
                } else {
                    for (Object object : objects) {
                        if (field.getType().isInstance(object)) {
                            field.set(response, object);
                        }
                    }
                }
            }
        }
        return response;
    }

    /**
     * The account's requisites as a one-page PDF: its number and currency on the page, its name and its holder in the
     * document's information (as UTF-16 text strings, which the page's standard font could not show).
     */
    private ResourceMto requisites(Object account) {
        return new ResourceMto((String) get(account, "id"), "Реквизиты счёта " + get(account, "number") + ".pdf",
                pdf((String) get(account, "name"), List.of((String) get(account, "number"), String.valueOf(get(account, "currency")))),
                ResourceContentTypeMto.PDF);
    }

    /**
     * A report of the items (history or statement rows) as the content type asked: an XLS sheet of a row per item (its
     * date, name or description, amount and currency), else a PDF whose page lists each item's date, amount and currency
     * (the names, in Cyrillic, the page's standard font could not show) under the title in the document's information.
     */
    private ResourceMto report(String id, String title, Object[] items, ResourceContentTypeMto type) {
        List<Object[]> rows = new ArrayList<>();
        for (Object item : items) {
            Object date = get(item, "createDate") != null ? get(item, "createDate") : get(item, "postDate");
            Object amount = get(item, "amount");
            rows.add(new Object[] {date == null ? "" : new SimpleDateFormat("dd.MM.yyyy HH:mm").format(date),
                    get(item, "name") != null ? get(item, "name") : get(item, "description"),
                    amount == null ? 0.0 : get(amount, "sum"), amount == null ? "" : get(amount, "currency")});
        }
        if (type == ResourceContentTypeMto.XLS) {
            return new ResourceMto(id, title + ".xls", xls(rows), ResourceContentTypeMto.XLS);
        }
        List<String> lines = new ArrayList<>();
        for (Object[] row : rows) {
            lines.add(String.format(Locale.ROOT, "%s %.2f %s", row[0], ((Number) row[2]).doubleValue(), row[3]));
        }
        return new ResourceMto(id, title + ".pdf", pdf(title, lines), ResourceContentTypeMto.PDF);
    }

    /** A one-page PDF: the lines (plain ASCII) on the page, the title and the customer as its author in its information. */
    private byte[] pdf(String title, List<String> lines) {
        String page = "BT /F1 14 Tf 72 760 Td (" + String.join(") Tj 0 -20 Td (", lines) + ") Tj ET";
        List<String> parts = List.of("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream",
                "<< /Title " + pdfText(title) + " /Author " + pdfText(seed.customer.fio) + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (parts.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < parts.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(parts.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(parts.size() + 1).append(" /Root 1 0 R /Info ").append(parts.size())
                .append(" 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * A worksheet in the BIFF2 format (the oldest XLS, which spreadsheets still open): a cell per value of each row,
     * numbers as numbers, the rest as text in code page 1251 (at most 255 bytes).
     */
    private static byte[] xls(List<Object[]> rows) {
        ByteBuffer sheet = ByteBuffer.allocate(32 + rows.size() * 4 * 267).order(ByteOrder.LITTLE_ENDIAN);
        sheet.putShort((short) 0x09).putShort((short) 4).putShort((short) 2).putShort((short) 0x10);
        sheet.putShort((short) 0x42).putShort((short) 2).putShort((short) 1251);
        sheet.putShort((short) 0x00).putShort((short) 8).putShort((short) 0).putShort((short) rows.size()).putShort((short) 0).putShort((short) 4);
        for (int row = 0; row < rows.size(); row++) {
            for (int column = 0; column < rows.get(row).length; column++) {
                Object value = rows.get(row)[column];
                if (value instanceof Number) {
                    sheet.putShort((short) 0x03).putShort((short) 15).putShort((short) row).putShort((short) column).put(new byte[3])
                            .putDouble(((Number) value).doubleValue());
                } else {
                    byte[] text = String.valueOf(value).getBytes(Charset.forName("windows-1251"));
                    text = Arrays.copyOf(text, Math.min(text.length, 255));
                    sheet.putShort((short) 0x04).putShort((short) (8 + text.length)).putShort((short) row).putShort((short) column)
                            .put(new byte[3]).put((byte) text.length).put(text);
                }
            }
        }
        sheet.putShort((short) 0x0A).putShort((short) 0);
        return Arrays.copyOf(sheet.array(), sheet.position());
    }

    /** A PDF text string in UTF-16 (big-endian, with its byte order mark), written in hex. */
    private static String pdfText(String text) {
        StringBuilder hex = new StringBuilder("<FEFF");
        for (byte b : text.getBytes(StandardCharsets.UTF_16BE)) {
            hex.append(String.format("%02X", b));
        }
        return hex.append('>').toString();
    }

    /**
     * The chat with the bank: an upload gets a file reference; a sent message (the customer's, now) joins the
     * history; a page is the count messages after the anchor, or before it (the newest without one), oldest first.
     */
    private Object chat(Object request) {
        if (request instanceof UploadFileRequest) {
            return new UploadFileResponse(new FileReferenceMto("file-" + UUID.randomUUID(), ((UploadFileRequest) request).getName()));
        }
        List<ChatMessageMto> history = new ArrayList<>();
        ChatConfigMto config = null;
        for (Object object : objects) {
            if (object instanceof ChatMessageMto) {
                history.add((ChatMessageMto) object);
            } else if (object instanceof ChatConfigMto) {
                config = (ChatConfigMto) object;
            }
        }
        if (request instanceof SendMessageRequest) {
            SendMessageRequest send = (SendMessageRequest) request;
            ChatMessageMto message = ChatMessageMto.commentedFileMessage("chat-" + (history.size() + 1), new Date(),
                    new SenderMto(ChatMessageOriginMto.USER, seed.customer.fio), send.getText(), send.getFileReference());
            objects.add(message);
            return new SendMessageResponse(message);
        }
        GetMessagesRequest page = (GetMessagesRequest) request;
        history.sort(Comparator.comparing(ChatMessageMto::getTimestamp));
        int anchor = history.indexOf(new ChatMessageMto(page.getMessageId(), null, null));
        int from = anchor < 0 ? Math.max(0, history.size() - page.getCount()) : Math.max(0, anchor - page.getCount());
        int to = anchor < 0 ? history.size() : anchor;
        if (anchor >= 0 && page.getBeforeAfter() == BeforeAfterMto.AFTER) {
            from = anchor + 1;
            to = Math.min(history.size(), from + page.getCount());
        }
        return new GetMessagesResponse(history.subList(from, to).toArray(new ChatMessageMto[0]), config);
    }

    /**
     * Finance statistics from the history: per category (the items' paymentTerminalCategory) the period's expenses
     * (negative amounts) or income (positive); a category's summary holds its items of the period (the page asked) and their total.
     */
    private Object statistics(Object request) {
        Object category = get(request, "categoryId");
        Object type = get(request, "type");
        int sign = type == StatisticsTypeMto.INCOME ? 1 : type == StatisticsTypeMto.EXPENSES ? -1 : 0;
        Map<String, List<Object>> categories = new LinkedHashMap<>();
        for (Object item : objects) {
            Object name = item instanceof TransactionHistoryItemMto ? get(item, "paymentTerminalCategory") : null;
            double sum = name == null ? 0 : ((Number) get(get(item, "amount"), "sum")).doubleValue();
            if (name != null && within((DateRangeMto) get(request, "period"), (Date) get(item, "createDate"))
                    && (category != null ? category.equals(name) : sign != 0 && Math.signum(sum) == sign)) {
                categories.computeIfAbsent((String) name, key -> new ArrayList<>()).add(item);
            }
        }
        List<StatisticsCategoryMto> summary = new ArrayList<>();
        double total = 0;
        for (Map.Entry<String, List<Object>> entry : categories.entrySet()) {
            double amount = 0;
            for (Object item : entry.getValue()) {
                amount += Math.abs(((Number) get(get(item, "amount"), "sum")).doubleValue());
            }
            summary.add(new StatisticsCategoryMto(entry.getKey(), entry.getKey(), amount, COLORS[summary.size() % COLORS.length], null, null));
            total += amount;
        }
        if (category == null) {
            return new StatisticsSummaryMto(summary.toArray(new StatisticsCategoryMto[0]), total, 0, 0);
        }
        List<StatisticsItemMto> items = new ArrayList<>();
        for (Object item : categories.getOrDefault(category, List.of())) {
            Object product = get(item, "withdrawal") != null ? get(item, "withdrawal") : get(item, "enrollment");
            Object number = product == null ? null : get(find(product), "number");
            items.add(new StatisticsItemMto((String) get(item, "id"), (String) get(item, "name"), Math.abs(((Number) get(get(item, "amount"), "sum")).doubleValue()),
                    (Date) get(item, "createDate"), (String) (number != null ? number : get(find(product), "accountNumber")), null, null));
        }
        PageMto page = (PageMto) get(request, "page");
        int from = page == null ? 0 : (int) Math.min(items.size(), (long) page.getPage() * page.getSize());
        items = items.subList(from, page == null ? items.size() : (int) Math.min(items.size(), (long) from + page.getSize()));
        return new StatisticsCategorySummaryMto((String) category, total, items.toArray(new StatisticsItemMto[0]), null, null);
    }

    /** Whether the day of the date lies within the period (each bound inclusive or not); no period lets all pass. */
    private static boolean within(DateRangeMto period, Date date) {
        LocalDateMto day = LocalDateMto.of(date);
        DateBoundMto start = period == null ? null : period.getStart();
        DateBoundMto end = period == null ? null : period.getEnd();
        return (start == null || day.compareTo(start.getDate()) > (start.isInclusive() ? -1 : 0))
                && (end == null || day.compareTo(end.getDate()) < (end.isInclusive() ? 1 : 0));
    }

    /**
     * The portfolio charts of the accounts asked, from their holdings and the papers' quotes, in roubles at the central
     * bank's rate: assets per paper category, currencies per paper currency; over the range asked, the price change of
     * each paper (per cent) and the holding's result (profitability).
     */
    private Object portfolio(Object request) {
        List<String> accounts = Arrays.asList((String[]) get(request, "accountIds"));
        Object range = get(request, "chartRange");
        Calendar from = Calendar.getInstance();
        if (range == null || range == ChartRangeMto.ALL) {
            from.setTimeInMillis(0);
        } else {
            from.add(Calendar.MONTH, -new int[] {1, 3, 6, 12}[((ChartRangeMto) range).ordinal()]);
        }
        Date now = new Date();
        Map<String, Double> amounts = new LinkedHashMap<>();
        double total = 0;
        for (Object object : objects) {
            if (object instanceof Holding && accounts.contains(((Holding) object).account)) {
                Holding holding = (Holding) object;
                Object paper = find(holding.paper);
                Object currency = get(paper, "currency");
                double rate = 1;
                for (Object row : objects) {
                    rate = row instanceof ExchangeTableRowMto && currency.equals(get(row, "currency"))
                            && "CENTRAL_BANK".equals(String.valueOf(get(row, "type"))) ? (Double) get(row, "central") : rate;
                }
                double first = price(holding.paper, from.getTime());
                double last = price(holding.paper, now);
                String[] categories = (String[]) get(paper, "categories");
                if (request instanceof GetPortfolioAssetsChartRequest) {
                    amounts.merge((String) get(find(categories[0]), "name"), holding.quantity * last * rate, Double::sum);
                } else if (request instanceof GetPortfolioCurrenciesChartRequest) {
                    amounts.merge(currency.toString(), holding.quantity * last * rate, Double::sum);
                } else if (request instanceof GetPortfolioPriceChartRequest) {
                    amounts.put((String) get(paper, "name"), Math.round((last / first - 1) * 10000) / 100.0);
                } else {
                    amounts.merge((String) get(paper, "name"), holding.quantity * (last - first) * rate, Double::sum);
                }
                total += holding.quantity * last * rate;
            }
        }
        List<PieChartAmountItemMto> slices = new ArrayList<>();
        List<BarChartAmountItemMto> bars = new ArrayList<>();
        for (Map.Entry<String, Double> entry : amounts.entrySet()) {
            slices.add(new PieChartAmountItemMto(entry.getKey(), entry.getValue(), COLORS[slices.size() % COLORS.length]));
            bars.add(new BarChartAmountItemMto(entry.getKey(), entry.getValue(), COLORS[bars.size() % COLORS.length]));
        }
        if (request instanceof GetPortfolioPriceChartRequest) {
            return new GetPortfolioPriceChartResponse(bars.toArray(new BarChartAmountItemMto[0]));
        }
        if (request instanceof GetPortfolioProfitabilityChartRequest) {
            return new GetPortfolioProfitabilityChartResponse(bars.toArray(new BarChartAmountItemMto[0]));
        }
        return new PortfolioChartMto(slices.toArray(new PieChartAmountItemMto[0]), total);
    }

    /** The paper's price on the date: its last quote up to then, else its first. */
    double price(String paper, Date date) {
        List<Quote> quotes = new ArrayList<>();
        for (Object object : objects) {
            if (object instanceof Quote && ((Quote) object).paper.equals(paper)) {
                quotes.add((Quote) object);
            }
        }
        quotes.sort(Comparator.comparing(quote -> quote.date));
        Quote price = quotes.get(0);
        for (Quote quote : quotes) {
            price = quote.date.after(date) ? price : quote;
        }
        return price.price;
    }

    /** The card that a wallet request names (its cardId) in the wallet of the request's package, if seeded there. */
    private WalletCard walletCard(Object request) {
        for (Object object : objects) {
            if (object instanceof WalletCard && ((WalletCard) object).card.equals(get(request, "cardId"))
                    && ((WalletCard) object).data.getClass().getPackage() == request.getClass().getPackage()) {
                return (WalletCard) object;
            }
        }
        return null;
    }

    /** The id a request names: its product reference's, or its field named like promotionId. */
    private static Object requestedId(Object request) {
        for (Field field : request.getClass().getDeclaredFields()) {
            if (field.getName().equals("reference") || field.getName().endsWith("Id") && field.getType() == String.class) {
                Object value = get(request, field.getName());
                return value == null || value instanceof String ? value : get(value, "id");
            }
        }
        return null;
    }

    /** The sum of a number (reached through the fields named) over the products of the type held in roubles. */
    private double sum(Class<?> type, String... path) {
        double sum = 0;
        for (Object object : objects) {
            if (type.isInstance(object) && CurrencyMto.RUB.equals(get(object, "currency"))) {
                Object value = object;
                for (String name : path) {
                    value = value == null ? null : get(value, name);
                }
                sum += value == null ? 0 : ((Number) value).doubleValue();
            }
        }
        return sum;
    }

    private Object select(Class<?> type, Object request) {
        Object criteria = get(request, "criteria") != null ? get(request, "criteria") : request;
        List<Object> hits = new ArrayList<>();
        for (Object object : objects) {
            if (type.isInstance(object) && matches(object, criteria)) {
                hits.add(object);
            }
        }
        Object page = get(request, "page");
        Object count = page != null ? get(page, "size") : get(request, "count");
        int size = count instanceof Integer && (Integer) count > 0 ? (Integer) count : Math.max(1, hits.size());
        int offset = page != null ? (int) Math.min(hits.size(), (long) (Integer) get(page, "page") * size) : 0;
        hits = hits.subList(offset, Math.min(hits.size(), offset + size));
        return hits.toArray((Object[]) Array.newInstance(type, 0));
    }

    /**
     * Period (startDate..endDate), products (withdrawal/enrollment), types, statuses, amount (startSum..endSum, the size of
     * the amount spent or received), loyalty categories, category and a text filter; an unset criterion lets all pass.
     */
    private static boolean matches(Object object, Object criteria) {
        Object date = get(object, "createDate");
        Object start = get(criteria, "startDate");
        Object end = get(criteria, "endDate");
        if (date instanceof Date && (start instanceof Date && ((Date) date).before((Date) start) || end instanceof Date && ((Date) date).after((Date) end))) {
            return false;
        }
        List<Object> products = new ArrayList<>();
        for (String field : new String[] {"withdrawalProducts", "enrollmentProducts"}) {
            for (Object product : array(get(criteria, field))) {
                products.add(get(product, "id"));
            }
        }
        if (!products.isEmpty() && !products.contains(get(object, "withdrawal")) && !products.contains(get(object, "enrollment"))) {
            return false;
        }
        List<Object> types = array(get(criteria, "types"));
        if (!types.isEmpty() && types.stream().noneMatch(t -> t instanceof ProductTypeMto
                ? ((ProductTypeMto) t).getProductClass().isInstance(object) : t.equals(get(object, "type")))) {
            return false;
        }
        List<Object> statuses = array(get(criteria, "statuses"));
        if (!statuses.isEmpty() && !statuses.contains(get(object, "status"))) {
            return false;
        }
        Object startSum = get(criteria, "startSum");
        Object endSum = get(criteria, "endSum");
        if (startSum != null || endSum != null) {
            Object amount = get(object, "amount");
            double sum = amount == null ? Double.NaN : Math.abs(((Number) get(amount, "sum")).doubleValue());
            if (!(sum >= (startSum != null ? (Double) startSum : 0) && sum <= (endSum != null ? (Double) endSum : Double.MAX_VALUE))) {
                return false;
            }
        }
        List<Object> categories = new ArrayList<>();
        for (Object picked : array(get(criteria, "categories"))) {
            categories.add(picked instanceof String ? picked : get(picked, "id"));
        }
        Object loyaltyCategory = get(object, "category");
        if (!categories.isEmpty() && (loyaltyCategory == null || !categories.contains(get(loyaltyCategory, "id")))) {
            return false;
        }
        Object category = get(criteria, "categoryId");
        if (category != null && !array(get(object, "categories")).contains(category)) {
            return false;
        }
        Object filter = get(criteria, "filter") != null ? get(criteria, "filter") : get(criteria, "query");
        Object name = get(object, "name");
        return filter == null || name != null && name.toString().toLowerCase().contains(filter.toString().toLowerCase());
    }

    private static List<Object> array(Object value) {
        return value == null ? List.of() : Arrays.asList((Object[]) value);
    }

    /** A field of the object or of a superclass; null when it has none. */
    static Object get(Object object, String name) {
        try {
            Field field = field(object.getClass(), name);
            return field == null ? null : field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, String name, Object value) {
        try {
            field(object.getClass(), name).set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }
}
