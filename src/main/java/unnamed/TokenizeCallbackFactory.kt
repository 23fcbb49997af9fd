/*
 * The card is set on the shared listener before execute, so execute works on this data's card.
 */
package unnamed

/**
 * Takes the card data fetched for a test wallet tokenization and starts the test activity for that
 * card.
 */
class TokenizeCallbackFactory(val operations: MPayWalletOperations) : (MPayTokenizeData) -> Unit {

  override fun invoke(data: MPayTokenizeData) {
    val listener = operations.listener
    listener.card = data.card
    listener.execute()
  }
}
