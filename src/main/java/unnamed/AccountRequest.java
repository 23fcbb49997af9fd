/*
 * Holds a request for an account: an optional account, a read-only scope set, a package name and a
 * rationale, with empty extras and the empty settings key. The constructor turns a null scope set
 * into the empty set, so scopes is never null.
 */
package unnamed;

import android.accounts.Account;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class AccountRequest {

    @Nullable
    public final Account account;
    public final Set allScopes;
    public final Map extras;
    public Integer requestCode;
    public final String packageName;
    public final String rationale;
    public final Set scopes;
    public final CacheKey settings;

    public static final class Builder {
        public OptionSet options;
        public String sessionName;
        public String description;
        @Nullable
        public Account account;
    }

    public AccountRequest(@Nullable Account account, Set set, String packageName, String rationale) {
        CacheKey cacheKey = CacheKey.EMPTY;
        this.account = account;
        // Otherwise the caller's set is wrapped as a read-only view, not copied, so later changes
        // the caller makes to that set still show through scopes.
        this.scopes = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        Map extrasMap = Collections.emptyMap();
        this.extras = extrasMap;
        this.packageName = packageName;
        this.rationale = rationale;
        this.settings = cacheKey;
        HashSet hashSet = new HashSet(this.scopes);
        Iterator it = extrasMap.values().iterator();
        while (it.hasNext()) {
            ((OptionalApiSettings) it.next()).getClass();
            hashSet.addAll(null);
        }
        // Since extras is always the empty map here, allScopes gets exactly the elements of
        // scopes, in its own read-only HashSet copy.
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }
}
