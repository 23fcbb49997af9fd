package unnamed;

import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Holds the settings needed to create and initialise a Cipher, and checks the mode when
 * constructed.
 */
public final class CipherInitializer {

    public final String transformation;
    public final int mode;
    public final SecretKey key;
    @Nullable
    public final byte[] iv;


    /**
     * Конструктор, создающий {@link CipherInitializer} с заданными параметрами.
     * @param transformation название алгоритма шифрования
     * @param mode режим работы шифра: расшифрование или зашифрование.
     *             Доступны только два режима: ENCRYPT_MODE или DECRYPT_MODE.
     * @param key ключ шифрования
     * @param iv Инициализационный вектор
     */
    public CipherInitializer(String transformation, int mode, SecretKey key, @Nullable byte[] iv) {
        this.transformation = transformation;
        Preconditions.checkArgument(Cipher.ENCRYPT_MODE == mode || Cipher.DECRYPT_MODE == mode,
                "Only ENCRYPT_MODE or DECRYPT_MODE is supported. Current mode '%d'", mode);
        this.mode = mode;
        this.key = key;
        this.iv = iv;
    }

    /**
     * Метод, инициализирующий шифр в нужном режиме работы
     * (в данный момент поддерживаются только режим зашифрования ENCRYPT_MODE и режим расшифрования DECRYPT_MODE)
     * @return экземпляр класса {@link Cipher}, проинициализированный согласно заданным параметрам
     * @throws KeyStoreException2 если:
     * не удается создать класс {@link Cipher} с заданным алгоритмом
     * либо не удалось инициализировать {@link Cipher} c переданным ключом
     */
    public final Cipher initCipher(){
        // Key and IV are read once into locals so the error messages report the values that were
        // used.
        final SecretKey key = this.key;
        final byte[] iv = this.iv;
        try {
            Cipher cipher = createCipher();
            // A null IV initialises the cipher without parameters, leaving IV handling to the
            // provider for that mode.
            if(iv != null){
                cipher.init(mode, key, new IvParameterSpec(iv));
            }
            else{
                cipher.init(mode, key);
            }
            return cipher;
        } catch (InvalidKeyException e) {
            throw new KeyStoreException2(MessageFormatter2.concat("Failed to init Cipher. Received key invalid. Key format '", key.getFormat(), "'"), e);
        } catch (InvalidAlgorithmParameterException e) {
            // This branch is reached only with a non-null IV, so iv.length is safe here.
            throw new KeyStoreException2(String.format("Unable to init Cipher with initialization vector params. Vector size %d", iv.length), e);
        }
    }


    /**
     * Метод, создающий класс {@link Cipher} с заданным алгоритмом шифрования
     * @return экземпляр класса {@link Cipher}, созданный с заданными параметрами
     * @throws KeyStoreException2 если не удается создать класс {@link Cipher} с заданным алгоритмом
     */
    public final Cipher createCipher(){
        // Both lookup failures are rethrown as the same unchecked KeyStoreException2 carrying the
        // transformation name.
        final String algorithm = transformation;
        try {
            return Cipher.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new KeyStoreException2(MessageFormatter2.concat("Failed to init Cipher with transformation '", algorithm, "'"), e);
        } catch (NoSuchPaddingException e) {
            throw new KeyStoreException2(MessageFormatter2.concat("Failed to init Cipher with transformation '", algorithm, "'"), e);
        }
    }
}
