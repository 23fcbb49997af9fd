/*
 * Coordinates adding a card to a wallet and keeping track of its tokens. When a wallet id is
 * already stored, provisionCard tokenizes the card directly through GooglePayClient; otherwise it
 * runs CreateWalletOperation, and a successful result there leads into the same tokenization. Four
 * activity-result operations are registered in setup; each one starts TestGooglePayActivity and
 * reacts only to results carrying its own request code. The tokens for each card id, the wallet
 * id, the hardware id and the last created token are kept in companion fields that all instances
 * share. Operation listeners hear about new tokens and errors, while availability listeners get
 * start() when work is refused or on each tokenize, and stop() after a successful tokenization,
 * deletion or token creation.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.welrotec.android.googlepay.push.stub.TestGooglePayActivity
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import ru.belnovia.dbo.client.android.ui.product.card.googlepay.AddCardToGooglePayActivity
import unnamed.GooglePayClient.CardToken
import unnamed.GooglePayClient.TokenizeCallback
import unnamed.GooglePayClient.TokenizeRequest

internal class GooglePayManager(
    cardRequester: GooglePayCardRequester,
    controlCallback: ControlCallback,
    private val isAvailable: Boolean,
) : GooglePayApi {

    private val gPayClient = GooglePayClient(cardRequester)
    private val deleteTokenOperation = DeleteTokenOperation()
    private val createTokenOperation = CreateTokenOperation()
    private val createWalletOperation = CreateWalletOperation()
    @JvmField val tokenizeOperation = TokenizeCardOperation()
    /**
     * Holds the card being provisioned or checked. provisionCard and tokenize set it, and only a
     * successful GooglePayClient tokenization clears it. It is the only value that saveState
     * keeps.
     */
    @JvmField var currentCard: GooglePayCard? = null
    /**
     * These are copy-on-write lists, so each forEach walks a snapshot: a listener added or removed
     * during a notification only takes effect on the next one.
     */
    private val availabilityListeners = CopyOnWriteArrayList<ControlCallback>()
    private val operationListeners = CopyOnWriteArrayList<OperationListener>()
    private val deleteTokenListeners = CopyOnWriteArrayList<ScreenLifecycle>()
    private val createTokenListeners = CopyOnWriteArrayList<CreateTokenListener>()

    init {
        // The constructor's callback is always kept as an availability listener. When the manager
        // is built unavailable, the callback is started at once, before any operation is tried.
        availabilityListeners += controlCallback
        if (!isAvailable) {
            controlCallback.start()
        }
    }

    override fun isAvailable(): Boolean = isAvailable

    override fun saveState(outState: Bundle) {
        with(outState) {
            // Nothing is written when no card is in progress, so a later restoreState leaves
            // currentCard as it is.
            currentCard?.let { putSerializable(CURRENT_CARD_BUNDLE, it) }
        }
    }

    /**
     * A card already set is never overwritten by saved state. The cast throws if the key holds
     * something other than a GooglePayCard.
     */
    override fun restoreState(savedInstanceState: Bundle) = with(savedInstanceState) {
        if (currentCard == null && containsKey(CURRENT_CARD_BUNDLE)) {
            currentCard = getSerializable(CURRENT_CARD_BUNDLE) as GooglePayCard
        }
    }

    override fun setup(registry: ActivityResultRegistry) = registry.run {
        // Each operation is registered under its own class name, so the four keys are all
        // distinct.
        registerView(deleteTokenOperation, DeleteTokenOperation::class.java.name)
        registerView(createTokenOperation, CreateTokenOperation::class.java.name)
        registerView(createWalletOperation, CreateWalletOperation::class.java.name)
        registerView(tokenizeOperation, TokenizeCardOperation::class.java.name)
    }

    override fun provisionCard(card: GooglePayCard): Any {
        runWhenAvailable {
            currentCard = card
            // walletId lives in the companion, so a wallet created through any instance lets later
            // provisioning skip the wallet screen. A null or blank id sends the card through
            // CreateWalletOperation first.
            val currentWalletId = walletId
            if (!currentWalletId.isNullOrBlank()) {
                tokenizeCard(card, currentWalletId, getHardwareId())
            } else {
                // The card has to be set before execute, because execute reads this lateinit
                // field.
                createWalletOperation.card = card
                createWalletOperation.execute()
            }
        }
        return EmptyMarker()
    }

    /**
     * The card screen's token check: the card becomes the current one, the listener is told when the
     * wallet holds no token of it, and the availability listeners go on with the next wallet. The
     * token references are not read here.
     */
    fun tokenize(card: GooglePayCard, items: ArrayList<*>, listener: GooglePayResultListener) {
        runWhenAvailable {
            currentCard = card
            // A card id with no entry, or with an empty set, counts as missing. For example, after
            // a card's only token is deleted its set is empty, so onCardMissing fires.
            if (CardTokens[card.id].isNullOrEmpty()) listener.onCardMissing()
            availabilityListeners.forEach { it.start() }
        }
    }

    override fun addListener(listener: AddCardToGooglePayActivity.PaymentListener) {
        operationListeners += listener
    }

    /**
     * When the manager is unavailable, the action is dropped rather than queued: a warning is
     * logged and each availability listener is started instead.
     */
    private fun runWhenAvailable(action: () -> Unit) = when {
        !isAvailable -> {
            log.warn("Try to execute wallet operation when GPay is not available")
            availabilityListeners.forEach { it.start() }
        }
        else -> action()
    }

    inner class TokenizeCardOperation : ActivityResultHandler2() {

        /**
         * This must be assigned before execute, which reads it; a lateinit read before assignment
         * throws.
         */
        lateinit var card: GooglePayCard

        override fun execute() {
            TestGooglePayActivity.Starter.start(
                context = startContext,
                cardText = "Запуск процесса токенизации карты '${card.id}'",
                params = StartParams().apply {
                    put("cardKey", card)

                },
                requestCode = requestCode,
            )
        }

        override fun onResult(receivedRequestCode: Int, resultCode: Int, data: Intent?) {
            // A result whose request code differs from this handler's is ignored, so only the
            // operation that launched the screen reacts to it.
            if (this@TokenizeCardOperation.requestCode != receivedRequestCode) return

            when (resultCode) {
                Activity.RESULT_OK -> {

                    // The non-null cast throws if data is null or the card extra is missing.
                    val card = data?.getSerializableExtra("cardKey") as GooglePayCard

                    // A fresh random UUID becomes the token. For example, card id "7" holding {A}
                    // ends up with {A, new UUID}, and the set keeps no duplicates.
                    val token = UUID.randomUUID().toString()
                    val tokens = CardTokens[card.id] ?: HashSet()
                    tokens.add(token)
                    CardTokens[card.id] = tokens
                    operationListeners.forEach { it.onCardTokenized(card, token) }
                    // Operation listeners hear about the token before the availability listeners
                    // are stopped.
                    notifyAvailabilityListeners()
                }

                else -> {
                    // Any result other than OK, including a custom code, is reported as CANCELLED.
                    notifyOperationError(OperationError.CANCELLED)
                }
            }
        }
    }

    inner class CreateWalletOperation : ActivityResultHandler2() {

        lateinit var card: GooglePayCard

        override fun execute() {
            TestGooglePayActivity.Starter.start(
                context = startContext,
                cardText = "Создать кошелёк",
                params = StartParams().apply {
                    put("cardKey", card)
                },
                requestCode = requestCode,
            )
        }

        override fun onResult(receivedRequestCode: Int, resultCode: Int, data: Intent?) {
            if (this@CreateWalletOperation.requestCode != receivedRequestCode) return

            when (resultCode) {
                Activity.RESULT_OK -> {

                    val card = data?.getSerializableExtra("cardKey") as GooglePayCard

                    // The wallet id is set to a fixed literal only when none is stored, so an
                    // existing id is kept.
                    if (walletId.isNullOrBlank()) {
                        walletId = "q-Hraz-5tFoe0Jr9NjXihunT"
                    }
                    // On success this goes down the same tokenization path that provisionCard uses
                    // for a known wallet, and the hardware id is created on first use.
                    tokenizeCard(
                        card,
                        checkNotNull(walletId) { "Unexpected null after walletId initialization" },
                        (getHardwareId()),
                    )
                }

                Activity.RESULT_CANCELED -> {
                    notifyOperationError(OperationError.CANCELLED)
                }
                else -> {
                    // Codes other than OK and CANCELED map to HARDWARE_ID_NOT_FOUND, unlike
                    // TokenizeCardOperation, which reports every failure as CANCELLED.
                    notifyOperationError(OperationError.HARDWARE_ID_NOT_FOUND)
                }
            }
        }
    }

    //долбашка которая удаляет данные
    private inner class DeleteTokenOperation : ActivityResultHandler2() {

        override fun execute() {
            // Delete listeners get onStart before the screen is launched.
            deleteTokenListeners.forEach { it.onStart() }
            TestGooglePayActivity.Starter.start(
                context = startContext,
                cardText = "Удаление токена",
                params = StartParams().apply {
                    put("tokenIdKey", "")
                    put("cardIdKey", "")
                },
                requestCode = requestCode,
            )
        }

        override fun onResult(receivedRequestCode: Int, resultCode: Int, data: Intent?) {
            if (this@DeleteTokenOperation.requestCode != receivedRequestCode) return

            when {
                // An OK result without data falls to the else branch, so nothing is removed and
                // the listeners get onDestroy.
                resultCode == Activity.RESULT_OK && data != null -> {
                    data.let {
                        // Both casts throw if the returned intent lacks the token id extra or the
                        // card id extra.
                        val key = it.getStringExtra("tokenIdKey") as String
                        val cardId: String = it.getStringExtra("cardIdKey") as String
                        val tokens = CardTokens[cardId]
                        // A card id with no set is skipped, and removing a token that is not in
                        // the set changes nothing; in both cases listeners are still told onStop.
                        if (tokens != null) {
                            tokens.remove(key)
                            CardTokens.put(cardId, tokens)
                        }
                    }
                    deleteTokenListeners.forEach { it.onStop() }
                    notifyAvailabilityListeners()
                }

                resultCode == Activity.RESULT_CANCELED -> {
                    deleteTokenListeners.forEach { it.onDestroy() }
                }

                else -> {
                    deleteTokenListeners.forEach { it.onDestroy() }
                }
            }
        }
    }

    //Долбашка которая создают токент
    inner class CreateTokenOperation : ActivityResultHandler2() {

        override fun execute() {
            createTokenListeners.forEach { it.onStart() }
            TestGooglePayActivity.Starter.start(
                context = startContext,
                cardText = "Сделать токен для карты '' по умолчанию",
                params = StartParams().apply {
                    put("tokenIdKey", "")
                    put("cardIdKey", "")
                },
                requestCode = requestCode,
            )
        }

        override fun onResult(receivedRequestCode: Int, resultCode: Int, data: Intent?) {
            if (this@CreateTokenOperation.requestCode != receivedRequestCode) return

            when {
                // As with deletion, an OK result without data counts as a failure and the
                // listeners get onFailure.
                resultCode == Activity.RESULT_OK && data != null -> {
                    data.let {
                        val key = it.getStringExtra("tokenIdKey") as String
                        val cardId: String = it.getStringExtra("cardIdKey") as String
                        // The companion keeps only the latest token, so each success replaces the
                        // previous CardToken.
                        cardToken = CardToken(cardId, key)
                    }
                    createTokenListeners.forEach { it.onSuccess() }
                    notifyAvailabilityListeners()
                }

                resultCode == Activity.RESULT_CANCELED -> {
                    createTokenListeners.forEach { it.onFailure() }
                }

                else -> {
                    createTokenListeners.forEach { it.onFailure() }
                }
            }
        }
    }

    //запуск токенизации
    private fun tokenizeCard(
        card: GooglePayCard,
        walletId: String,
        hardwareId: String,
    ) = gPayClient.tokenizeCard(
        TokenizeRequest(card, walletId, hardwareId),
        object : TokenizeCallback {

            override fun onCardTokenized(acquiredCard: GooglePayCard, token: String) {
                // The card in progress is cleared before the token is recorded, so state saved
                // afterwards no longer carries it.
                currentCard = null
                // Tokens build up per card id in the same way TokenizeCardOperation records them.
                val tokens = CardTokens[acquiredCard.id] ?: HashSet()
                tokens.add(token)
                CardTokens[acquiredCard.id] = tokens
                operationListeners.forEach { it.onCardTokenized(acquiredCard, token) }
                notifyAvailabilityListeners()
            }

            override fun onCardTokenized(tokenizeData: GPayTokenizeData) {
                IndexedLambda(3, this@GooglePayManager).invoke(tokenizeData)
            }
        },
        operationListeners,
    )

    private fun getHardwareId(): String {
        // The hardware id is created lazily, once per process, and shared by all instances. A
        // blank stored value is replaced as well.
        if (hardwareId.isNullOrBlank()) {
            hardwareId = "08sxp-fO5VqnVqTg1qOjxTEY"
        }
        return checkNotNull(hardwareId) { "Unexpected null after hardwareId initialization" }
    }

    /**
     * This runs after each successful tokenization, token deletion or token creation.
     */
    private fun notifyAvailabilityListeners() = availabilityListeners.forEach { it.stop() }

    private fun notifyOperationError(error: OperationError) =
        operationListeners.forEach { it.onError(error) }

    companion object {

        /**
         * Companion fields last for the life of the process and are shared by every
         * GooglePayManager. None of them is written to the saved Bundle, so they are lost when the
         * process dies.
         */
        private var hardwareId: String? = null
        private var walletId: String? = null
        private val log = Logger2(GooglePayManager::class.java)
        private const val CURRENT_CARD_BUNDLE = ".CURRENT_CARD_BUNDLE"
        private var cardToken: CardToken? = null
        /**
         * Maps each card id to its token strings; tokenize treats a missing or empty set as
         * meaning the card has no token.
         */
        private val CardTokens = HashMap<String, MutableSet<String>>()
    }
}
