/*
 * Date type adapter with a factory, c, that supplies a new instance only for the Date type and
 * null for any other. A null token is consumed and read as null. Other text is tried first with
 * the default-locale medium date-time format, then the US one, then lO.b from position 0. A final
 * ParseException is rethrown as yU carrying the text.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

public final class rv extends uD0 {
   public static final vD0 c = new vD0() {
      @Override
      public final <T> uD0<T> b(ZL gson, AE0<T> typeToken) {
         uD0<T> adapter = null;
         if (typeToken.a_4 == Date.class) {
            adapter = (uD0<T>) new rv();
         }

         return adapter;
      }
   };
   public final DateFormat a;
   public final DateFormat b;

   public rv() {
      this.a = DateFormat.getDateTimeInstance(2, 2, Locale.US);
      this.b = DateFormat.getDateTimeInstance(2, 2);
   }

   @Override
   public final Object a(wU reader) {
      Date date;
      if (reader.X() == zU.NULL) {
         reader.R();
         date = null;
      } else {
         String text = reader.V();
         // DateFormat is not thread-safe, so both formats are used under this adapter's lock.
         synchronized (this) {
            try {
               date = this.b.parse(text);
            } catch (ParseException e) {
               try {
                  date = this.a.parse(text);
               } catch (ParseException e1) {
                  try {
                     if (false) {
                        throw (ParseException) null;
                     }
                     date = lO.b(text, new ParsePosition(0));
                  } catch (ParseException e2) {
                     throw new yU(text, e2);
                  }
               }
            }
         }
      }

      return date;
   }
}
