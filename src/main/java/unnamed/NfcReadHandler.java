/*
 * Runs one card read per discovered tag. onTagDiscovered connects through IsoDep, and
 * readCardNumber drives the command exchange, returning the first number found or null. The IsoDep
 * is closed before any result is posted. Responses become uppercase hex text for the regex
 * patterns, and findOnByte drops matches that start mid-byte. Exactly one of onCardRead or
 * onReadError reaches callback on the main thread.
 */
package unnamed;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the card number from a bank card held to the phone: selects the payment application
 * (PPSE, then its AID), starts the transaction and looks for the number (tag 5A, or the start of
 * track 2 data, tag 57) in the card's records. The outcome goes to callback on the main thread.
 */
public final class NfcReadHandler implements TagCallback<StateText> {

    /**
     * Captures the one-byte length after tag 4F as two hex digits; the AID bytes follow the match.
     */
    private static final Pattern AID = Pattern.compile("4F([0-9A-F]{2})");

    /**
     * Matches 5A with length 08, or 57 with any length byte, followed by exactly 16 decimal
     * digits, which are captured as the number.
     */
    private static final Pattern CARD_NUMBER = Pattern.compile("(?:5A08|57[0-9A-F]{2})([0-9]{16})");

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Must be set before a tag is read, because the posted runnable calls it directly.
     */
    public Observer<StateText> callback;

    @Override
    public void onTagDiscovered(Tag tag) {
        IsoDep isoDep = IsoDep.get(tag);
        String cardNumber = null;
        String error = null;
        if (isoDep == null) {
            // A tag without ISO-DEP support gets an error with no connection attempt.
            error = "Not an ISO-DEP card";
        } else {
            try {
                isoDep.connect();
                cardNumber = readCardNumber(isoDep);
                if (cardNumber == null) {
                    error = "Card number not found";
                }
            } catch (IOException e) {
                // String.valueOf turns a null message into the text "null", so the read still ends
                // as an error.
                error = String.valueOf(e.getMessage());
            } finally {
                try {
                    isoDep.close();
                } catch (IOException ignored) {
                    // the tag is gone already
                }
            }
        }
        // Copied into final locals for the runnable to capture; a null message means success.
        final String number = cardNumber;
        final String message = error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (message == null) {
                    callback.onCardRead(new StateText(number));
                } else {
                    callback.onReadError(message);
                }
            }
        });
    }

    private static String readCardNumber(IsoDep isoDep) throws IOException {
        String ppse = toHex(isoDep.transceive(select("2PAY.SYS.DDF01".getBytes())));
        Matcher aid = AID.matcher(ppse);
        if (!findOnByte(aid)) {
            return null;
        }
        // The length byte times two gives hex characters: 07 means 7 bytes, or 14 characters. The
        // substring is cut short at the response's end.
        int aidLength = Integer.parseInt(aid.group(1), 16) * 2;
        String aidHex = ppse.substring(aid.end(), Math.min(aid.end() + aidLength, ppse.length()));
        // The answer to this select is not searched; only the next response and the records are.
        isoDep.transceive(select(fromHex(aidHex)));
        String found = find(toHex(isoDep.transceive(fromHex("80A8000002830000"))));
        // Scans SFIs 1 to 10 with records 1 to 10 each, up to 100 commands, and stops at the first
        // number found. A number already found in the previous response skips the loop entirely.
        for (int sfi = 1; found == null && sfi <= 10; sfi++) {
            for (int record = 1; found == null && record <= 10; record++) {
                /**
                 * The record number goes in the third byte, and the SFI shifted left by three,
                 * with 4 in the low bits, goes in the fourth: SFI 2 gives 0x14.
                 */
                byte[] response = isoDep.transceive(new byte[]{0x00, (byte) 0xB2, (byte) record, (byte) ((sfi << 3) | 4), 0x00});
                found = find(toHex(response));
            }
        }
        return found;
    }

    private static String find(String hex) {
        Matcher matcher = CARD_NUMBER.matcher(hex);
        // group(1) comes from the match at which findOnByte stopped.
        return findOnByte(matcher) ? matcher.group(1) : null;
    }

    /**
     * A tag found in the hex text counts only where it starts on a byte boundary.
     */
    private static boolean findOnByte(Matcher matcher) {
        while (matcher.find()) {
            // Hex text has two characters per byte, so only even offsets are byte boundaries: in
            // "F4F07" the 4F at offset 1 is skipped.
            if (matcher.start() % 2 == 0) {
                return true;
            }
        }
        return false;
    }

    private static byte[] select(byte[] name) {
        // The command is the name length plus 6 bytes: four header bytes, the length byte and a
        // trailing zero, with unset bytes left at 0. A 14-byte name gives a 20-byte command.
        byte[] apdu = new byte[name.length + 6];
        apdu[1] = (byte) 0xA4;
        apdu[2] = 0x04;
        apdu[4] = (byte) name.length;
        System.arraycopy(name, 0, apdu, 5, name.length);
        return apdu;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // %02X writes two uppercase digits per byte, matching the patterns' uppercase classes;
            // byte -1 becomes FF.
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }

    private static byte[] fromHex(String hex) {
        // Two characters make one byte, and an odd trailing character is dropped: "A1B" gives one
        // byte.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
