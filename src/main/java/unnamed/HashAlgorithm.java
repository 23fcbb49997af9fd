/*
 * The enum has ten constants in declaration order, MD2 first and KECCAK_512 last.
 */
package unnamed;

/**
 * Hash algorithms CollectionsUtils.createHmac builds an HMAC for.
 */
public enum HashAlgorithm {
    MD2, MD4, MD5, SHA1, SHA256, SHA512, KECCAK_224, KECCAK_256, KECCAK_384, KECCAK_512
}
