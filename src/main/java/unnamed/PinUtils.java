package unnamed;

import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.PropertyMto;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class PinUtils {
	public static final Logger2 LOGGER = LoggerProvider.forClass(PinUtils.class);

	public static String encodePin(String plainPin, String accountNumber, SecretKeySpec zpkKey) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, DecodingException {
		LOGGER.debug("Start pin encoding");
		byte[] pinBlock = Base64Encoder.decode(StringPadding.padRight(StringPadding.padLeft(Integer.toString(plainPin.length()),2,'0') + plainPin,16,'F').toCharArray());
		byte[] accountNumberBlock = Base64Encoder.decode(StringPadding.padLeft(accountNumber, 16,'0').toCharArray());

		byte[] encodedPinData = new byte[8];
		for (int i = 0; i < 8; i++) {
			encodedPinData[i] = (byte)(pinBlock[i] ^ accountNumberBlock[i]);
		}

		LOGGER.debug("Encoded pin");
		Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
		c.init(Cipher.ENCRYPT_MODE, zpkKey);
		return new String(Base64Encoder.encode(c.doFinal(encodedPinData)));
	}

	public static SecretKeySpec extractZpkKey(byte[] bCdata) throws IOException {
		try(AsnStream sin = new AsnStream(bCdata)) {
			AsnSequence array = (AsnSequence)sin.readObject();
			AsnOctets key = (AsnOctets)array.elements[0];
			LOGGER.debug("Extracted zpk key");
			return new SecretKeySpec(key.bytes, "DESede");
		}
	}

	public static String findPropertyValue(ParameterMetaMto mapKeyMto, String key) {
		Iterator iterator = mapKeyMto.getProperties().iterator();

		while(iterator.hasNext()) {
			PropertyMto property = (PropertyMto)iterator.next();
			if (property.getKey().equals(key)) {
				return (String)property.getValue();
			}
		}

		return null;
	}
}
