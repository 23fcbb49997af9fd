/*
 * Immutable token response holding the token, its expiry timestamp and a response code, with a
 * Builder that requires only the timestamp. Equality and hashing cover all three fields and allow
 * null for the token and the code.
 */
package unnamed;

public final class TokenResult extends TokenResultBase {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final TokenResultBase.ResponseCode responseCode;

    public TokenResult(String token, long tokenExpirationTimestamp,
                       TokenResultBase.ResponseCode responseCode) {
        super();
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public TokenResultBase.ResponseCode getResponseCode() {
        return this.responseCode;
    }

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public long getTokenExpirationTimestamp() {
        return this.tokenExpirationTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the TokenResultBase getters, so any implementation with equal values
        // matches; a null token or code equals only null.
        if (o instanceof TokenResultBase) {
            TokenResultBase that = (TokenResultBase) o;
            return ((this.token == null) ? (that.getToken() == null) : this.token.equals(that.getToken()))
                && this.tokenExpirationTimestamp == that.getTokenExpirationTimestamp()
                && ((this.responseCode == null)
                    ? (that.getResponseCode() == null)
                    : this.responseCode.equals(that.getResponseCode()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= ((this.token == null) ? 0 : this.token.hashCode());
        h *= 1000003;
        // Folds the long into an int by XOR-ing its high and low halves: 0x100000002 gives 1 ^ 2 =
        // 3.
        h ^= (int) ((tokenExpirationTimestamp >>> 32) ^ tokenExpirationTimestamp);
        h *= 1000003;
        h ^= ((this.responseCode == null) ? 0 : this.responseCode.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "TokenResult{"
            + "token=" + this.token
            + ", "
            + "tokenExpirationTimestamp=" + this.tokenExpirationTimestamp
            + ", "
            + "responseCode=" + this.responseCode
            + "}";
    }

    public static final class Builder extends TokenResultBase.Builder {

        public String token;
        /**
         * Boxed so that an unset timestamp can be told apart from zero.
         */
        public Long tokenExpirationTimestamp;
        public TokenResultBase.ResponseCode responseCode;

        public final TokenResult build() {
            // Names of missing properties are appended to this string; only the timestamp is
            // checked, so token and responseCode may stay null.
            String missing = "";
            if (this.tokenExpirationTimestamp == null) {
                missing += " tokenExpirationTimestamp";
            }
            if (!missing.isEmpty()) {
                // With no timestamp set, the message reads "Missing required properties:
                // tokenExpirationTimestamp".
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the timestamp here cannot fail because the check above rejected null.
            return new TokenResult(this.token, this.tokenExpirationTimestamp, this.responseCode);
        }
    }
}
