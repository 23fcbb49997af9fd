/*
 * Bundles a TimeRange, a list of items, metadata and a label as final fields. Its Builder has
 * public mutable fields that start as null, an empty list, null and an empty label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Payload {
   public static final int EMPTY_FLAGS;
   public final TimeRange account;
   public final List<PayloadItem> items;
   public final PayloadMeta meta;
   public final String label;

   static {
      EMPTY_FLAGS = 0;
      Collections.unmodifiableList(new ArrayList<>());
   }

   public Payload(TimeRange account, List<PayloadItem> items, PayloadMeta meta, String label) {
      this.account = account;
      // The list is stored by reference, so later changes to the caller's list show through.
      this.items = items;
      this.meta = meta;
      this.label = label;
   }

   public static final class Builder {
      public TimeRange account = null;
      public final ArrayList items = new ArrayList();
      public PayloadMeta meta = null;
      public String label = "";
   }
}
