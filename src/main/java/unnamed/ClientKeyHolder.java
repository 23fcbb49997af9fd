/*
 * keyPair starts null and is public and mutable, so any code may replace it; logger is shared by
 * all instances.
 */
package unnamed;

import java.security.KeyPair;

/**
 * The client key function: holds the RSA pair it created last, whose public key it returns.
 */
public class ClientKeyHolder extends ClientPublicKeyFunction<String> {
    public static final Logger2 logger = LoggerFactory.getLogger(ClientKeyHolder.class);

    public KeyPair keyPair;
}
