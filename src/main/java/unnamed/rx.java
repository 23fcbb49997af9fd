/*
 * Returns a byte array of length tagType.b whose content depends on the type tagType.a. The
 * content is a constant, a value from the card in a, today's date or random bytes. Types with no
 * branch return zero bytes of the requested length.
 */
package unnamed;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public final class rx implements qO {
    /**
     * Shared by every instance, and used only to fill the array for TC.y.
     */
    public static final SecureRandom b = new SecureRandom();
    /**
     * TC.u calls card.b(), so a must be set before that type is requested.
     */
    public ft a;

    public final byte[] a(final Mz0 tagType) {
        int length = tagType.b;
        byte[] data = new byte[length];

        byte[] generated = null;
        pO type = tagType.a;

        // Bytes 0 to 2 are set through q9.E. Byte 3 is never written and stays zero.
        if (type == TC.F) {
            byte[] aip = new byte[4];
            aip[0] = q9.E(aip[0], 6, true);
            aip[0] = q9.E(aip[0], 5, false);
            aip[0] = q9.E(aip[0], 4, true);
            aip[0] = q9.E(aip[0], 7, true);
            aip[0] = q9.E(aip[0], 5, true);
            aip[0] = q9.E(aip[0], 2, true);
            aip[0] = q9.E(aip[0], 3, false);
            aip[0] = q9.E(aip[0], 1, true);
            aip[1] = q9.E(aip[1], 5, true);
            aip[2] = q9.E(aip[2], 7, true);
            aip[2] = q9.E(aip[2], 6, true);
            generated = Arrays.copyOf(aip, 4);
        }
        else {
            ft card = a;
            if (type == TC.u) {
                generated = q9.o(Jw0.e(String.valueOf(card.b()), length * 2, "0"));
            }
            else if (type == TC.o) {
                Gt currency = Gt.b(card, Gt.EUR);
                generated = q9.o(Jw0.e(String.valueOf(currency.d()), length * 2, "0"));
            }
            else if (type == TC.l) {
                String dateStr = new SimpleDateFormat("yyMMdd").format(new Date());
                generated = q9.o(dateStr);
            }
            else if (type == TC.m || type == TC.J) {
                // The getKey value is cast to byte, which keeps only its low eight bits.
                generated = new byte[]{(byte) FC0.PURCHASE.getKey()};
            }
            else if (type == TC.r) {
                generated = q9.o("01");
            }
            else if (type == TC.w) {
                generated = new byte[]{0x22};
            }
            else if (type == TC.v) {
                generated = new byte[]{(byte) 0xE0, (byte) 0xA0, (byte) 0x00};
            }
            else if (type == TC.A) {
                generated = new byte[]{(byte) 0x8E, 0x00, (byte) 0xB0, (byte) 0x50, (byte) 0x05};
            }
            else if (type == TC.K) {
                generated = q9.o("7A45123EE59C7F40");
            }
            else if (type == TC.y) {
                // Random bytes go straight into data and generated stays null, so the copy below
                // is skipped.
                b.nextBytes(data);
            }
            else if (type == TC.H) {
                generated = new byte[]{0x01};
            }
            else if (type == TC.I) {
                generated = new byte[]{(byte) 0xC0, (byte) 0x80, 0x00};
            }
        }

        if (generated != null) {
            // Shorter content is right-aligned after leading zeros, and longer content keeps its
            // first bytes. For example, length 3 with {0x01} gives {0,0,1}, while length 3 with
            // five bytes copies the first three.
            System.arraycopy(generated, 0, data, Math.max(length - generated.length, 0), Math.min(generated.length, length));
        }

        return data;
    }
}
