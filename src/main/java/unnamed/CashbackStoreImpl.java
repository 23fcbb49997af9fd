package unnamed;

/**
 * The store a new cashback view model starts with.
 */
public final class CashbackStoreImpl implements CashbackStore {
}
