/*
 * Holds a log tag built once, at class load, by prefixing a fixed worker name through WorkLogger.
 */
package unnamed;

public final class TrackingTag {
   public static final String TAG;

   static {
      String tag = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr");
      Checks.checkExpression("tagWithPrefix(\"ConstraintTrkngWrkr\")", tag);
      TAG = tag;
   }
}
