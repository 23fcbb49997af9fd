/*
 * Serves as a map key for API clients: two keys are equal when their client, options and session
 * id are all equal. The hash of those three values is worked out once in the constructor and
 * returned unchanged afterwards.
 */
package unnamed;

import java.util.Arrays;

public final class ApiClientKey<O extends ApiClientBase.Options> {

    public ApiClientKey(ApiClientBase api, ApiClientBase.Options options, String sessionId) {
        this.api = api;
        this.options = options;
        this.sessionId = sessionId;

        // Caching the hash stays consistent only because all three fields are final; a null field
        // is allowed and counts as zero inside Arrays.hashCode.
        hash = Arrays.hashCode(new Object[] {api, options, sessionId});
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o == this) {
            return true;
        }

        if (!(o instanceof ApiClientKey)) {
            return false;
        }

        ApiClientKey other = (ApiClientKey) o;
        return EqualityUtils.equal(api, other.api)
                && EqualityUtils.equal(options, other.options)
                && EqualityUtils.equal(sessionId, other.sessionId);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    public final ApiClientBase api;
    public final ApiClientBase.Options options;
    public final String sessionId;
    public final int hash;
}
