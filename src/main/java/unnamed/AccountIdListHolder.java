/*
 * A single mutable list shared by reference; it starts empty, and whoever holds it may edit
 * accountIds or replace it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts the portfolio charts are loaded for, shared through injection: the portfolio screen
 * starts it with its own account, the accounts filter replaces it with the accounts chosen there.
 */
public final class AccountIdListHolder {

    public List<String> accountIds = new ArrayList<>();
}
