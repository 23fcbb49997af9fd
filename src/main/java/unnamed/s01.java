/*
 * Parcelable holding fourteen string fields, all written by writeToParcel, with the c51 CREATOR
 * for reading back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class s01 extends f1 {
   public static final Parcelable.Creator<s01> CREATOR = new c51();
   public String l;
   public String m;
   public String n;
   public String o;
   public String p;
   public String q;
   public String r;
   public String s;
   public String t;
   public String u;
   public String v;
   public String w;
   public String x;
   public String y;

   public s01() {
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The header value from ur.O is passed back to ur.Q after the last field, so every field
      // write must stay between those two calls.
      int header = ur.O(parcel, 20293);
      // Field numbers run from 2 for l through 15 for y. Renumbering changes the parcel layout the
      // reader must match.
      ur.I(parcel, 2, this.l);
      ur.I(parcel, 3, this.m);
      ur.I(parcel, 4, this.n);
      ur.I(parcel, 5, this.o);
      ur.I(parcel, 6, this.p);
      ur.I(parcel, 7, this.q);
      ur.I(parcel, 8, this.r);
      ur.I(parcel, 9, this.s);
      ur.I(parcel, 10, this.t);
      ur.I(parcel, 11, this.u);
      ur.I(parcel, 12, this.v);
      ur.I(parcel, 13, this.w);
      ur.I(parcel, 14, this.x);
      ur.I(parcel, 15, this.y);
      ur.Q(parcel, header);
   }

   public s01(int i) {
   }
}
