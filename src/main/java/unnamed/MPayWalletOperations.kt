/*
 * Implements MirPayManager with a local tokenization flow. pay stores the card and error handler
 * and starts MirPayTokenizer. TokenizeCallback starts TestMirPayActivity and, on its result,
 * records a new random token id for the card. Token ids live in the companion's tokensByCard map,
 * shared by every instance in the process and never written to the Bundle; loadCardTokens reads
 * them back. An instance built as unavailable makes pay and loadCardTokens return at once, and
 * setup must register listener with the registry for its onResult to get results.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.welrotec.android.mirpay.push.stub.TestMirPayActivity

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

class MPayWalletOperations : MirPayManager {
  @Deprecated("")
  companion object {

    val LOG: Logger2 = Logger2(MPayWalletOperations::class.java)

    //Выданные токены по идентификатору карты
    val tokensByCard = HashMap<String, MutableSet<String>>()
  }

  override fun isAvailable(): Boolean = available

  val available: Boolean

  /**
   * The no-argument constructor makes an available instance.
   */
  constructor() : this(true)

  constructor(available: Boolean) : super() {
    this.available = available
    listener = TokenizeCallback()
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    // A card that is already set, for instance by pay, is kept instead of the saved one.
    if (currentCard == null && savedInstanceState.containsKey(".CURRENT_MPAY_CARD_BUNDLE")) {
      currentCard = savedInstanceState.getSerializable(".CURRENT_MPAY_CARD_BUNDLE") as MPayCardReference
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    if (currentCard != null) {
      outState.putSerializable(".CURRENT_MPAY_CARD_BUNDLE", currentCard)
    }
  }

  /**
   * Set by pay, and saved and restored through the Bundle under the same key.
   */
  var currentCard: MPayCardReference? = null

  override fun pay(
    card: MPayCardReference,
    cardPcdProvider: PcdProvider,
    listener: MirPayErrorHandler
  ) {
    if (!available) {
      LOG.warn("Try to execute wallet operation when MPay is not available")
      listener.handle(PayErrorCode.ACCESS_DENIED)
      return
    }
    currentCard = card
    tokenizeCallback = listener
    val request = TokenizeRequest(card, "YOUR_MIRPAY_APP_ID", "YOUR_MIRPAY_KEY")
    MirPayTokenizer(cardPcdProvider).tokenize(request, listener, TokenizeCallbackFactory(this))
  }

  /**
   * Kept from the last pay call. TokenizeCallback.onResult reports success or errors to it and
   * skips reporting while it is null.
   */
  var tokenizeCallback: MirPayErrorHandler? = null

  override fun loadCardTokens(card: MPayCardReference, cardTokens: ArrayList<MirPayTokenReference>, listener: MirPayCompletionListener) {
    // When unavailable, the listener only gets onCompleted and applyMirPayState is never called.
    if (!available) {
      LOG.warn("Try to execute wallet operation when MPay is not available")
      listener.onCompleted()
      return
    }
    val tokenIds = tokensByCard.get(card.referenceId)
    var token: MirPayStatus? = null
    // Each recorded id builds an ACTIVE status, but token keeps only the one built last in the
    // set's iteration order. With no recorded ids, null is passed to applyMirPayState.
    if (tokenIds != null && tokenIds.isNotEmpty()) {
      for (tokenIdString in tokenIds) {
        val tokenId = MirPayTokenReference(tokenIdString)
        token = MirPayStatus(tokenId, TokenState.ACTIVE)
      }
    }
    listener.applyMirPayState(token)
  }

  override fun setup(registry: ActivityResultRegistry) {
    // Registered with the class name of TokenizeCallback as its key.
    registry.registerView(listener, TokenizeCallback::class.java.name)
  }

  val listener: TokenizeCallback


  inner class TokenizeCallback : ActivityResultHandler2() {

    /**
     * lateinit and not assigned in this class, so it must be set before execute runs.
     */
    lateinit var card: MPayCardReference

    override fun execute() {
      val context = startContext
      val title = "Запуск процесса токенизации карты '" + card.referenceId + '\''
      val extras = Bundle()
      extras.putSerializable("cardKey", card)
      val intent = Intent(context.context, TestMirPayActivity::class.java)
        .putExtra(".TITLE_BUNDLE_KEY", title)
        .putExtras(extras)
      // requestCode is this handler's own; onResult ignores any result that carries a different
      // code.
      context.startActivityForResult2(intent, requestCode)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
      if (this.requestCode == requestCode) {
        // With RESULT_OK and data, a new UUID is added to the card's set, the set is created on
        // first use, and completeMirPayRegistration follows. RESULT_OK with null data reports
        // CANCELLED, and any other result code reports INTERNAL_ERROR.
        if (resultCode == Activity.RESULT_OK) {
          if (data != null) {
            // The card is read from the result Intent under the same key execute used, not from
            // currentCard.
            val card = data.getSerializableExtra("cardKey") as MPayCardReference
            val tokenId = UUID.randomUUID().toString()
            val cardTokens = tokensByCard
            if (!cardTokens.containsKey(card.referenceId)) {
              cardTokens.put(card.referenceId, HashSet())
            }
            cardTokens.get(card.referenceId)!!.add(tokenId)
            if (tokenizeCallback != null) {
              tokenizeCallback!!.completeMirPayRegistration(card, tokenId)
            }
          } else if (tokenizeCallback != null) {
            tokenizeCallback!!.handle(PayErrorCode.CANCELLED)
          }
        } else if (tokenizeCallback != null) {
          tokenizeCallback!!.handle(PayErrorCode.INTERNAL_ERROR)
        }
      }
    }
  }
}
