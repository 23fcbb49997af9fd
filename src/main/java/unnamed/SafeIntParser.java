/*
 * Parses a decimal string into an Integer. It returns null instead of throwing for empty input, a
 * lone sign, any non-digit or a value outside the int range. Digits are subtracted from a running
 * negative result so that Integer.MIN_VALUE fits, and the sign is applied at the end.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

/**
 * Утилитный класс с методами парсинга целых чисел.<br>
 */
public class SafeIntParser extends LifecycleAdapter
{
    static public Integer parseInteger(final String s)
    {
        CharsKt.checkRadix(10);
        boolean negative = false;
        // A null string throws NullPointerException here rather than returning null.
        int i = 0, len = s.length();
        // Positive input may go down to -2147483647, and a leading minus lowers the bound to
        // Integer.MIN_VALUE.
        int limit = -Integer.MAX_VALUE;
        int multmin;
        int digit;
        int radix = 10;

        if (len > 0) {
            char firstChar = s.charAt(0);

            if (Intrinsics.compare(firstChar, '0') < 0) { // Possible leading "+" or "-"
                if (len == 1) { // Cannot have lone "+" or "-"
                    return null;
                }

                if (firstChar == '-') {
                    negative = true;
                    limit = Integer.MIN_VALUE;
                } else if (firstChar != '+') {
                    return null;
                }

                i++;
            }

            // -Integer.MAX_VALUE / 36; narrowed to limit / radix when first reached
            multmin = -59652323;
            int result = 0;

            while (i < len) {
                // Accumulating negatively avoids surprises near MAX_VALUE
                digit = Character.digit(s.charAt(i++), radix);

                if (digit < 0) {
                    return null;
                }

                if (result < multmin && (multmin != -59652323 ||
                        result < (multmin = limit / radix))) {
                    return null;
                }

                result *= radix;

                // Worked example: "2147483648" reaches -214748364, which times 10 is -2147483640.
                // That is below limit + 8 = -2147483639, so null is returned. "-2147483648"
                // passes, because its limit + 8 is -2147483640.
                if (result < limit + digit) {
                    return null;
                }

                result -= digit;
            }

            return negative ? result : -result;
        } else {
            return null;
        }
    }
}
