/*
 * Wraps a non-Em0 corner size in an H4 with l. Em0 sizes pass through unchanged.
 */
package unnamed;

public final class s30 implements Ts0.b {
   public final float l;

   public s30(float l) {
      this.l = l;
   }

   @Override
   public final Ms e(Ms cornerSize) {
      if(!(cornerSize instanceof Em0)) {
         cornerSize = new H4(this.l, cornerSize);
      }

      return cornerSize;
   }
}
