/*
 * Abstract z value backed by the byte array l. Its hash, text form, equality and encoding all
 * derive from that array. x gets its size from ZI.p, using the array length and the same withTag
 * flag that v takes.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class s extends z {
   public final byte[] l;

   public s(byte[] bytes) {
      this.l = bytes;
   }

   @Override
   public final int hashCode() {
      return X8.b(this.l);
   }

   @Override
   public final String toString() {
      return Mw0.a(this.l);
   }

   @Override
   public final boolean u(z other) {
      boolean equal;
      // Matches any s subclass with equal array contents. Arrays.equals also treats two null
      // arrays as equal.
      if (!(other instanceof s)) {
         equal = false;
      } else {
         byte[] otherBytes = ((s)other).l;
         equal = Arrays.equals(this.l, otherBytes);
      }

      return equal;
   }

   @Override
   public final void v(ZI out, boolean withTag) throws IOException {
      out.w(withTag, 18, this.l);
   }

   @Override
   public final boolean w() {
      return false;
   }

   @Override
   public final int x(boolean withTag) {
      return ZI.p(this.l.length, withTag);
   }
}
