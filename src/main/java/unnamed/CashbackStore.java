package unnamed;

/**
 * The cashback tab's store, held by its view model.
 */
public interface CashbackStore {
}
