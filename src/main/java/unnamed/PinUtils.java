/*
 * PIN and key helpers. extractZpkKey reads a triple-DES key from a DER sequence. encodePin XORs a
 * PIN block with an account block and encrypts the result under that key as uppercase hex.
 * findPropertyValue looks up a string property by key.
 */
package unnamed;

import com.google.common.base.Strings;
import com.google.common.io.BaseEncoding;
import com.google.common.io.BaseEncoding.DecodingException;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.PropertyMto;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;

public final class PinUtils {
	public static final Logger2 LOGGER = LoggerFactory.getLogger(PinUtils.class);

	public static String encodePin(String plainPin, String accountNumber, SecretKeySpec zpkKey) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, DecodingException {
		LOGGER.debug("Start pin encoding");
		// Builds two length digits, then the PIN, then F padding to 16 hex characters: PIN 1234
		// gives 041234FFFFFFFFFF, which decodes to 8 bytes. Characters must be hex, and a length
		// of 100 or more gives three digits.
		byte[] pinBlock = BaseEncoding.base16().decode(Strings.padEnd(Strings.padStart(Integer.toString(plainPin.length()),2,'0') + plainPin,16,'F'));
		// The account is left-padded with zeros to 16 hex characters. If it is longer, it decodes
		// to more than 8 bytes, but only the first 8 are used.
		byte[] accountNumberBlock = BaseEncoding.base16().decode(Strings.padStart(accountNumber, 16,'0'));

		byte[] encodedPinData = new byte[8];
		for (int i = 0; i < 8; i++) {
			// Byte-wise XOR; for example, PIN byte 0x04 against account byte 0x00 stays 0x04.
			encodedPinData[i] = (byte)(pinBlock[i] ^ accountNumberBlock[i]);
		}

		LOGGER.debug("Encoded pin");
		// NoPadding with ECB encrypts the 8 bytes as exactly one block, so the output is 8 bytes,
		// or 16 hex characters.
		Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
		c.init(Cipher.ENCRYPT_MODE, zpkKey);
		return new String(BaseEncoding.base16().encode(c.doFinal(encodedPinData)));
	}

	public static SecretKeySpec extractZpkKey(byte[] bCdata) throws IOException {
		try(ASN1InputStream sin = new ASN1InputStream(bCdata)) {
			// The data must be a sequence whose first element is an octet string; other shapes
			// throw ClassCastException. The stream is closed by try-with-resources.
			ASN1Sequence array = (ASN1Sequence)sin.readObject();
			ASN1OctetString key = (ASN1OctetString)array.getObjectAt(0);
			LOGGER.debug("Extracted zpk key");
			return new SecretKeySpec(key.getOctets(), "DESede");
		}
	}

	public static String findPropertyValue(ParameterMetaMto mapKeyMto, String key) {
		// Linear scan that returns the first property whose key equals key, or null when none
		// matches. The value is cast to String, and a property with a null key throws
		// NullPointerException.
		Iterator iterator = Arrays.asList(mapKeyMto.getProperties()).iterator();

		while(iterator.hasNext()) {
			PropertyMto property = (PropertyMto)iterator.next();
			if (property.getKey().equals(key)) {
				return (String)property.getValue();
			}
		}

		return null;
	}
}
