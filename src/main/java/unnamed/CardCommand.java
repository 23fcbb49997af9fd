/*
 * Lists five fixed command headers, each built from a class, instruction and first parameter value
 * given as ints, with the second parameter fixed at zero.
 */
package unnamed;

public enum CardCommand {
   SELECT(0, 164, 4),
   READ_RECORD(0, 178, 0),
   GPO(128, 168, 0),
   GET_DATA(128, 202, 0),
   GET_RESPONSE(0, 192, 0);

   private final int cla;
   private final int ins;
   private final int p1;
   private final int p2;

   private CardCommand(int cla, int ins, int p1) {
      this.cla = cla;
      this.ins = ins;
      this.p1 = p1;
      // Every constant gets p2 of 0, since the constructor takes no value for it.
      this.p2 = 0;
   }

   public final int getCla() {
      return this.cla;
   }

   public final int getIns() {
      return this.ins;
   }

   public final int getP1() {
      return this.p1;
   }

   public final int getP2() {
      return this.p2;
   }
}
